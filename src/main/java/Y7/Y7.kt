package Y7

import androidx.compose.ui.graphics.vector.ImageVector

object d_2 {
    /** Cached Outlined.Settings icon. */
    @JvmField var b: ImageVector? = null
}
