package a

import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    /** Cached Outlined.Timer icon. */
    @JvmField var b: ImageVector? = null
}
