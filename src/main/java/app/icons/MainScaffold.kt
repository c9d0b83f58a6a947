/*
 * Gathers the pieces of the main screen when invoked with a Composer and a changed mask, unless
 * the skip check holds. Its constructor values are split among four child lambdas:
 * MainScaffoldContent, TopBarContent, a ComposeLambda2 over snackbarHostState, and
 * ScaffoldContent. Each child is wrapped by Y.b_2.b with the composer and a fixed int, and the
 * four results go to H.P_2.a together with scaffoldState and a peek height. scope, repository,
 * screenIndex, tabCount, drawerState, contentWrapper and context each reach more than one child.
 */
package app.icons

import M.Y0_2
import M.e0_2
import M.s2
import Q.*
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import android.content.Context
import storage.StationRepository
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.grid.LazyGridState
import app.compose.ComposeLambda2
import kotlinx.coroutines.CoroutineScope
import app.icons.MainActivityActions as ScreenAction
import ui.DrawerStatus as AppState
import androidx.compose.material.BottomSheetScaffoldState
import app.compose.ComposeLambda
import app.icons.MainActivityCallbacks as ValueAction
import kotlin.jvm.internal.Lambda

/**
 * Parameters that share a type, such as the ScreenAction and ValueAction values, are told apart
 * only by position, so a swapped pair still compiles.
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
class MainScaffold(
    private val scaffoldState: BottomSheetScaffoldState,
    private val scope: CoroutineScope,
    private val showTopBar: Boolean?,
    private val showBottomBar: Boolean?,
    private val onMenuClick: ScreenAction,
    private val onDrawerClick: ScreenAction,
    private val screenIndex: Int,
    private val onBackClick: ScreenAction,
    private val currentRoute: String,
    private val titleState: MutableState<Any?>,
    private val subtitleState: MutableState<Any?>,
    private val context: Context,
    private val modalSheetState: SheetState,
    private val content: ComposeLambda,
    private val tabCount: Int,
    private val repository: StationRepository,
    private val onSearchClick: ScreenAction,
    private val expandedState: State<String?>,
    private val homeRoute: String,
    private val startRoute: String,
    private val gesturesEnabled: Boolean,
    private val drawerState: e0_2,
    private val navState: AppState,
    private val onRouteSelected: ValueAction,
    private val onNavigationClick: ScreenAction,
    private val selectedIndex: Int,
    private val title: String,
    private val onTabSelected: ValueAction,
    private val onActionClick: ScreenAction,
    private val contentWrapper: LazyGridState,
    private val snackbarHostState: s2,
    private val navHostController: NavHostController,
    private val navigationDelegate: ComposeLambda2,
    private val selectedTab: MutableIntState,
    private val onCloseClick: ScreenAction,
    private val onOpenClick: ScreenAction,
    private val snackbarHost: Y0_2,
    private val navController: NavControllerHolder
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // This uses a different mask from the child lambdas. 0xb covers bits 0, 1 and 3, and the
        // body is skipped only when just bit 1 of those is set and composer.skipping is true.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val scaffoldModifier = Modifier
            val peekHeight = 75f

            // Each child is constructed again on every pass that is not skipped, and the four
            // Y.b_2.b calls each use a different fixed int.
            val sheetContent = Y.b_2.b(
                -639781952, composer,
                MainScaffoldContent(
                    scaffoldState, scope, showTopBar, showBottomBar, onMenuClick, onDrawerClick, screenIndex,
                    onBackClick, currentRoute, titleState, subtitleState, context, modalSheetState, content, tabCount,
                    repository, onSearchClick, expandedState, homeRoute
                )
            )
            val topBar = Y.b_2.b(
                1259516333, composer,
                TopBarContent(
                    startRoute, gesturesEnabled, context, scope, drawerState, navState, onRouteSelected,
                    onNavigationClick, selectedIndex, title, onTabSelected, onActionClick, contentWrapper
                )
            )
            val snackbar = Y.b_2.b(2097346842, composer, ComposeLambda2(5, snackbarHostState))
            // The names change across this call, so trace by position. ScaffoldContent gets
            // gesturesEnabled as animated, screenIndex as initialIndex, onCloseClick as
            // onBackClick, onOpenClick as onSearchClick, onSearchClick as onMenuClick,
            // expandedState as titleState, and titleState as onDestinationChanged.
            val mainContent = Y.b_2.b(
                -1943061385, composer,
                ScaffoldContent(
                    navHostController, navState, gesturesEnabled, navigationDelegate, selectedTab, screenIndex,
                    contentWrapper, onCloseClick, tabCount, drawerState, onOpenClick, scope, repository, onSearchClick,
                    expandedState, titleState, snackbarHost, navController
                )
            )
            // Only sheetContent, scaffoldModifier, scaffoldState, topBar, snackbar, peekHeight and
            // mainContent carry values. The other positions get null, 0, false, 0.0f or 0L.
            H.P_2.a(
                sheetContent, scaffoldModifier, scaffoldState, topBar, snackbar, null, 0, false, null, 0.0f,
                0L, 0L, peekHeight, 0L, 0L, mainContent, composer, 27702, 196992
            )
        }
    }
}
