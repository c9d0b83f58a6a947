/*
 * Draws the home route as a lazy grid. It picks the list to show from the search status and the
 * favourites flag. It reads the column counts and the station-image setting from SettingsStore and
 * observes the station, favourites and search-result live data. On the first composition it asks
 * for a refresh, which publishes those lists. Taps go through NavItemContent to the station tap
 * callback. Favourite buttons share one ItemAction. Items are drawn either as full-width rows or
 * as cells built by LayoutLambda.
 */
package app.icons

import C.u0_2
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import app.compose.ComposeLambda2
import app.div.engine.DivUtils
import app.player.media.Shoutcast
import app.render.LayoutLambda
import app.state.PlaylistData
import app.state.StationsData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import settings.SettingsStore
import state.SearchResults
import state.observeAsState
import storage.StationRepository
import ui.DrawerStatus

/**
 * The home route: the search results while the search is open, else the favourites or all
 * stations; one column gives full-width rows, more (or station images off) give a grid of cells
 * (columns from the settings, portrait or landscape). A tap hands (index, station) to the station
 * tap; back closes the drawer, or else minimises the app.
 */
class HomeScreenContent(
    private val searchStatus: DrawerStatus,
    private val favoritesOnly: Boolean,
    private val onStationTap: ComposeLambda2,
    private val selectedIndex: MutableIntState,
    private val changed: Int,
    private val listState: LazyGridState,
    private val onReload: MainActivityActions?,
    private val changed2: Int,
    private val drawerState: DrawerState,
    private val onBack: MainActivityActions?,
    private val scope: CoroutineScope,
    private val repository: StationRepository,
    private val onRefresh: MainActivityActions?,
    private val currentStation: State<String?>,
    private val record: MutableState<*>
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * The animation scope, back-stack entry and incoming flags go unused; the content is always
     * composed with changed 0.
     */
    override fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content() }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun Content() {
        val context = LocalContext.current
        // The store is remembered per context, so the settings flows keep running across
        // recompositions.
        val store = remember(context) { SettingsStore(context) }
        // 4, 6 and true are used only until the store emits its first values.
        val portraitColumns by store.portraitColumns.collectAsState(4)
        val landscapeColumns by store.landscapeColumns.collectAsState(6)
        val images by store.stationImages.collectAsState(true)
        val landscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
        // A stored count of 0 or less becomes 1, which protects GridCells.Fixed from a
        // non-positive count.
        val columns = (if (landscape) landscapeColumns else portraitColumns).coerceAtLeast(1)

        val stations by StationsData.observeAsState()
        val favorites by PlaylistData.observeAsState()
        val results by SearchResults.data.observeAsState()
        // A null list for the chosen source, for example before the first refresh, shows as an
        // empty grid.
        val items: List<Shoutcast> = when {
            searchStatus == DrawerStatus.OPENED -> results
            favoritesOnly -> favorites
            else -> stations
        } ?: emptyList()

        // The lists are published by the refresh (and by the station sync once it has run).
        LaunchedEffect(Unit) { onRefresh?.invoke() }

        // Back first closes an open drawer in the coroutine scope. Only when the drawer is closed
        // does onBack run.
        BackHandler {
            if (drawerState.isOpen) scope.launch { drawerState.close() } else onBack?.invoke()
        }

        // This action has kind 0 and is remembered per repository. Its refresh goes through
        // onRefresh, so marking a favourite republishes the lists this screen observes.
        val favorite = remember(repository) { ItemAction(repository, { onRefresh?.invoke() }, currentStation, record, 0) }
        // tap is later called with (index, station) from either layout.
        val tap = NavItemContent(favoritesOnly, onStationTap as Function3<Int, Shoutcast, Boolean, Any?>, selectedIndex)
        // This flag starts as false on each new composition of the route and is handed to
        // LayoutLambda.
        val cellLayout = remember { mutableStateOf(false) }

        LazyVerticalGrid(columns = GridCells.Fixed(columns), modifier = Modifier.fillMaxSize(), state = listState) {
            // Full-width rows need both one column and images switched on. With one column and
            // images off, the cell layout is used.
            if (columns == 1 && images) {
                itemsIndexed(items) { index, station ->
                    DivUtils.musicListItem(station, { tap(index, station) }, favorite, currentComposer, 0)
                }
            } else {
                // The u0_2 value carries the favourite action and the images flag, which
                // NavRouteContent reads as cellContent.favorite and cellContent.images.
                @Suppress("UNCHECKED_CAST")
                LayoutLambda(items, cellLayout as MutableState<Any?>, tap as (Any?, Any?) -> Any?, u0_2(favorite, images), columns).invoke(this)
            }
        }
    }
}
