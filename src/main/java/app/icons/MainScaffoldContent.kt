/*
 * Composes the main bottom-sheet content: a full-size box with a linear gradient made from two
 * observed colours, holding a column with an animated header, the player layout for the current
 * orientation, and the settings bottom sheet. The box and column are emitted as layout nodes by
 * hand through the composer, so their start and end calls must stay paired and in order. Callbacks
 * handed to the player layouts and to the sheet are cached in the composer's remembered slots and
 * rebuilt only when a state or callback they capture changes. The current station comes from
 * listState, and the settings-sheet visibility comes from visibleState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.icons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import android.content.Context
import android.content.res.Configuration
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalConfiguration
import app.music.ui.InvokeWrapperLambda
import app.support.DispatchLambda
import app.ui.util.settingsBottomSheet
import app.material.RouteCallback
import app.player.media.GradientBottomColor
import app.player.media.GradientTopColor
import app.player.media.Shoutcast
import app.player.ui.PlayerLayouts
import app.compose.ComposeLambda
import app.theme.Palette
import kotlinx.coroutines.CoroutineScope
import layout.BoxPolicies
import layout.ColumnPolicies
import state.HolderStates
import storage.StationRepository

/**
 * changedFlags carries the caller's Compose change bits; parts of it are shifted into the flag
 * word passed to the player layouts.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
class MainScaffoldContent(
    private val sheetState: BottomSheetScaffoldState,
    private val scope: CoroutineScope,
    private val showTitle: Boolean?,
    private val showBadge: Boolean?,
    private val onSelect: MainActivityActions,
    private val onAddClick: MainActivityActions,
    private val changedFlags: Int,
    private val onSettings: MainActivityActions,
    private val title: String,
    private val listState: MutableState<*>,
    private val visibleState: MutableState<*>,
    private val context: Context,
    private val modalSheetState: SheetState,
    private val onEmail: ComposeLambda,
    extraFlags: Int,
    private val repository: StationRepository,
    private val onOpen: MainActivityActions,
    private val mutableState: State<*>,
    private val email: String
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(sheetScope: ColumnScope, composer: Composer, flags: Int) {
        // When the masked change bits equal 16 and the composer is skipping, the whole body is
        // skipped.
        if (flags and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The call made only while the sheet is expanded gets its own replaceable group, so
            // its slots are added or removed cleanly when the sheet state flips.
            composer.startReplaceableGroup(1032558941)
            val expanded = sheetState.bottomSheetState.currentValue == BottomSheetValue.Expanded
            if (expanded) {
                android.support.v4.media.session.b_2.a(true, SheetAction(scope, sheetState, 0), composer, 6)
            }
            composer.endReplaceableGroup()
            val fillModifier = Modifier.fillMaxSize()
            // A null colour from either flow falls back to the palette's default background, so
            // the gradient always has two stops.
            val topColor = HolderStates.observeAsState(GradientTopColor.flow, composer).value as Color?
            val top = topColor ?: Palette.defaultBackground
            val bottomColor = HolderStates.observeAsState(GradientBottomColor.flow, composer).value as Color?
            val colors = listOf(top, bottomColor ?: Palette.defaultBackground)
            val background = fillModifier.background(
                Brush.linearGradient(colors)
            )

            // Box node
            val boxPolicy = BoxPolicies.boxPolicy(Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = composer.materialize(background)
            val constructor = ComposeUiNode.Constructor
            val validApplier = composer.applier is Applier<*>
            if (!validApplier) {
                error("Invalid applier")
                throw NullPointerException()
            }
            // Starts the box node: a new node is created while inserting, otherwise the existing
            // one is reused. The node stays open until the final endNode, so the column below
            // becomes its child.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // Updater applies each property to the node only when it differs from the value last
            // set.
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is kept in a slot and applied to the node only when inserting or when
            // it differs from the stored value.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                composer.updateRememberedValue(boxKeyHash)
                composer.apply(boxKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)

            // Column node
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            // The column gets the plain fillMaxSize modifier without the gradient, so only the box
            // paints the background.
            val columnModifier = composer.materialize(fillModifier)
            if (!validApplier) {
                error("Invalid applier")
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(columnKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)

            // A target ordinal of 0 (Collapsed) shows the header and 1 (Expanded) hides it. Using
            // targetValue rather than currentValue makes the header follow where the sheet is
            // heading.
            val visible = when (sheetState.bottomSheetState.targetValue.ordinal) {
                0 -> true
                1 -> false
                else -> throw NoWhenBranchMatchedException()
            }
            val enter = expandVertically(expandFrom = Alignment.Top)
            val exit = shrinkVertically()
            // SheetContent is wrapped in a composableLambda with a fixed key and passed on
            // together with the visibility flag and the expand and shrink transitions.
            androidx.compose.animation.a_2.c(
                visible, null, enter, exit, null,
                composableLambda(
                    composer, 1723597420, true,
                    SheetContent(scope, sheetState, title, showTitle, onAddClick, changedFlags, onSettings, showBadge, onSelect)
                ),
                composer, 1600518
            )
            // Orientation 1 is Configuration.ORIENTATION_PORTRAIT; any other value, including
            // undefined, takes the landscape branch.
            val orientation = (composer.consume(LocalConfiguration) as Configuration).orientation
            val empty = Composer.Empty
            if (orientation == 1) {
                // Each orientation branch has its own group key, so switching orientation replaces
                // the remembered callbacks instead of reusing the other branch's slots.
                composer.startReplaceableGroup(-1818652295)
                val item = listState.value as Shoutcast?
                val itemAction = ItemAction(repository, onOpen, mutableState, listState, 0)
                val collapse = SheetAction(scope, sheetState, 2)
                val addChanged = composer.changed(onAddClick)
                // rememberedValue reads the next slot in order, so the remember blocks must keep
                // this order. A callback is rebuilt when its input changed, or when the slot still
                // holds Composer.Empty on first composition.
                var addCallback = composer.rememberedValue()
                if (addChanged || addCallback === empty) {
                    addCallback = InvokeWrapperLambda(12, onAddClick)
                    composer.updateRememberedValue(addCallback)
                }
                val settingsChanged = composer.changed(onSettings)
                var settingsCallback = composer.rememberedValue()
                if (settingsChanged || settingsCallback === empty) {
                    settingsCallback = InvokeWrapperLambda(13, onSettings)
                    composer.updateRememberedValue(settingsCallback)
                }
                // The portrait state callback captures both listState and visibleState, so a
                // change in either one rebuilds it.
                val stateChanged = composer.changed(listState) or composer.changed(visibleState)
                var stateCallback = composer.rememberedValue()
                if (stateChanged || stateCallback === empty) {
                    stateCallback = DispatchLambda(listState, 29, visibleState)
                    composer.updateRememberedValue(stateCallback)
                }
                // The flag word forwards bits from changedFlags into the callee's slots. For
                // example, changedFlags 0x200 gives 0x40000 from the shl 9 mask and zero from both
                // shr 15 masks and the shr 3 mask; adding the constant 8 makes 0x40008.
                val shifted = changedFlags shr 15
                PlayerLayouts.portrait(
                    item, itemAction, showTitle, showBadge, collapse, onSelect,
                    addCallback as Function0<*>, settingsCallback as Function0<*>, title, stateCallback as Function0<*>,
                    composer,
                    (0x70000 and (changedFlags shl 9)) or (shifted and 0x1c00 or (shifted and 0x380 or 8)) or
                        (0xe000000 and (changedFlags shr 3))
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-1818650429)
                val item = listState.value as Shoutcast?
                val itemAction = ItemAction(repository, onOpen, mutableState, listState, 1)
                val collapse = SheetAction(scope, sheetState, 3)
                val addChanged = composer.changed(onAddClick)
                var addCallback = composer.rememberedValue()
                if (addChanged || addCallback === empty) {
                    addCallback = InvokeWrapperLambda(14, onAddClick)
                    composer.updateRememberedValue(addCallback)
                }
                val settingsChanged = composer.changed(onSettings)
                var settingsCallback = composer.rememberedValue()
                if (settingsChanged || settingsCallback === empty) {
                    settingsCallback = InvokeWrapperLambda(11, onSettings)
                    composer.updateRememberedValue(settingsCallback)
                }
                val visibleChanged = composer.changed(visibleState)
                var toggleCallback = composer.rememberedValue()
                if (visibleChanged || toggleCallback === empty) {
                    // Landscape uses a toggle on visibleState in place of the dispatch callback,
                    // so only visibleState is checked for a change.
                    toggleCallback = ToggleAction(visibleState, 0)
                    composer.updateRememberedValue(toggleCallback)
                }
                // Builds the same flag word as the portrait branch, with the OR terms in a
                // different order.
                val shifted = changedFlags shr 15
                PlayerLayouts.landscape(
                    item, itemAction, showTitle, showBadge, collapse, onSelect,
                    addCallback as Function0<*>, settingsCallback as Function0<*>, title, toggleCallback as Function0<*>,
                    composer,
                    shifted and 0x1c00 or (shifted and 0x380 or 8) or (changedFlags shl 9 and 0x70000) or
                        (changedFlags shr 3 and 0xe000000)
                )
                composer.endReplaceableGroup()
            }
            // The settings sheet is composed after either orientation branch and reads
            // visibleState to decide whether it is shown.
            val dialogVisible = visibleState.value as Boolean
            val visibleChanged = composer.changed(visibleState)
            var dismiss = composer.rememberedValue()
            // The dismiss toggle is cached like the other callbacks and rebuilt only when
            // visibleState changes.
            if (visibleChanged || dismiss === empty) {
                dismiss = ToggleAction(visibleState, 1)
                composer.updateRememberedValue(dismiss)
            }
            // ContextAction is created anew on every composition, unlike the cached callbacks.
            val contextAction = ContextAction(context, email)
            val currentItem = listState.value as Shoutcast
            val navigationChanged = composer.changed(onEmail)
            var navigate = composer.rememberedValue()
            if (navigationChanged || navigate === empty) {
                // onEmail is wrapped in RouteCallback with code 3, and the wrapper is kept until
                // onEmail changes.
                navigate = RouteCallback(onEmail, 3)
                composer.updateRememberedValue(navigate)
            }
            settingsBottomSheet(
                context, modalSheetState, dialogVisible, dismiss as () -> Unit, contextAction, currentItem,
                navigate as (Any?, Any?) -> Unit, composer, 262152
            )
            // The first endNode closes the column and the second closes the box, matching the two
            // startReusableNode calls in reverse order. Removing or reordering either call would
            // unbalance the node tree.
            composer.endNode()
            composer.endNode()
        }
    }
}
