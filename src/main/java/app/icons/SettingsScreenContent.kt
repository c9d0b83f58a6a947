/*
 * Renders the settings destination. invoke wraps a composable lambda that registers a back
 * handler, which closes the open drawer on scope, then calls the settings screen with
 * onScreenState; that lambda runs with navigation's composer.
 */
package app.icons

import M.Y0_2
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import app.div.engine.DivUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The "settings" route: the settings screen; back closes an open drawer first. */
class SettingsScreenContent(
    private val onScreenState: Y0_2,
    private val index: Int,
    private val drawerState: DrawerState,
    private val navHolder: NavControllerHolder,
    private val scope: CoroutineScope
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    /**
     * index, navHolder, the animated scope, the entry and the change bits are not read; the body
     * runs with 0 change bits, so it is not skipped on the caller's account.
     */
    override fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            BackHandler(drawerState.isOpen) { scope.launch { drawerState.close() } }
            DivUtils.settingsScreen(onScreenState, currentComposer, 0)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
