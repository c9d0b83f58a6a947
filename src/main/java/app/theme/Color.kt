package app.theme

import androidx.compose.ui.graphics.Color

/** The player sheet's background while the cover has no palette colours. */
object Palette {
    val defaultBackground = Color(0xFF202020)
}

/** Colours of the options sheet's rows. */
object AppColors {
    val menuDividerColor = Color(0xFF3A3A3A)
}
