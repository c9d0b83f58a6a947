package app.player.media

import androidx.compose.ui.graphics.Color
import androidx.palette.graphics.Palette

/**
 * The program's palette listener for a loaded cover (kind 11: portrait cover card, 12: landscape).
 * The dominant colour colours the cover card and the top of the sheet's gradient; the dark muted
 * colour the bottom. A palette that could not be made leaves the colours as they are.
 */
class CoverPaletteListener(private val kind: Int) : Palette.PaletteAsyncListener {
    override fun onGenerated(palette: Palette?) {
        if (palette == null) return
        val dominant = Color(palette.getDominantColor(0xFF303030.toInt()))
        CoverCardColor.flow.update(dominant)
        GradientTopColor.flow.update(dominant)
        GradientBottomColor.flow.update(Color(palette.getDarkMutedColor(0xFF000000.toInt())))
    }
}
