package material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private fun emit(composer: Composer, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

private fun <T> value(composer: Composer, content: @Composable () -> T): T {
    @Suppress("UNCHECKED_CAST")
    return (content as (Composer, Int) -> T)(composer, 0)
}

/** M3 colour sets built from the program's colours. */
typealias SliderColorSet = SliderColors

object ViewStateDefaults {
    /** ListItemDefaults.colors(containerColor, headlineColor, leadingIconColor, overlineColor, supportingColor). */
    @JvmStatic
    fun colors(container: Color, headline: Color, leadingIcon: Color, overline: Color, supporting: Color, composer: Composer, changed: Int): ListItemColors =
        value(composer) {
            ListItemDefaults.colors(
                containerColor = container, headlineColor = headline, leadingIconColor = leadingIcon,
                overlineColor = overline, supportingColor = supporting
            )
        }
}

object MaterialDefaults {
    /** SwitchDefaults.colors: checked thumb and track, unchecked thumb, track and border. */
    @JvmStatic
    fun switchColors(thumb: Color, checkedTrack: Color, uncheckedThumb: Color, uncheckedTrack: Color, uncheckedBorder: Color, composer: Composer): SwitchColors =
        value(composer) {
            SwitchDefaults.colors(
                checkedThumbColor = thumb, checkedTrackColor = checkedTrack, uncheckedThumbColor = uncheckedThumb,
                uncheckedTrackColor = uncheckedTrack, uncheckedBorderColor = uncheckedBorder
            )
        }

    /** A VerticalDivider tick; 0 thickness is the default. */
    @JvmStatic
    fun divider(modifier: Modifier, thickness: Float, color: Color, composer: Composer, changed: Int) = emit(composer) {
        VerticalDivider(modifier, if (thickness == 0f) DividerDefaults.Thickness else thickness.dp, color)
    }
}

object Sliders {
    /** Slider(value, onValueChange, modifier, enabled, valueRange, steps, onValueChangeFinished, colors, interactionSource). */
    @JvmStatic
    fun slider(
        value: Float, onValueChange: (Float) -> Unit, modifier: Modifier, enabled: Boolean, valueRange: ClosedFloatingPointRange<Float>,
        steps: Int, onValueChangeFinished: (() -> Unit)?, colors: SliderColors, interactionSource: MutableInteractionSource?,
        composer: Composer, changed: Int
    ) = emit(composer) {
        Slider(
            value, onValueChange, modifier, enabled, valueRange, steps, onValueChangeFinished, colors,
            interactionSource ?: remember { MutableInteractionSource() }
        )
    }
}

object TextComposables {
    /**
     * Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
     * textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style); bit n of [default]
     * set means argument n is a placeholder for Text's default.
     */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Any?, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Any?,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int
    ) = emit(composer) {
        fun given(bit: Int) = default and (1 shl bit) == 0
        Text(
            text,
            if (given(1)) modifier ?: Modifier else Modifier,
            if (given(2)) color as Color else Color.Unspecified,
            if (given(3)) (fontSize as? Long)?.let { Float.fromBits(it.toInt()).sp } ?: fontSize as TextUnit else TextUnit.Unspecified,
            if (given(4)) fontStyle else null,
            if (given(5)) fontWeight else null,
            if (given(6)) fontFamily else null,
            if (given(7)) letterSpacing as TextUnit else TextUnit.Unspecified,
            if (given(8)) textDecoration else null,
            if (given(9)) textAlign else null,
            if (given(10)) lineHeight as TextUnit else TextUnit.Unspecified,
            if (given(11) && overflow == 2) TextOverflow.Ellipsis else if (given(11) && overflow == 3) TextOverflow.Visible else TextOverflow.Clip,
            if (given(12)) softWrap else true,
            if (given(13)) maxLines else Int.MAX_VALUE,
            if (given(14)) minLines else 1,
            if (given(15)) onTextLayout else null,
            if (given(16)) style!! else LocalTextStyle.current
        )
    }
}

object IconComposables {
    /** Icon(imageVector, contentDescription, modifier, tint); bits 2 and 3 of [default]: modifier and tint defaulted. */
    @JvmStatic
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer, changed: Int, default: Int) =
        emit(composer) {
            Icon(
                imageVector, contentDescription, if (default and 4 == 0) modifier ?: Modifier else Modifier,
                if (default and 8 == 0) tint as Color else LocalContentColor.current
            )
        }
}
