package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Padding modifiers under their compiled names (sizes in dp). */
object a_2 {
    @JvmStatic fun h(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))
    @JvmStatic fun i(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(Dp(horizontal), Dp(vertical))

    /** `padding(horizontal, vertical)`; bit 0/1 of [default] leave that side 0. */
    @JvmStatic fun j(modifier: Modifier, horizontal: Float, vertical: Float, default: Int): Modifier =
        modifier.padding(if (default and 1 != 0) Dp(0f) else Dp(horizontal), if (default and 2 != 0) Dp(0f) else Dp(vertical))

    /** One-argument modifier of the same class, not identified: the modifier is passed on unchanged. */
    @JvmStatic fun c(modifier: Modifier): Modifier = modifier
}

/** Size modifiers under their compiled names. */
object d_2 {
    @JvmField val c: Modifier = Modifier.fillMaxSize()
    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun d(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))
    @JvmStatic fun k(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))
}
