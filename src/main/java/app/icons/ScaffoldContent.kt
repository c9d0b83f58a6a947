/*
 * Produces the content that MainScaffold wraps as mainContent, invoked with PaddingValues, a
 * Composer and a changed mask. Unless skipped, it builds a modifier from AppColors.BACKGROUND and
 * RectangleShape and packs its other constructor values into a NavHostContent. It then passes
 * both, together with navHostController, to g8.h_2.c.
 */
package app.icons

import androidx.compose.foundation.layout.PaddingValues
import M.Y0_2
import M.e0_2
import Q.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.compose.ui.graphics.RectangleShape
import app.theme.AppColors
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.grid.LazyGridState
import app.compose.ComposeLambda2
import kotlinx.coroutines.CoroutineScope
import app.icons.MainActivityActions as ScreenAction
import storage.StationRepository
import ui.DrawerStatus as AppState
import kotlin.jvm.internal.Lambda

/**
 * Arguments bind by position. Several share a type (ScreenAction, MutableState<Any?>), so a swapped pair still
 * compiles.
 */
class ScaffoldContent(
    private val navHostController: NavHostController,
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
    private val navController: NavControllerHolder
) : Lambda<Unit>(3), (PaddingValues, Composer, Int) -> Unit {
    /**
     * This is the base modifier passed to androidx.compose.foundation.a_2.b along with the
     * background color and shape.
     */
    private val modifier: Modifier = Modifier

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        // With changed masked by 0x51 equal to 16 and composer.skipping true, only composer.skipToGroupEnd() runs
        // and no nav host is emitted.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val background = AppColors.BACKGROUND
            val shape = RectangleShape
            val contentModifier = androidx.compose.foundation.a_2.b(modifier, background, shape)

            // Rebuilt on every pass that is not skipped, it takes each constructor value except
            // navHostController in declaration order, so both constructors must change together.
            val navHostContent = NavHostContent(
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
                onDestinationChanged,
                snackbarHost,
                navController
            )
            // navHostContent is handed over as a value and is not invoked here; navHostController
            // goes first and contentModifier second.
            g8.h_2.c(navHostController, contentModifier, null, null, null, null, null, null, navHostContent, composer, 440)
        }
    }
}
