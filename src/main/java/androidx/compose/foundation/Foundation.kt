package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Foundation modifiers under the names compiled-form code uses. */
object a_2 {
    /** background(color, shape). */
    @JvmStatic
    fun b(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    /** clickable(onClick = ...); enabled, label and role are left at their defaults (mask 7). */
    @JvmStatic
    fun f(modifier: Modifier, enabled: Boolean, label: String?, onClick: () -> Unit, default: Int): Modifier =
        modifier.clickable(onClick = onClick)

    @JvmStatic fun a(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)
}
