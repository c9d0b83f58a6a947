package theme

import androidx.compose.ui.graphics.Color

/** The program's accent colours. */
object AppColors {
    val ACCENT: Color = Color(0xFF6750A4)
    val INACTIVE: Color = Color.Gray
    val TRACK: Color = Color.LightGray
}
