@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package M

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.DrawerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemColors
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Shapes
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** material3 under the names the compiled code uses. */
typealias e0_2 = DrawerState
typealias s2 = SnackbarHostState
typealias N1_2 = SheetState
typealias T_2 = NavigationDrawerItemColors
typealias H1_2 = Shapes
typealias S2_2 = Typography
typealias v_2 = ButtonColors

/** The shape slot the drawer items take. */
val Shapes.b: Shape get() = small

/** The label style. */
val Typography.m: TextStyle get() = labelLarge

object I1_2 {
    @JvmField val a: CompositionLocal<Shapes> = LocalShapes
}

object T2_2 {
    @JvmField val a: CompositionLocal<Typography> = LocalTypography
}

/** Runs a composable body with the caller's composer and change bits. */
@Suppress("UNCHECKED_CAST")
private fun emit(composer: Composer, changed: Int, body: @Composable () -> Unit) = (body as (Composer, Int) -> Unit)(composer, changed)

@Suppress("UNCHECKED_CAST")
private fun slot(content: Any?): (@Composable () -> Unit)? = content as (@Composable () -> Unit)?

/** A packed Color as compiled code passes it; 0L (or a $default bit) means the callee's default. */
private fun color(value: Long, defaulted: Boolean): Color = if (defaulted) Color.Unspecified else Color(value.toULong())

/** A packed TextUnit (unit type in the high word, value bits in the low word). */
private fun textUnit(packed: Long, defaulted: Boolean): TextUnit {
    if (defaulted) return TextUnit.Unspecified
    val value = Float.fromBits(packed.toInt())
    return when (packed ushr 32) {
        1L -> value.sp
        2L -> value.em
        else -> TextUnit.Unspecified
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
        fun d(i: Int) = default and (1 shl i) != 0
        emit(composer, 0) {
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

object l0_2 {
    /** material3 `Icon(imageVector, contentDescription, modifier, tint)`; default bit 2 modifier, 3 tint. */
    @JvmStatic
    fun b(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) {
        emit(composer, 0) {
            Icon(
                icon, contentDescription, modifier ?: Modifier,
                if (default and 8 != 0) LocalContentColor.current else Color(tint.toULong())
            )
        }
    }
}

object u1_2 {
    /** material3 `NavigationDrawerItem(label, selected, onClick, modifier, icon, badge, shape, colors, interactionSource)`. */
    @JvmStatic
    fun d(
        label: Any, selected: Boolean, onClick: () -> Unit, modifier: Modifier?, icon: Any?, badge: Any?, shape: Shape?,
        colors: NavigationDrawerItemColors?, interactionSource: Any?, composer: Composer, changed: Int, default: Int
    ) {
        emit(composer, 0) {
            NavigationDrawerItem(
                label = slot(label)!!, selected = selected, onClick = onClick, modifier = modifier ?: Modifier,
                icon = slot(icon), badge = slot(badge), shape = shape ?: androidx.compose.foundation.shape.CircleShape,
                colors = colors ?: NavigationDrawerItemDefaults.colors()
            )
        }
    }
}

object C0_2 {
    /** material3 `HorizontalDivider(modifier, thickness, color)`; null/0 are the defaults. */
    @JvmStatic
    fun e(modifier: Modifier?, thickness: Float, color: Color, composer: Composer, changed: Int) {
        emit(composer, 0) {
            HorizontalDivider(modifier ?: Modifier, if (thickness == 0f) 1.dp else Dp(thickness), color)
        }
    }

    /** material3 `IconButton(onClick, modifier, enabled, colors, interactionSource, content)` (`false` is the defaulted enabled). */
    @JvmStatic
    fun f(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any, composer: Composer, changed: Int) {
        emit(composer, 0) { IconButton(onClick, modifier ?: Modifier, content = slot(content)!!) }
    }
}
