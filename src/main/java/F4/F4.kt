/*
 * Exposes the Material filled search icon through a static method.
 */
package F4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    /** The search icon. */
    @JvmStatic
    fun k0(): ImageVector = Icons.Filled.Search
}
