package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** AnimatedVisibility(visible, modifier, enter, exit, label, content) for compiled-form callers. */
object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(
        visible: Boolean, modifier: Modifier?, enter: EnterTransition, exit: ExitTransition, label: String?,
        content: Any, composer: Composer, changed: Int
    ) {
        val body: @Composable () -> Unit = {
            AnimatedVisibility(
                visible, modifier ?: Modifier, enter, exit, label ?: "AnimatedVisibility",
                cast<@Composable AnimatedVisibilityScope.() -> Unit>(content)
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** An unchecked cast: a composable lambda object is invoked as its JVM function type, not checked by arity. */
@Suppress("UNCHECKED_CAST")
private fun <T> cast(x: Any?): T = x as T
