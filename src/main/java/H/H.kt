package H

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

/** material (2) Text for compiled-form callers: text, modifier, colour and font size. */
object a1_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: TextUnit, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Composer, changed: Int, changed1: Int, default: Int
    ) {
        val body: @Composable () -> Unit = {
            androidx.compose.material.Text(text, modifier ?: Modifier, Color(color.toULong()), fontSize)
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** material (2) IconButton(onClick, modifier, enabled, interactionSource, content); enabled and interactionSource by default bits 2 and 3. */
object h0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, interactionSource: Any?, content: Any, composer: Composer, changed: Int, default: Int) {
        val body: @Composable () -> Unit = {
            androidx.compose.material.IconButton(
                { onClick() }, modifier ?: Modifier, if (default and 4 != 0) true else enabled,
                content = content as @Composable () -> Unit
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
