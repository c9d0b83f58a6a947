package graphics

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

fun SolidBrush(color: Color): Brush = SolidColor(color)

object Colors {
    /** The material icons' fill. */
    val defaultFill: Color = Color.Black
}
