package u0

import androidx.compose.ui.graphics.vector.ImageVector

object c_2 {
    /** Cached Filled.Menu icon. */
    @JvmField var b: ImageVector? = null
    /** Cached Outlined.Radio icon. */
    @JvmField var c: ImageVector? = null
}
