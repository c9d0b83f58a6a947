/*
 * Builds a station player's settings sheet and main screen by driving the Compose Composer
 * directly. Each function opens a restart group and keeps values in composition slots, creating a
 * value when rememberedValue returns Composer.Empty or when a watched input reports changed. On
 * close it registers a lambda that reruns the function with the same arguments. mainScreen gathers
 * navigation, drawer, sheet, snackbar, connectivity, favorite, station and title state, and starts
 * effects keyed on those values. It passes all of it into a drawer-content lambda and a
 * screen-content lambda inside ModalNavigationDrawer, and the private call and launchEffect
 * helpers let real composables run on the caller's composer.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class)

package app.ui.util

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.player.media.Shoutcast
import app.state.NetworkErrorFlag
import app.state.TitleState
import kotlinx.coroutines.CoroutineScope
import playback.CurrentStationState
import state.FavoriteState
import state.observeAsState
import androidx.compose.runtime.Composer as ComposerImpl
import app.compose.ComposeLambda as LayoutInfo
import app.compose.ComposeLambda2 as WindowSizeInfo
import main.BooleanStateEffect
import app.icons.DefaultFalseProvider as InitialStateLambda
import main.MessageEffect
import app.icons.NavControllerHolder as NavActions
import app.icons.FavoritePersister as PreferenceEffect
import app.icons.MainScaffold as ScreenContentLambda
import app.icons.RadioScreenLambda as ScreenRestartLambda
import storage.StationRepository
import ui.DrawerStatus as SearchWidgetState
import main.StationLoadEffect
import app.icons.MainActivityCallbacks as TextAction
import app.icons.MainActivityActions as UiAction
import network.ConnectionMonitor
import kotlinx.coroutines.CoroutineScope as ScopeImpl
import androidx.compose.material.BottomSheetScaffoldState as SheetScaffoldState
import androidx.compose.material.BottomSheetValue as SheetValue
import androidx.compose.material.SnackbarHostState as SnackbarController
import theme.AppColors
import widgets.BottomSheets
import M.Y0_2 as DrawerColors
import widgets.DrawerContentLambda
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.internal.composableLambda
import app.icons.ContextAction
import app.music.ui.InvokeWrapperLambda
import app.music.ui.MusicSheetContent
import androidx.compose.material3.SnackbarHostState as MessageHostState

/**
 * Emits a modal bottom sheet with settings content only while visible is true; when hidden it
 * emits nothing, but the restart group still opens and closes so a later recomposition can show
 * it. changed is the caller's change mask, forwarded to the content and reshaped for the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun settingsBottomSheet(
    context: Context,
    bottomSheetState: SheetState,
    visible: Boolean,
    closeSettings: () -> Unit,
    settingsHandler: ContextAction?,
    currentShoutcast: Shoutcast,
    createShortcut: (Any?, Any?) -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(177335148)
    if (visible) {
        val modifier = Modifier
        val sheetColor = AppColors.sheetColor
        // The dismiss wrapper is rebuilt only when closeSettings is a different value or the slot
        // is still empty, so the sheet keeps one callback instance across recompositions.
        val closeChanged = composer.changed(closeSettings)
        var dismiss = composer.rememberedValue()
        if (closeChanged || dismiss == Composer.Empty) {
            dismiss = InvokeWrapperLambda(21, closeSettings)
            composer.updateRememberedValue(dismiss)
        }
        // The sheet's mask keeps bits 7 to 9 of changed shifted left by three and always adds
        // 0x30. For example, changed 0x40 gives 0x200 after the shift, stays 0x200 after masking,
        // and becomes 0x230.
        BottomSheets.modalBottomSheet(
            dismiss as () -> Unit, modifier, bottomSheetState, 0.0f, null, sheetColor, sheetColor, 0.0f, 0L,
            null, null, null,
            composableLambda(
                composer, 1146421620, true,
                MusicSheetContent(context, settingsHandler, changed, currentShoutcast, createShortcut, 1)
            ),
            composer,
            changed shl 3 and 0x380 or 0x30, 384
        )
    }
    // endRestartGroup returns null when nothing in the group read observable state. Otherwise the
    // lambda reruns this function with changed or 1, which always sets the lowest bit of the mask.
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateScope { c, _ -> settingsBottomSheet(
            context, bottomSheetState, visible, closeSettings, settingsHandler, currentShoutcast,
            createShortcut, c, changed or 1
        ) }
    }
}

/**
 * Composes the main screen inside a modal navigation drawer. changed, changed1 and changed2 are
 * change masks for the long parameter list; they are passed to the content lambdas and to the
 * restart lambda unchanged.
 */
fun mainScreen(
    context: Context,
    windowSize: WindowSizeInfo,
    onPlayClick: UiAction,
    onStopClick: UiAction,
    onNextClick: UiAction,
    drawerColors: DrawerColors,
    onImportClick: UiAction,
    isPlaying: Boolean?,
    isBuffering: Boolean?,
    stationTitle: String,
    onSearchClick: UiAction,
    onTextChange: TextAction,
    onSearchClose: UiAction,
    onSearchTextChange: TextAction,
    onSearchTrigger: UiAction,
    searchTextState: String,
    searchWidgetState: SearchWidgetState,
    repository: StationRepository,
    onStationClick: UiAction,
    onMessageShown: UiAction,
    layoutInfo: LayoutInfo,
    sharedPreferences: SharedPreferences,
    onSettingsClick: UiAction,
    composer: ComposerImpl,
    changed: Int,
    changed1: Int,
    changed2: Int
) {
    // Every remember block below compares the stored slot against this sentinel to tell a first
    // composition from a later one.
    val empty = Composer.Empty
    val defaultExpanded = false
    composer.startRestartGroup(1905024723)
    val modifier = Modifier
    composer.startReplaceGroup(-312215566)
    val navHost = composer.call { rememberNavController() }
    composer.endReplaceGroup()
    val coroutineScope = composer.call { rememberCoroutineScope() }
    val drawerState = composer.call { rememberDrawerState(DrawerValue.Closed) }
    composer.startReplaceGroup(-120375203)
    val backStackState = composer.call { navHost.currentBackStackEntryAsState() }
    composer.endReplaceGroup()
    val backStackEntry = backStackState.value
    // With no back stack entry or no route on its destination, "home" is used, so the drawer and
    // screen content always get a non-null route.
    val route = backStackEntry?.destination?.route ?: "home"
    val navChanged = composer.changed(navHost)
    var navActions = composer.rememberedValue()
    // The navigation holder is rebuilt only when the nav controller instance changes; otherwise
    // the stored one is reused.
    if (navChanged || navActions == empty) {
        navActions = NavActions(navHost)
        composer.updateRememberedValue(navActions)
    }
    val actions = navActions as NavActions
    var sheetState = composer.call { rememberBottomSheetState(BottomSheetValue.Collapsed) }
    // This replace group stays open until the matching endReplaceGroup after the scaffold state,
    // so it encloses the snackbar and scaffold slots.
    composer.startReplaceGroup(-1022285988)
    if ((2 and 1) != 0) {
        sheetState = composer.call { rememberBottomSheetState(BottomSheetValue.Collapsed) }
    }
    // Guarded only by the Empty check, so the Material snackbar host is created once and then kept
    // for the life of the composition.
    composer.startReplaceGroup(-492369756)
    var snackbar = composer.rememberedValue()
    if (snackbar == empty) {
        snackbar = SnackbarController()
        composer.updateRememberedValue(snackbar)
    }
    composer.endReplaceGroup()
    val snackbarController = snackbar as SnackbarController
    composer.startReplaceGroup(511388516)
    // Both changed checks are ORed, so a new sheet state or a new snackbar host alone is enough to
    // rebuild the scaffold state.
    val scaffoldChanged = composer.changed(sheetState) or composer.changed(snackbarController)
    var scaffold = composer.rememberedValue()
    if (scaffoldChanged || scaffold == empty) {
        scaffold = SheetScaffoldState(sheetState, snackbarController)
        composer.updateRememberedValue(scaffold)
    }
    composer.endReplaceGroup()
    val scaffoldState = scaffold as SheetScaffoldState
    composer.endReplaceGroup()
    // skipPartiallyExpanded = true makes the modal sheet open straight to full height.
    val modalSheetState = composer.call { rememberModalBottomSheetState(skipPartiallyExpanded = true) }
    // rememberSaveable keeps this value across configuration changes, unlike the plain remembered
    // slots around it.
    val savedState = composer.call { rememberSaveable(init = InitialStateLambda) }
    // An int state starting at 0, created once and handed to the screen content as state.
    var intState = composer.rememberedValue()
    if (intState == empty) {
        intState = mutableIntStateOf(0)
        composer.updateRememberedValue(intState)
    }
    val state = intState as MutableIntState
    val monitor = ConnectionMonitor(context)
    val initial = true
    // Starting at true, the UI treats the network as available until the monitor's flow first
    // emits.
    val connectedState = composer.call { monitor.available.collectAsState(initial) }
    val connected = connectedState.value
    // The effect object is rebuilt when the collected State instance changes. Because connected is
    // the effect key, the effect is cancelled and relaunched each time the value flips.
    val connectedChanged = composer.changed(connectedState)
    var connectedEffect = composer.rememberedValue()
    if (connectedChanged || connectedEffect == empty) {
        connectedEffect = BooleanStateEffect(connectedState)
        composer.updateRememberedValue(connectedEffect)
    }
    composer.launchEffect(connected, connectedEffect as BooleanStateEffect)
    // A null favorite value counts as false, and a null title below becomes an empty string.
    val flagValue = composer.call { FavoriteState.data.observeAsState() }.value
    val flagEnabled = flagValue ?: false
    val listState = composer.call { rememberLazyGridState() }
    val stationState = composer.call { CurrentStationState.liveData.observeAsState() }
    val titleValue = composer.call { TitleState.observeAsState() }.value ?: ""
    // Starts as a Shoutcast of six empty strings. With structural equality, assigning an equal
    // Shoutcast does not trigger recomposition.
    var shoutcast = composer.rememberedValue()
    if (shoutcast == empty) {
        shoutcast = mutableStateOf(Shoutcast("", "", "", "", "", ""), structuralEqualityPolicy())
        composer.updateRememberedValue(shoutcast)
    }
    val shoutcastState = shoutcast as MutableState<Shoutcast>
    // Relaunches whenever flagEnabled flips, each time with the same SharedPreferences.
    composer.launchEffect(flagEnabled, PreferenceEffect(sharedPreferences))
    // Keyed on the current station value, so a station change cancels the running load and starts
    // one with the repository and the shared shoutcast state.
    composer.launchEffect(
        stationState.value,
        StationLoadEffect(stationState, repository, shoutcastState)
    )
    // A Material3 snackbar host, separate from the Material one inside the scaffold state; like
    // that one, it is created once.
    var messageHost = composer.rememberedValue()
    if (messageHost == empty) {
        messageHost = MessageHostState()
        composer.updateRememberedValue(messageHost)
    }
    val messageHostState = messageHost as MessageHostState
    // A null network error flag counts as false. The message effect restarts only when showMessage
    // flips, not on every recomposition.
    val messageValue = composer.call { NetworkErrorFlag.observeAsState() }.value
    val showMessage = messageValue ?: false
    val scope = coroutineScope as ScopeImpl
    composer.launchEffect(
        showMessage,
        MessageEffect(showMessage, scope, messageHostState, context, onMessageShown)
    )
    // Drawer content gets the route, search callbacks, navigation holder, coroutine scope and
    // drawerState.
    val drawerContent = Y.b_2.b(
        -1914843412, composer,
        DrawerContentLambda(route, onSearchClick, changed1, actions, onTextChange, onSearchClose, scope, drawerState)
    )
    // systemBarsPadding keeps the drawer clear of the status and navigation bars.
    val drawerModifier = modifier.systemBarsPadding()
    // Drawer gestures are disabled while the bottom sheet is expanded
    val gesturesEnabled = !(if (scaffoldState.bottomSheetState.currentValue == SheetValue.Expanded) true else defaultExpanded)
    // Screen content gets nearly every piece of state built above. The shoutcast and saved states
    // are widened to MutableState<Any?> to fit its parameters.
    val screenContent = Y.b_2.b(
            1548461937, composer,
            ScreenContentLambda(
                scaffoldState, scope, isPlaying, isBuffering, onPlayClick, onNextClick, changed, onStopClick,
                stationTitle, shoutcastState as MutableState<Any?>, savedState as MutableState<Any?>, context, modalSheetState, layoutInfo, changed2,
                repository, onStationClick, stationState, titleValue, route, flagEnabled, drawerState,
                searchWidgetState, onTextChange, onSearchClose, changed1, searchTextState, onSearchTextChange,
                onSearchTrigger, listState, messageHostState, navHost, windowSize, state, onSettingsClick,
                onImportClick, drawerColors, actions
            )
        )
    // The same drawerState goes to the drawer, the drawer content and the screen content, so any
    // of them can open or close one drawer.
    composer.call {
        ModalNavigationDrawer(
            drawerContent as @Composable () -> Unit, drawerModifier, drawerState, gesturesEnabled,
            content = screenContent as @Composable () -> Unit
        )
    }
    // The restart lambda gets every parameter and the three masks unchanged, whereas
    // settingsBottomSheet ORs 1 into its mask.
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateScope(ScreenRestartLambda(
            context, windowSize, onPlayClick, onStopClick, onNextClick, drawerColors, onImportClick, isPlaying,
            isBuffering, stationTitle, onSearchClick, onTextChange, onSearchClose, onSearchTextChange,
            onSearchTrigger, searchTextState, searchWidgetState, repository, onStationClick, onMessageShown,
            layoutInfo, sharedPreferences, onSettingsClick, changed, changed1, changed2
        ))
    }
}

/** Calls a real composable from this compiled-form code with the caller's composer. */
@Suppress("UNCHECKED_CAST")
private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)

/** `LaunchedEffect(key, block)` with the caller's composer. */
private fun Composer.launchEffect(key: Any?, block: suspend CoroutineScope.() -> Unit) = call { LaunchedEffect(key, block) }
