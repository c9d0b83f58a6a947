package colorspace

import androidx.compose.ui.graphics.Color

/** The program's colours. */
object SizeConstants {
    val BACKGROUND: Color = Color.White
    val CONTENT: Color = Color.Black
    val MUTED: Color = Color.Gray
    val ICON_FILL: Color = Color.Black
}
