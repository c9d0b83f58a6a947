/*
 * Holds a cached icon slot and a NavHost wrapper whose graph always starts at the "home" route.
 */
package g8

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

object h_2 {
    /** Cached Outlined.Info icon. */
    @JvmField var b: ImageVector? = null

    /** `NavHost(navController, startDestination = "home", modifier, builder)`; the nulls are defaults. */
    @JvmStatic
    fun c(
        navController: NavHostController, modifier: Modifier, a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, f: Any?,
        builder: (NavGraphBuilder) -> Unit, composer: Composer, changed: Int
    ) {
        // Only navController, modifier and builder reach NavHost. The arguments a to f and changed
        // are ignored, so NavHost keeps its own defaults for alignment and transitions.
        val body: @Composable () -> Unit = { NavHost(navController, "home", modifier, builder = builder) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
