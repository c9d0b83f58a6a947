package app.icons

import Q.r_2
import drawer.DrawerKt
import kotlin.jvm.internal.Lambda

/**
 * One class serves two calls: kind 0 forwards to DrawerKt.AppDrawer, and any other kind goes to
 * androidx.compose.animation.a_2.a. Arguments are cast to the types that call needs, so a
 * mismatched kind throws ClassCastException.
 */
class ComposableWrapper(
    private val value: Any?,
    private val callback: Function<*>,
    private val extra: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Function<*>,
    private val fourth: Function<*>,
    private val changedBits: Int,
    private val kind: Int
) : Lambda<Unit>(2), (r_2, Int) -> Unit {

    override fun invoke(composer: r_2, changed: Int) {
        when (kind) {
            0 -> {
                // Bit 0 is forced on before Q.d_2.a0; for example, changedBits 6 becomes 7.
                val changed1 = Q.d_2.a0(changedBits or 0x1)
                DrawerKt.AppDrawer(
                    value as String,
                    callback as () -> Unit,
                    extra as () -> Unit,
                    first as () -> Unit,
                    second as () -> Unit,
                    third as () -> Unit,
                    fourth as () -> Unit,
                    composer,
                    changed1
                )
            }
        }
    }
}
