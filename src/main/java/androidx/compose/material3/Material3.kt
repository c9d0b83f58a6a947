package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Switch under the name compiled-form code uses. */
object a_2 {
    /**
     * Switch(checked, onCheckedChange, modifier, thumbContent, enabled, colors, interactionSource);
     * bits of [default] mark placeholders (bit 4: enabled, default true).
     */
    @JvmStatic
    fun a(
        checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier?, thumbContent: Any?, enabled: Boolean,
        colors: SwitchColors?, interactionSource: MutableInteractionSource?, composer: Composer, changed: Int, default: Int
    ) {
        val switch: @Composable () -> Unit = {
            Switch(
                checked, onCheckedChange, modifier ?: Modifier,
                enabled = if (default and 16 != 0) true else enabled,
                colors = colors ?: SwitchDefaults.colors(),
                interactionSource = interactionSource
            )
        }
        @Suppress("UNCHECKED_CAST")
        (switch as (Composer, Int) -> Unit)(composer, 0)
    }
}
