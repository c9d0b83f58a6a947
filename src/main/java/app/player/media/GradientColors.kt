package app.player.media

import androidx.compose.ui.graphics.Color
import state.Holder

/** Top and bottom colours of the player sheet's background gradient, from the cover's palette. */
object GradientTopColor { val flow = Holder<Color>() }
object GradientBottomColor { val flow = Holder<Color>() }

/** The cover card's background: a colour of the cover's palette (set by the palette listeners). */
object CoverCardColor { val flow = Holder<Color>() }
