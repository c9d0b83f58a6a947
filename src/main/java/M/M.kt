package M

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/** material3 Icon for compiled-form callers: a = the painter form. */
object l0_2 {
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
        val icon: @Composable () -> Unit = {
            if (default and 8 != 0) Icon(imageVector, contentDescription, modifier ?: Modifier)
            else Icon(imageVector, contentDescription, modifier ?: Modifier, Color(tint.toULong()))
        }
        (icon as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** material3 Text for compiled-form callers: the text, modifier and colour (bit 2 of default: the default colour). */
object L2_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Composer, changed: Int, changed1: Int, default: Int
    ) {
        val body: @Composable () -> Unit = {
            androidx.compose.material3.Text(
                text, modifier ?: Modifier, if (default and 4 != 0) Color.Unspecified else Color(color.toULong())
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** material3 ListItem colours. */
typealias n0_2 = androidx.compose.material3.ListItemColors

/** material3 ListItem(headline, modifier, overline, supporting, leading, trailing, colors, tonalElevation, shadowElevation). */
object u0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        headline: Any, modifier: Modifier?, overline: Any?, supporting: Any?, leading: Any?, trailing: Any?,
        colors: n0_2, tonalElevation: Float, shadowElevation: Float, composer: Composer, changed: Int, default: Int
    ) {
        val item: @Composable () -> Unit = {
            androidx.compose.material3.ListItem(
                headlineContent = headline as @Composable () -> Unit,
                modifier = modifier ?: Modifier,
                overlineContent = overline as (@Composable () -> Unit)?,
                supportingContent = supporting as (@Composable () -> Unit)?,
                leadingContent = leading as (@Composable () -> Unit)?,
                trailingContent = trailing as (@Composable () -> Unit)?,
                colors = colors
            )
        }
        (item as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** material3 components: e = HorizontalDivider(modifier, thickness, color) (a 0 thickness takes the default). */
object C0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(modifier: Modifier?, thickness: Float, color: Color, composer: Composer, changed: Int) {
        val divider: @Composable () -> Unit = {
            if (thickness == 0f) androidx.compose.material3.HorizontalDivider(modifier ?: Modifier, color = color)
            else androidx.compose.material3.HorizontalDivider(modifier ?: Modifier, androidx.compose.ui.unit.Dp(thickness), color)
        }
        (divider as (Composer, Int) -> Unit)(composer, 0)
    }
}
