package app.icons

import android.content.Context
import android.content.res.Configuration
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.actions.StateCallback
import app.animation.Transitions
import app.callbacks.IndexedCallback
import app.compose.ComposeRuntime
import app.compose.Composer
import app.compose.NodeApplier
import app.compose.Slots
import app.compose.StateHolder
import app.coroutines.ScopeImpl
import app.dialog.SheetDialogs
import app.flow.StateCollectors
import app.graphics.ColorValue
import app.graphics.GradientBrush
import app.layout.Arrangements
import app.layout.BoxLayouts
import app.layout.ColumnLayouts
import app.layout.ScaffoldScope
import app.material.HostState
import app.material.RouteCallback
import app.nodes.NodeKeys
import app.player.media.GradientBottomColor
import app.player.media.GradientTopColor
import app.player.media.Shoutcast
import app.player.ui.PlayerLayouts
import app.player.util.ExpansionState
import app.player.util.ScaffoldSheet
import app.compose.ComposeLambda
import app.theme.Palette
import app.ui.Alignments
import app.ui.Modifiers
import app.ui.layout.NavigationCallback
import app.ui.node.NodeFactories

/**
 * Composable body for the main scaffold. The constructor captures every value the body reads, so
 * the same instance can be invoked again on recomposition.
 */
class MainScaffoldContent(
    private val sheetState: ScaffoldSheet,
    private val scope: ScopeImpl,
    private val showTitle: Boolean?,
    private val showBadge: Boolean?,
    private val onSelect: ScreenCallback,
    private val onAddClick: ScreenCallback,
    private val changedFlags: Int,
    private val onSettings: ScreenCallback,
    private val title: String,
    private val listState: StateHolder,
    private val visibleState: StateHolder,
    private val context: Context,
    private val launcher: HostState,
    private val onEmail: NavigationCallback,
    extraFlags: Int,
    private val toolbar: androidx.appcompat.widget.t_2,
    private val onOpen: ScreenCallback,
    private val mutableState: StateHolder,
    private val email: String
) : (ScaffoldScope, Composer, Int) -> Unit {
    override fun invoke(sheetScope: ScaffoldScope, composer: Composer, flags: Int) {
        // flags carries the caller's change bits. Only a masked value of 16, with skipping
        // allowed, skips the whole body. Any other combination recomposes it.
        if (flags and 0x51 == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // This replaceable group wraps the conditional SheetAction. Emitting it or not then
            // cannot shift the slots that follow. end(false) below closes it.
            composer.startReplaceableGroup(1032558941)
            // SheetAction is installed only while the sheet's current value is Expanded. Otherwise
            // the group is left empty.
            val expanded = sheetState.sheet.swipe.current.value == ExpansionState.Expanded
            if (expanded) {
                android.support.v4.media.session.b_2.a(true, SheetAction(scope, sheetState, 0), composer, 6)
            }
            composer.end(false)
            val fillModifier = androidx.compose.foundation.layout.d_2.c
            // A missing top or bottom colour falls back to Palette.defaultBackground, so the brush
            // always gets two stops.
            val topColor = StateCollectors.collect(GradientTopColor.flow, composer).value as ColorValue?
            val top = ColorValue(topColor?.value ?: Palette.defaultBackground)
            val bottomColor = StateCollectors.collect(GradientBottomColor.flow, composer).value as ColorValue?
            val colors = listOf(top, ColorValue(bottomColor?.value ?: Palette.defaultBackground))
            val background = androidx.compose.foundation.a_2.a(
                fillModifier,
                GradientBrush(colors, 0L, 9187343241974906880L, 0)
            )

            // Box node
            val boxPolicy = BoxLayouts.measurePolicy(Alignments.topStart, false)
            // The key hash, locals and materialized modifier are read before startReusableNode,
            // because they describe the node about to be emitted.
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentLocals()
            val boxModifier = Modifiers.materialize(composer, background)
            val constructor = NodeFactories.constructor
            // Nodes can only be emitted into a NodeApplier. Anything else goes through
            // invalidApplier, and the throw ends the branch.
            val validApplier = composer.applier is NodeApplier
            if (!validApplier) {
                ComposeRuntime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A new node is created only while inserting. On later passes the existing node is
            // reused and only its properties are updated.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeFactories.setMeasurePolicy
            ComposeRuntime.applyUpdate(composer, boxPolicy, setMeasurePolicy)
            val setLocals = NodeFactories.setLocals
            ComposeRuntime.applyUpdate(composer, boxLocals, setLocals)
            val setKeyHash = NodeFactories.setKeyHash
            // The key hash is written only when inserting or when it differs from the remembered
            // value.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                NodeKeys.update(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = NodeFactories.setModifier
            ComposeRuntime.applyUpdate(composer, boxModifier, setModifier)

            // Column node
            val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentLocals()
            val columnModifier = Modifiers.materialize(composer, fillModifier)
            // The column reuses the applier check and setters from the box. It nests inside the
            // box, because the box node stays open until the two end(true) calls at the bottom.
            if (!validApplier) {
                ComposeRuntime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposeRuntime.applyUpdate(composer, columnPolicy, setMeasurePolicy)
            ComposeRuntime.applyUpdate(composer, columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                NodeKeys.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            ComposeRuntime.applyUpdate(composer, columnModifier, setModifier)

            // Visibility follows the swipe target rather than the current value. Ordinal 0 shows
            // the header, 1 hides it, and any other ordinal throws.
            val visible = when ((sheetState.sheet.swipe.target.value as ExpansionState).ordinal) {
                0 -> true
                1 -> false
                else -> throw NoWhenBranchMatchedException()
            }
            val enter = Transitions.enter(Alignments.top, 13)
            val exit = Transitions.exit()
            androidx.compose.animation.a_2.c(
                visible, null, enter, exit, null,
                ComposeLambda.remember(
                    1723597420, composer,
                    SheetContent(scope, sheetState, title, showTitle, onAddClick, changedFlags, onSettings, showBadge, onSelect)
                ),
                composer, 1600518
            )
            // Orientation 1 is Configuration.ORIENTATION_PORTRAIT. Every other value, including
            // undefined, takes the landscape branch.
            val orientation = (composer.consume(AndroidCompositionLocals_androidKt.a) as Configuration).orientation
            val empty = Slots.EMPTY
            if (orientation == 1) {
                // Each orientation branch has its own group key. Switching orientation then
                // replaces the slot contents instead of mixing remembered callbacks from both
                // layouts.
                composer.startReplaceableGroup(-1818652295)
                val item = listState.value as Shoutcast?
                val itemAction = ItemAction(toolbar, onOpen, mutableState, listState, 0)
                val collapse = SheetAction(scope, sheetState, 2)
                // Each callback is rebuilt only when its captured input changed or its slot still
                // holds Slots.EMPTY, so the layout receives stable instances. These
                // rememberedValue reads are positional and must keep this order.
                val addChanged = composer.changed(onAddClick)
                var addCallback = composer.rememberedValue()
                if (addChanged || addCallback === empty) {
                    addCallback = IndexedCallback(12, onAddClick)
                    composer.updateRememberedValue(addCallback)
                }
                val settingsChanged = composer.changed(onSettings)
                var settingsCallback = composer.rememberedValue()
                if (settingsChanged || settingsCallback === empty) {
                    settingsCallback = IndexedCallback(13, onSettings)
                    composer.updateRememberedValue(settingsCallback)
                }
                // The state callback captures both holders, so a change to either one recreates
                // it.
                val stateChanged = composer.changed(listState) or composer.changed(visibleState)
                var stateCallback = composer.rememberedValue()
                if (stateChanged || stateCallback === empty) {
                    stateCallback = StateCallback(listState, 29, visibleState)
                    composer.updateRememberedValue(stateCallback)
                }
                // Repacks the caller's change bits into the layout's argument positions, with 8
                // always set. For example, changedFlags 0x100 gives shifted 0, shl 9 masked to
                // 0x20000, shr 3 masked to 0, so the result is 0x20008.
                val shifted = changedFlags shr 15
                PlayerLayouts.portrait(
                    item, itemAction, showTitle, showBadge, collapse, onSelect,
                    addCallback as Function0<*>, settingsCallback as Function0<*>, title, stateCallback as Function0<*>,
                    composer,
                    (0x70000 and (changedFlags shl 9)) or (shifted and 0x1c00 or (shifted and 0x380 or 8)) or
                        (0xe000000 and (changedFlags shr 3))
                )
                composer.end(false)
            } else {
                composer.startReplaceableGroup(-1818650429)
                val item = listState.value as Shoutcast?
                val itemAction = ItemAction(toolbar, onOpen, mutableState, listState, 1)
                val collapse = SheetAction(scope, sheetState, 3)
                val addChanged = composer.changed(onAddClick)
                var addCallback = composer.rememberedValue()
                if (addChanged || addCallback === empty) {
                    addCallback = IndexedCallback(14, onAddClick)
                    composer.updateRememberedValue(addCallback)
                }
                val settingsChanged = composer.changed(onSettings)
                var settingsCallback = composer.rememberedValue()
                if (settingsChanged || settingsCallback === empty) {
                    settingsCallback = IndexedCallback(11, onSettings)
                    composer.updateRememberedValue(settingsCallback)
                }
                // In landscape, the state callback is replaced by a toggle that depends on
                // visibleState alone.
                val visibleChanged = composer.changed(visibleState)
                var toggleCallback = composer.rememberedValue()
                if (visibleChanged || toggleCallback === empty) {
                    toggleCallback = ToggleAction(visibleState, 0)
                    composer.updateRememberedValue(toggleCallback)
                }
                val shifted = changedFlags shr 15
                PlayerLayouts.landscape(
                    item, itemAction, showTitle, showBadge, collapse, onSelect,
                    addCallback as Function0<*>, settingsCallback as Function0<*>, title, toggleCallback as Function0<*>,
                    composer,
                    shifted and 0x1c00 or (shifted and 0x380 or 8) or (changedFlags shl 9 and 0x70000) or
                        (changedFlags shr 3 and 0xe000000)
                )
                composer.end(false)
            }
            // The dialog runs after either branch's group has closed, so its remembered slots sit
            // at the same position in both orientations. visibleState must hold a non-null
            // Boolean, or this cast throws.
            val dialogVisible = visibleState.value as Boolean
            val visibleChanged = composer.changed(visibleState)
            var dismiss = composer.rememberedValue()
            if (visibleChanged || dismiss === empty) {
                dismiss = ToggleAction(visibleState, 1)
                composer.updateRememberedValue(dismiss)
            }
            val contextAction = ContextAction(context, email)
            val currentItem = listState.value as Shoutcast?
            val navigationChanged = composer.changed(onEmail)
            var navigate = composer.rememberedValue()
            if (navigationChanged || navigate === empty) {
                navigate = RouteCallback(onEmail, 3)
                composer.updateRememberedValue(navigate)
            }
            SheetDialogs.render(
                context, launcher, dialogVisible, dismiss as Function0<*>, contextAction, currentItem,
                navigate as Function2<*, *, *>, composer, 262152
            )
            // These close the column node and then the box node, in reverse order of opening.
            composer.end(true)
            composer.end(true)
        }
    }
}
