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
                content as @Composable AnimatedVisibilityScope.() -> Unit
            )
        }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
