package e5

import androidx.compose.ui.graphics.Color
import state.Holder

/** The cover card's background: a colour of the cover's palette (set by the palette listeners). */
object c_2 {
    @JvmField val k = Holder<Color>()
}
