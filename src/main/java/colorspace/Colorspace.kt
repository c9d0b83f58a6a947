package colorspace

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** The program's colours. */
object SizeConstants {
    val BACKGROUND: Color = Color.White
    val CONTENT: Color = Color.Black
    val MUTED: Color = Color.Gray
    val ICON_FILL: Color = Color.Black
}

/** `SolidColor` of a packed colour. */
fun V_2(color: Long): Brush = SolidColor(Color(color.toULong()))
