/*
 * Registers four routes on a NavGraphBuilder when invoked: home, settings, timer and support. Each
 * route gets its own content object, which Y.a_2 wraps with a fixed int and true, and b_2.Q adds
 * it under its route string. Timer and support share SecondaryScreenContent and differ only in its
 * last argument, 0 or 1.
 */
package app.icons

import M.Y0_2
import M.e0_2
import Q.*
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.navigation.NavGraphBuilder
import app.compose.ComposeLambda2
import kotlinx.coroutines.CoroutineScope
import app.icons.MainActivityActions as ScreenAction
import storage.StationRepository
import ui.DrawerStatus as AppState
import com.google.android.play.core.appupdate.b_2
import kotlin.jvm.internal.Lambda

/**
 * The parameters match ScaffoldContent's, minus navHostController and in the same order, so
 * ScaffoldContent forwards them position for position.
 */
class NavHostContent(
    private val navState: AppState,
    private val animated: Boolean,
    private val navigationDelegate: ComposeLambda2,
    private val selectedTab: MutableIntState,
    private val initialIndex: Int,
    private val contentWrapper: LazyGridState,
    private val onBackClick: ScreenAction,
    private val tabCount: Int,
    private val drawerState: e0_2,
    private val onSearchClick: ScreenAction,
    private val scope: CoroutineScope,
    private val repository: StationRepository,
    private val onMenuClick: ScreenAction,
    private val titleState: State<String?>,
    private val onDestinationChanged: MutableState<Any?>,
    private val snackbarHost: Y0_2,
    private val navHolder: NavControllerHolder
) : Lambda<Unit>(1), (NavGraphBuilder) -> Unit {

    override fun invoke(navHost: NavGraphBuilder) {
        // The home content takes the first fifteen values. snackbarHost and navHolder go only to
        // the settings and secondary screens.
        val homeContent = HomeScreenContent(
            navState,
            animated,
            navigationDelegate,
            selectedTab,
            initialIndex,
            contentWrapper,
            onBackClick,
            tabCount,
            drawerState,
            onSearchClick,
            scope,
            repository,
            onMenuClick,
            titleState,
            onDestinationChanged
        )
        // These route strings must equal the ones DrawerSheetContent compares title with (home,
        // settings, timer), or no drawer item gets true for selected.
        b_2.Q(navHost, "home", Y.a_2(-301057191, homeContent, true))

        val settingsContent = SettingsScreenContent(snackbarHost, initialIndex, drawerState, navHolder, scope)
        b_2.Q(navHost, "settings", Y.a_2(-1029873264, settingsContent, true))

        val timerContent = SecondaryScreenContent(drawerState, navHolder, scope, 0)
        b_2.Q(navHost, "timer", Y.a_2(155024657, timerContent, true))

        val supportContent = SecondaryScreenContent(drawerState, navHolder, scope, 1)
        b_2.Q(navHost, "support", Y.a_2(1339922578, supportContent, true))
    }
}
