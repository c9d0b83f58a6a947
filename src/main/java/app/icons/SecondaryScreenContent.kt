/*
 * Renders one of two secondary navigation destinations, chosen by kind. Each sits inside a
 * composable lambda that also registers a back handler; the handler is active only while the
 * drawer is open and closes it on a coroutine from scope. Navigation calls invoke in compiled form
 * with its composer, and invoke runs the wrapped content with that composer.
 */
package app.icons

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DrawerState
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import app.div.engine.DivUtils
import com.evderex.radio.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The "timer" (kind 0: the sleep timer screen) and "support" (kind 1: the support card) routes;
 * back closes an open drawer first.
 */
class SecondaryScreenContent(
    private val drawerState: DrawerState,
    private val navHolder: NavControllerHolder,
    private val scope: CoroutineScope,
    private val kind: Int
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    /**
     * The animated scope, the back-stack entry and the incoming change bits are not read; the
     * lambda always runs with 0.
     */
    override fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            BackHandler(drawerState.isOpen) { scope.launch { drawerState.close() } }
            if (kind == 0) {
                DivUtils.sleepTimerScreen(0, currentComposer)
            } else {
                val context = LocalContext.current
                // The card is built anew on each recomposition; the title is read from resources
                // inside composition, and the context supplies the package manager.
                val card = app.icons2.SettingsScreenContent(
                    CardDefaults.cardColors(), NavigationDrawerItemDefaults.colors(), stringResource(R.string.title_support),
                    context.packageManager, context
                )
                // The card's compiled form is called with the Column's scope and the current
                // composer.
                Column { card.invoke(this, currentComposer, 0) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
