/*
 * Stores the arguments for one DrawerKt.AppDrawer call and replays that call when invoked with a
 * Composer and an int. Only kind 0 has a branch, so any other kind makes invoke do nothing.
 */
package app.icons

import androidx.compose.runtime.Composer
import drawer.DrawerKt
import kotlin.jvm.internal.Lambda
import runtime.RuntimeHelpers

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
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Bit 0 is forced on before updateChangedFlags; for example, changedBits 6 becomes 7.
                val changed1 = RuntimeHelpers.updateChangedFlags(changedBits or 0x1)
                // The stored values are cast only here, so a wrong-typed or null value fails on
                // invoke, not at construction.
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
