/*
 * One static slot for an icon vector, null until assigned.
 */
package cache

import androidx.compose.ui.graphics.vector.ImageVector

object LockIconHolder {
    /** Cached Filled.ScreenLockPortrait icon. */
    @JvmField var screenLockPortrait: ImageVector? = null
}
