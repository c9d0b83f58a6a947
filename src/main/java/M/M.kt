/*
 * Adapts material3 composables to calls that carry every argument plus composer and change bits.
 * Each method wraps the real call in a composable lambda and runs it through emit with the given
 * composer. Slot arguments arrive untyped and are cast back to composable lambdas. Colours and
 * text units may arrive packed in Longs and are unpacked by color and textUnit, with bits of
 * default choosing the callee's own defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package M

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.DrawerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemColors
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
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
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Null stays null, so optional slots stay absent; required slots add !! at the call site, which
 * throws on a null slot.
 */
@Suppress("UNCHECKED_CAST")
private fun slot(content: Any?): (@Composable () -> Unit)? = content as (@Composable () -> Unit)?

private fun emit(composer: Composer, content: @Composable () -> Unit) {
    // The cast lets a composable lambda be called as a function of Composer and Int, with 0 as the
    // change bits.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

object C0_2 {
    /** HorizontalDivider(modifier, thickness, color); a null modifier and 0 thickness are defaults. */
    @JvmStatic
    fun e(modifier: Modifier?, thickness: Float, color: Color, composer: Composer, changed: Int) = emit(composer) {
        // A zero thickness means the divider's default; any other value is taken as dp, so 2f
        // gives 2.dp. The colour arrives as a Color, not packed.
        HorizontalDivider(modifier ?: Modifier, if (thickness == 0f) DividerDefaults.Thickness else thickness.dp, color)
    }

    /** Card(modifier, shape, colors, elevation, border, content); elevation and border are left to Card. */
    @JvmStatic
    fun c(
        modifier: Modifier, shape: Shape, colors: CardColors, elevation: Any?, border: Any?, content: Any,
        composer: Composer, changed: Int, default: Int
    ) = emit(composer) {
        @Suppress("UNCHECKED_CAST")
        Card(modifier, shape, colors, content = Y.slot<@Composable ColumnScope.() -> Unit>(content))
    }

    /** TextButton(onClick, ..., colors, ..., content); the nulls and false are defaults (enabled). */
    @JvmStatic
    fun i(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: Any?,
        border: Any?, contentPadding: Any?, interactionSource: MutableInteractionSource?, content: Any,
        composer: Composer, changed: Int
    ) = emit(composer) {
        // Apart from colors, none of enabled, shape, elevation, border, contentPadding or
        // interactionSource is forwarded, so TextButton uses its own values for them.
        @Suppress("UNCHECKED_CAST")
        val label = Y.slot<@Composable RowScope.() -> Unit>(content)
        // TextButton's colors parameter is not nullable, so a null colors takes the branch that
        // leaves the argument out and lets TextButton supply its default colours.
        if (colors != null) TextButton(onClick, modifier ?: Modifier, colors = colors, content = label)
        else TextButton(onClick, modifier ?: Modifier, content = label)
    }

    /** material3 `IconButton(onClick, modifier, enabled, colors, interactionSource, content)` (`false` is the defaulted enabled). */
    @JvmStatic
    fun f(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any, composer: Composer, changed: Int) {
        // This uses the emit overload with explicit change bits, passing 0. enabled, colors and
        // interactionSource are not forwarded, and a null content throws at the !!.
        emit(composer, 0) { IconButton(onClick, modifier ?: Modifier, content = slot(content)!!) }
    }
}

object u0_2 {
    /** ListItem(headline, modifier, overline, supporting, leading, trailing, colors, tonal, shadow). */
    @JvmStatic
    fun a(
        headline: Any, modifier: Modifier, overline: Any?, supporting: Any?, leading: Any?, trailing: Any?,
        colors: ListItemColors, tonalElevation: Float, shadowElevation: Float, composer: Composer, changed: Int, default: Int
    ) = emit(composer) {
        // Every argument is forwarded in ListItem's order. headline is required and the other
        // slots may be null. Both elevations are floats read as dp, so 1f gives 1.dp.
        ListItem(
            slot(headline)!!, modifier, slot(overline), slot(supporting), slot(leading), slot(trailing), colors,
            tonalElevation.dp, shadowElevation.dp
        )
    }
}

object u1_2 {
    /** NavigationDrawerItem(label, selected, onClick, modifier, icon, badge, shape, colors, interactionSource). */
    @JvmStatic
    fun d(
        label: Any, selected: Boolean, onClick: () -> Any?, modifier: Modifier, icon: Any?, badge: Any?, shape: Shape,
        colors: NavigationDrawerItemColors, interactionSource: MutableInteractionSource?, composer: Composer, changed: Int,
        default: Int
    ) = emit(composer) {
        // Arguments go through in NavigationDrawerItem's order. onClick is wrapped because the
        // callee takes a Unit-returning lambda, so any result is dropped. A null label throws at
        // the !!.
        NavigationDrawerItem(
            slot(label)!!, selected, { onClick() }, modifier, slot(icon), slot(badge), shape, colors, interactionSource
        )
    }
}

/** material3 Icon for compiled-form callers: a = the painter form. */
object l0_2 {
    /**
     * Painter form: the tint arrives as a Color and is passed straight through, and the caller's
     * change bits are not forwarded.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int) {
        val icon: @Composable () -> Unit = { Icon(painter, contentDescription, modifier ?: Modifier, tint) }
        (icon as (Composer, Int) -> Unit)(composer, 0)
    }

    /** b = the vector form; tint is a packed colour (bit 3 of default: the default tint). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) {
        // Mask 8 of default selects Icon's own tint. Without it, the packed Long becomes a Color
        // and is used as given, whatever its value.
        val icon: @Composable () -> Unit = {
            if (default and 8 != 0) Icon(imageVector, contentDescription, modifier ?: Modifier)
            else Icon(imageVector, contentDescription, modifier ?: Modifier, Color(tint.toULong()))
        }
        (icon as (Composer, Int) -> Unit)(composer, 0)
    }
}

object L2_2 {
    /** material3 `Text`; bit i of [default] marks argument i as the callee's default. */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int
    ) {
        // d(i) is true when bit i of default is set. The bits tested are 2 colour, 3 font size, 7
        // letter spacing, 10 line height, 11 overflow, 12 softWrap, 13 maxLines, 14 minLines and
        // 16 style. For default = 8, only d(3) holds, so fontSize becomes TextUnit.Unspecified.
        fun d(i: Int) = default and (1 shl i) != 0
        // Change bits 0 are passed here, not changed or changed1.
        emit(composer, 0) {
            // fontStyle, fontWeight, fontFamily, textDecoration, textAlign and onTextLayout go
            // through as given, and a null means Text's own default. overflow maps 2 to Ellipsis
            // and 3 to Visible, and anything else, or bit 11, maps to Clip. A null style takes
            // LocalTextStyle.current, just as bit 16 does.
            Text(
                text,
                modifier ?: Modifier,
                color = color(color, d(2)),
                fontSize = textUnit(fontSize, d(3)),
                fontStyle = fontStyle,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
                letterSpacing = textUnit(letterSpacing, d(7)),
                textDecoration = textDecoration,
                textAlign = textAlign,
                lineHeight = textUnit(lineHeight, d(10)),
                overflow = if (d(11)) TextOverflow.Clip else when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
                softWrap = if (d(12)) true else softWrap,
                maxLines = if (d(13)) Int.MAX_VALUE else maxLines,
                minLines = if (d(14)) 1 else minLines,
                onTextLayout = onTextLayout,
                style = if (d(16) || style == null) androidx.compose.material3.LocalTextStyle.current else style
            )
        }
    }
}

/** material3 under the names the compiled code uses. */
typealias e0_2 = DrawerState

/**
 * This is material3's SnackbarHostState, a different type from the material (2) one that the
 * bottom sheet scaffold in package H takes.
 */
typealias s2 = SnackbarHostState

/** Runs a composable body with the caller's composer and change bits. */
@Suppress("UNCHECKED_CAST")
private fun emit(composer: Composer, changed: Int, body: @Composable () -> Unit) = (body as (Composer, Int) -> Unit)(composer, changed)

/** A packed Color as compiled code passes it; 0L (or a $default bit) means the callee's default. */
private fun color(value: Long, defaulted: Boolean): Color = if (defaulted) Color.Unspecified else Color(value.toULong())

/** A packed TextUnit (unit type in the high word, value bits in the low word). */
private fun textUnit(packed: Long, defaulted: Boolean): TextUnit {
    // A set default bit wins over any packed value.
    if (defaulted) return TextUnit.Unspecified
    val value = Float.fromBits(packed.toInt())
    // The high word picks the unit: 0x0000000141600000 gives 14.sp and 0x000000023F000000 gives
    // 0.5.em. Any other high word, 0 included, yields Unspecified and drops the value.
    return when (packed ushr 32) {
        1L -> value.sp
        2L -> value.em
        else -> TextUnit.Unspecified
    }
}
