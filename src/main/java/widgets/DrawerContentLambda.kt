/*
 * Builds the navigation drawer's content by turning the activity's nullable callbacks into plain
 * lambdas and handing them to DrawerKt.AppDrawer. Three NavigateAction instances share the same
 * query, close-search and navigation objects and differ only in their index: 0, 1 or 2. The close
 * action runs SuspendNavAction on the given coroutine scope rather than in composition.
 */
package widgets

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import app.icons.ActionLambda
import app.icons.MainActivityActions
import app.icons.MainActivityCallbacks
import app.icons.NavControllerHolder
import app.icons.NavOptionsBuilder
import app.icons.NavigateAction
import app.icons.SuspendNavAction
import drawer.DrawerKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The drawer's content: home clears the query and closes the search before going home; settings,
 * timer and support do the same through NavigateAction; every item but exit then closes the drawer.
 */
class DrawerContentLambda(
    private val route: String,
    private val onExit: MainActivityActions?,
    private val changed1: Int,
    private val navActions: NavControllerHolder,
    private val onQuery: MainActivityCallbacks?,
    private val onCloseSearch: MainActivityActions?,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // No argument changed and the composer may skip, so the previous drawer is kept.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The wrappers give AppDrawer non-null lambdas. When the activity passes null, the
            // matching item does nothing.
            val onQuery: (String) -> Unit = { onQuery?.invoke(it) }
            val onCloseSearch: () -> Unit = { onCloseSearch?.invoke() }
            // The search is closed before navigating to "home" with the shared homeOptionsBuilder.
            val goHome: () -> Unit = {
                onCloseSearch()
                navActions.navController.navigate("home", NavOptionsBuilder.homeOptionsBuilder)
            }
            // The drawer call is launched in scope because SuspendNavAction must run in a
            // coroutine, not during composition.
            @Suppress("UNCHECKED_CAST")
            DrawerKt.AppDrawer(
                route,
                ActionLambda(onQuery, 0, goHome) as () -> Unit,
                { scope.launch { SuspendNavAction(drawerState)() } },
                NavigateAction(onQuery, onCloseSearch, navActions, 0),
                NavigateAction(onQuery, onCloseSearch, navActions, 1),
                { onExit?.invoke() },
                NavigateAction(onQuery, onCloseSearch, navActions, 2),
                composer, 0
            )
        }
    }
}
