package theme

import androidx.compose.ui.graphics.Color

/**
 * The program's colours: the options sheet, the accent colours of settings and the timer, and the
 * cover card's background.
 */
object AppColors {
    val sheetColor = Color(0xFF1E1E1E)
    val accent = Color(0xFF1E1E1E)
    val background = Color(0xFF1E1E1E)
    val ACCENT: Color = Color(0xFF6750A4)
    val INACTIVE: Color = Color.Gray
    val TRACK: Color = Color.LightGray

    /** The cover card's background while the cover has no palette colour. */
    val coverBackground = Color(0xFF303030)
}
