/*
 * One static slot for a cached image icon, null until assigned.
 */
package icons

import androidx.compose.ui.graphics.vector.ImageVector

object IconHolder {
    /** Cached Filled.Image icon. */
    @JvmField var filledImageIcon: ImageVector? = null
}
