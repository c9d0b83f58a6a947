package theme

import androidx.compose.ui.graphics.Color

/** Colours of the options sheet. */
object AppColors {
    val sheetColor = Color(0xFF1E1E1E)
    val accent = Color(0xFF1E1E1E)
    val background = Color(0xFF1E1E1E)
}
