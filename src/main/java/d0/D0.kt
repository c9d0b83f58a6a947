package d0

import androidx.compose.ui.Modifier

typealias o_2 = Modifier

object l_2 {
    /** The empty modifier. */
    @JvmField val b: Modifier = Modifier
}
