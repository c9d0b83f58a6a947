package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's fixed colours (a dark screen with light content). The code names them under several
 * holders (theme.AppColors, colorspace.SizeConstants, k5.a_2, app.graphics.ColorValue); callers
 * point here. The values are not in the code: they are chosen to fit a dark screen.
 */
object AppColors {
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

    val dividerColor = Color(0xFF333333)
    val menuDividerColor = dividerColor
}

/** Fallback for a cover palette colour that is not there. */
object Palette {
    val defaultBackground = AppColors.BACKGROUND
}
