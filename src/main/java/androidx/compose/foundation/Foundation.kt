package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Background and click modifiers under their compiled names. */
object a_2 {
    @JvmStatic fun a(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)
    @JvmStatic fun b(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    /** `clickable(onClick = onClick)`; the other arguments are defaulted ([default] 7). */
    @JvmStatic fun f(modifier: Modifier, enabled: Boolean, label: String?, onClick: () -> Unit, default: Int): Modifier =
        modifier.clickable(onClick = onClick)
}
