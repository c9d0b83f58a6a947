package k0

import androidx.compose.ui.graphics.Color

/** Colours as compiled code passes them (packed Color values). */
object v_2 {
    @JvmField val b: Long = Color.Black.value.toLong()
    @JvmField val d: Long = Color.White.value.toLong()
}
