package q7

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One mutable ImageVector slot, null until a caller assigns it.
 */
object a_2 {
    /** Cached AutoMirrored.Outlined.ExitToApp icon. */
    @JvmField var a_5: ImageVector? = null
}
