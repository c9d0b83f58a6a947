package k0

import androidx.compose.ui.graphics.Color

/** Colours as compiled-form code passes them (packed values): b black, d white. */
object v_2 {
    val b: Long = Color.Black.value.toLong()
    val d: Long = Color.White.value.toLong()
}
