package k5

import androidx.compose.ui.graphics.Color

/** Theme colours. */
object a_2 {
    /** The cover card's background while the cover has no palette colour. */
    val t = Color(0xFF303030)
}
