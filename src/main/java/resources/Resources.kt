/*
 * Calls Compose's stringResource with an explicit Composer by invoking a composable lambda as its
 * JVM function type.
 */
package resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object StringResources {
    /** stringResource(id) */
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String {
        val string: @Composable () -> String = { androidx.compose.ui.res.stringResource(id) }
        @Suppress("UNCHECKED_CAST")
        return (string as (Composer, Int) -> String)(composer, 0)
    }
}
