/*
 * Reads a string resource by id inside the caller's composition, so the current configuration's
 * resources apply.
 */
package f3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/** stringResource(id) for compiled-form callers. */
object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun T(id: Int, composer: Composer): String {
        val read: @Composable () -> String = { stringResource(id) }
        return (read as (Composer, Int) -> String)(composer, 0)
    }
}
