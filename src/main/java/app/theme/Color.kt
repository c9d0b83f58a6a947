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

    /** Screen and list-row background. */
    val BACKGROUND = Color(0xFF121212)

    val background = BACKGROUND

    /** Text and icons on the background. */
    val CONTENT = Color.White

    /** Secondary text. */
    val MUTED = Color(0xFFB3B3B3)

    /** Fill of the built vector icons (tinted when drawn). */
    val ICON_FILL = Color.Black

    /** Background of the row of the playing station. */
    val HIGHLIGHT = Color(0xFF2C2C2C)

    /** Behind station pictures and covers. */
    val ARTWORK_BACKGROUND = Color(0xFF262626)

    val ACCENT = Color(0xFFFF7A00)

    val accent = ACCENT

    val INACTIVE = Color(0xFF8A8A8A)

    val TRACK = Color(0xFF3A3A3A)

    /** Bottom sheets and the drawer. */
    val sheetColor = Color(0xFF1E1E1E)
}
