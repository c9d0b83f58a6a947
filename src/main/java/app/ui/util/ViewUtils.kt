package app.ui.util

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.widget.t_2
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.platform.LocalContext
import composition.ComposerImpl
import composition.RuntimeHelpers
import composition.RuntimeToken
import composition.ScopeHolder
import composition.SlotMarkers
import composition.ValueState
import data.CurrentStationSource
import data.MessageFlagSource
import data.PreferenceFlagSource
import data.ShoutcastInfo
import data.TitleSource
import factories.ModifierFactoryLambda
import flows.FlowStates
import inspection.InspectorDefaults
import lambdas.ComposableLambdas
import layout.LayoutInfo
import layout.WindowSizeInfo
import lists.ListStates
import main.BooleanStateEffect
import main.InitialStateLambda
import main.MessageEffect
import main.NavActions
import main.PreferenceEffect
import main.ScreenContentLambda
import main.ScreenRestartLambda
import main.SearchWidgetState
import main.StationLoadEffect
import main.TextAction
import main.UiAction
import modifiers.ModifierComposition
import modifiers.ModifierRoot
import navigation.BackStackEntry
import navigation.NavHost
import navigation.NavigatorEntry
import navsave.NavCreateLambda
import navsave.NavRestoreLambda
import navsave.NavSaveLambda
import network.ConnectionMonitor
import builders.ValueBuilder
import scopes.ScopeImpl
import sheets.SheetScaffoldState
import sheets.SheetStateHolders
import sheets.SheetValue
import sheets.SnackbarController
import sync.Locks
import theme.AppColors
import widgets.BottomSheets
import widgets.DrawerColors
import widgets.DrawerContentLambda
import widgets.MessageHostState
import widgets.NavigationDrawers
import java.util.Arrays
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import app.icons.ContextAction
import app.music.ui.InvokeWrapperLambda
import app.music.ui.MusicSheetContent
import app.player.media.Shoutcast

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
        val closeChanged = composer.changed(closeSettings)
        var dismiss = composer.rememberedValue()
        // The dismiss lambda is rebuilt only when closeSettings changes, so the sheet gets a
        // stable callback across recompositions.
        if (closeChanged || dismiss == Composer.Empty) {
            dismiss = InvokeWrapperLambda(21, closeSettings)
            composer.updateRememberedValue(dismiss)
        }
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
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // The restart block re-calls this function with the caller's original changed value.
        restartScope.updateScope { c, _ -> settingsBottomSheet(
            context, bottomSheetState, visible, closeSettings, settingsHandler, currentShoutcast,
            createShortcut, c, changed or 1
        ) }
    }
}

fun mainScreen(
    context: Context?,
    windowSize: WindowSizeInfo?,
    onPlayClick: UiAction?,
    onStopClick: UiAction?,
    onNextClick: UiAction?,
    drawerColors: DrawerColors?,
    onImportClick: UiAction?,
    isPlaying: Boolean?,
    isBuffering: Boolean?,
    stationTitle: String?,
    onSearchClick: UiAction?,
    onTextChange: TextAction?,
    onSearchClose: UiAction?,
    onSearchTextChange: TextAction?,
    onSearchTrigger: UiAction?,
    searchTextState: String,
    searchWidgetState: SearchWidgetState,
    myDbManager: t_2,
    onStationClick: UiAction?,
    onMessageShown: UiAction?,
    layoutInfo: LayoutInfo?,
    sharedPreferences: SharedPreferences,
    onSettingsClick: UiAction?,
    composer: ComposerImpl,
    changed: Int,
    changed1: Int,
    changed2: Int
) {
    val empty = SlotMarkers.empty
    val defaultExpanded = false
    composer.startRestartGroup(1905024723)
    val modifier = ModifierRoot.instance
    val navigators = arrayOf<NavigatorEntry>()
    composer.startReplaceGroup(-312215566)
    val localContext = composer.consume(LocalContext) as Context
    val saveKeys = Arrays.copyOf(navigators, 0)
    val saveLambda = NavSaveLambda.instance
    val restoreLambda = NavRestoreLambda(localContext, 0)
    val navHost = com.bumptech.glide.c_2.U(
        saveKeys, ValueBuilder(saveLambda, restoreLambda), NavCreateLambda(localContext, 0), composer, 72, 4
    ) as NavHost
    composer.end(false)
    // Remembered slots are read by position. Adding, removing, reordering or making conditional
    // any rememberedValue/updateRememberedValue call in this function moves every later read onto
    // the wrong slot.
    var scopeHolder = composer.rememberedValue()
    if (scopeHolder == empty) {
        val compositionScope = RuntimeHelpers.createCompositionScope(composer)
        val holder = ScopeHolder(compositionScope)
        composer.updateRememberedValue(holder)
        scopeHolder = holder
    }
    val coroutineScope = (scopeHolder as ScopeHolder).scope
    val drawerState = NavigationDrawers.rememberDrawerState(composer)
    composer.startReplaceGroup(-120375203)
    val backStackState = RuntimeHelpers.collectAsState(navHost.backStackFlow, null, null, composer, 56, 2)
    composer.end(false)
    val backStackEntry = backStackState.getValue() as BackStackEntry?
    val route = backStackEntry?.destination?.route ?: "home"
    val navChanged = composer.changed(navHost)
    var navActions = composer.rememberedValue()
    if (navChanged || navActions == empty) {
        navActions = NavActions(navHost)
        composer.updateRememberedValue(navActions)
    }
    val actions = navActions as NavActions
    var sheetState = SheetStateHolders.remember(composer)
    // This group stays open across the snackbar and scaffold groups and is closed by the end call
    // after the scaffold is remembered. Every start must stay paired with its end in this order.
    composer.startReplaceGroup(-1022285988)
    if ((2 and 1) != 0) {
        sheetState = SheetStateHolders.remember(composer)
    }
    composer.startReplaceGroup(-492369756)
    var snackbar = composer.rememberedValue()
    if (snackbar == empty) {
        snackbar = SnackbarController()
        Locks.create()
        RuntimeHelpers.stateOf(null, RuntimeToken.structuralPolicy)
        composer.updateRememberedValue(snackbar)
    }
    composer.end(false)
    val snackbarController = snackbar as SnackbarController
    composer.startReplaceGroup(511388516)
    val scaffoldChanged = composer.changed(sheetState) or composer.changed(snackbarController)
    var scaffold = composer.rememberedValue()
    if (scaffoldChanged || scaffold == empty) {
        scaffold = SheetScaffoldState(sheetState, snackbarController)
        composer.updateRememberedValue(scaffold)
    }
    composer.end(false)
    val scaffoldState = scaffold as SheetScaffoldState
    composer.end(false)
    val modalSheetState = BottomSheets.rememberSheetState(composer, 6, 2)
    val savedState = com.bumptech.glide.c_2.U(arrayOf<Any>(), null, InitialStateLambda.instance, composer, 3080, 6) as ValueState
    var intState = composer.rememberedValue()
    if (intState == empty) {
        intState = RuntimeHelpers.intStateOf(0)
        composer.updateRememberedValue(intState)
    }
    val state = intState as ParcelableSnapshotMutableIntState
    val monitor = ConnectionMonitor(context)
    val initial = true
    // The connection is treated as available until the monitor's flow emits.
    val connectedState = RuntimeHelpers.collectAsState(monitor.available, initial, null, composer, 56, 2)
    val connected = connectedState.getValue() as Boolean
    val connectedChanged = composer.changed(connectedState)
    var connectedEffect = composer.rememberedValue()
    if (connectedChanged || connectedEffect == empty) {
        connectedEffect = BooleanStateEffect(connectedState, null)
        composer.updateRememberedValue(connectedEffect)
    }
    // The effect is keyed on connected, so it restarts whenever connectivity flips.
    RuntimeHelpers.launchEffect(composer, connected, connectedEffect as Function2<Any?, Any?, Any?>)
    val flagValue = FlowStates.collect(PreferenceFlagSource.flow, composer).getValue() as Boolean?
    val flagEnabled = flagValue ?: false
    val listState = ListStates.remember(composer)
    val stationState = FlowStates.collect(CurrentStationSource.flow, composer)
    val titleValue = FlowStates.collect(TitleSource.flow, composer).getValue() as String?
    var shoutcast = composer.rememberedValue()
    if (shoutcast == empty) {
        shoutcast = RuntimeHelpers.stateOf(ShoutcastInfo("", "", "", "", "", ""), RuntimeToken.structuralPolicy)
        composer.updateRememberedValue(shoutcast)
    }
    val shoutcastState = shoutcast as ValueState
    RuntimeHelpers.launchEffect(composer, flagEnabled, PreferenceEffect(sharedPreferences, null))
    // This effect restarts whenever the collected station value changes.
    RuntimeHelpers.launchEffect(
        composer, stationState.getValue() as String?,
        StationLoadEffect(stationState, myDbManager, shoutcastState, null)
    )
    var messageHost = composer.rememberedValue()
    if (messageHost == empty) {
        messageHost = MessageHostState()
        composer.updateRememberedValue(messageHost)
    }
    val messageHostState = messageHost as MessageHostState
    val messageValue = FlowStates.collect(MessageFlagSource.flow, composer).getValue() as Boolean?
    val showMessage = messageValue ?: false
    val scope = coroutineScope as ScopeImpl
    RuntimeHelpers.launchEffect(
        composer, showMessage,
        MessageEffect(showMessage, scope, messageHostState, context, onMessageShown, null)
    )
    val drawerContent = ComposableLambdas.create(
        -1914843412, composer,
        DrawerContentLambda(route, onSearchClick, changed1, actions, onTextChange, onSearchClose, scope, drawerState)
    )
    val drawerModifier = ModifierComposition.composed(modifier, InspectorDefaults.noInfo, ModifierFactoryLambda(3, 1))
    // Drawer gestures are disabled while the bottom sheet is expanded
    val gesturesEnabled = !(if (scaffoldState.sheetState.anchoredState.currentValue.getValue() == SheetValue.Expanded) true else defaultExpanded)
    NavigationDrawers.modalDrawer(
        drawerContent, drawerModifier, drawerState, gesturesEnabled, 0L,
        ComposableLambdas.create(
            1548461937, composer,
            ScreenContentLambda(
                scaffoldState, scope, isPlaying, isBuffering, onPlayClick, onNextClick, changed, onStopClick,
                stationTitle, shoutcastState, savedState, context, modalSheetState, layoutInfo, changed2,
                myDbManager, onStationClick, stationState, titleValue, route, flagEnabled, drawerState,
                searchWidgetState, onTextChange, onSearchClose, changed1, searchTextState, onSearchTextChange,
                onSearchTrigger, listState, messageHostState, navHost, windowSize, state, onSettingsClick,
                onImportClick, drawerColors, actions
            )
        ),
        composer, 196614
    )
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = ScreenRestartLambda(
            context, windowSize, onPlayClick, onStopClick, onNextClick, drawerColors, onImportClick, isPlaying,
            isBuffering, stationTitle, onSearchClick, onTextChange, onSearchClose, onSearchTextChange,
            onSearchTrigger, searchTextState, searchWidgetState, myDbManager, onStationClick, onMessageShown,
            layoutInfo, sharedPreferences, onSettingsClick, changed, changed1, changed2
        )
    }
}
