package app.theme

import androidx.compose.ui.graphics.Color

/** The player sheet's background while the cover has no palette colours. */
object Palette {
    val defaultBackground = Color(0xFF202020)
}

/** The program's divider colours (drawer/settings, options sheet rows). */
object AppColors {
    val dividerColor: Color = Color.LightGray
    val menuDividerColor = Color(0xFF3A3A3A)
}
