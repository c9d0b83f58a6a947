/*
 * Builds pieces of a Compose UI by driving a Composer directly: a cached play-circle vector icon,
 * one row of a station list, a settings screen, a sleep-timer screen, and a helper that picks the
 * minutes-label string for a count. Each composable method opens a restart group and emits layout
 * nodes by hand. For each node it creates or reuses the node, sets the measure policy, composition
 * locals, key hash and modifier, and closes nodes with endNode in reverse order. At the end it
 * registers itself through updateScope so it can run again with the same arguments. State comes
 * from LiveData observed through HolderStates (current station, timer running, minutes remaining),
 * from flows on a SettingsStore, and from values remembered in the composer's slot table.
 * sleepTimerScreen calls minutesLabel for its status line, and getPlayCircle keeps its result in
 * the static playCircleIcon field.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.div.engine

import android.content.Context
import android.content.res.Configuration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Applier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import M.C0_2
import M.L2_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import coil.request.ImageRequest
import playback.CurrentStationState

import resources.StringResources as ComposeHelpers

import app.icons.ToggleAction as DialogToggleLambda

import divhelpers.DivHelpers

import helpers.InlineHelpers

import imageui.AsyncImages

import app.music.ui.MusicItemAction as FavoriteClickLambda
import app.music.ui.InvokeWrapperLambda

import layout.BoxPolicies
import layout.ColumnPolicies
import layout.RowPolicies
import layout.RowWeights

import lists.LazyLists

import material.MaterialDefaults
import material.SliderColorSet
import material.Sliders
import material.TimerSwitchLambda
import material.ViewStateDefaults

import measure.IconContentLambda

import app.player.media.Shoutcast
import player.SleepTimerMinutes
import playback.TimerRunningState

import runtime.PathBuilder
import runtime.RuntimeHelpers

import settings.SettingsStore

import app.icons2.PreferenceToggleHandler as ColumnsSavedLambda
import app.icons.DefaultFalseProvider
import settingsui.SettingsContent

import sliders.SliderValueLambda

import app.theme.AppColors

import material.TextComposables as TitleText
import state.HolderStates
import vector.ImageVectorBuilder

abstract class DivUtils {

    companion object {
        /** Cached "Filled.PlayCircle" icon. */
        @JvmField
        var playCircleIcon: ImageVector? = null

        /**
         * Builds the icon on the first call and stores it in playCircleIcon, and later calls
         * return that same ImageVector. Because the field is a public var, setting it back to null
         * makes the next call build the icon again, and assigning another vector makes this method
         * return that one instead.
         */
        @JvmStatic
        fun getPlayCircle(): ImageVector {
            // The field is copied into a local, so the null check and the return read the same
            // reference.
            val cached = playCircleIcon
            if (cached != null) {
                return cached
            }
            // The path coordinates below assume a 24-unit square, matching the four 24.0f
            // arguments.
            val builder = ImageVectorBuilder("Filled.PlayCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = SolidColor(Color.Black)
            val path = PathBuilder(11)
            // First subpath: it starts at the top (12,2) and curves to the left point (2,12). The
            // relative (10,10) ends at the bottom (12,22), the relative (10,-10) ends at the right
            // (22,12), and the last curve returns to (12,2). This gives a closed circle of radius
            // 10 around (12,12).
            path.moveTo(12.0f, 2.0f)
            path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
            path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
            path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
            path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
            path.close()
            // Second subpath: a triangle from (9.5,16.5) up 9 units to (9.5,7.5), then by (7,4.5)
            // to (16.5,12), and back to the start. It points right and sits inside the circle.
            path.moveTo(9.5f, 16.5f)
            path.verticalLineToRelative(-9.0f)
            path.lineToRelative(7.0f, 4.5f)
            path.lineTo(9.5f, 16.5f)
            path.close()
            // The circle is traced top, left, bottom, right, and the triangle bottom-left,
            // top-left, right, so the two run in opposite directions. Under a non-zero fill rule
            // the triangle therefore shows as a hole in the black disc. Both subpaths share the
            // single SolidColor fill.
            ImageVectorBuilder.addPath(builder, path.nodes, fill)
            val icon = builder.build()
            // Cached before returning, so the path building above runs only while the field is
            // null.
            playCircleIcon = icon
            return icon
        }

        /**
         * Emits one station row: an outer clickable box, then a row holding a spacer, the item's
         * artwork, another spacer, and an inner row with the name column and the favourite
         * control. Tapping the box calls onClick, and favoriteClickItem goes to the favourite
         * control together with musicItem. The changed mask is never checked for skipping, so the
         * body runs in full each time this scope recomposes; changed is only forwarded on restart.
         */
        @JvmStatic
        @OptIn(InternalComposeApi::class)
        fun musicListItem(
            musicItem: Shoutcast,
            onClick: () -> Unit,
            favoriteClickItem: (Any?, Any?) -> Any?,
            composer: Composer,
            changed: Int
        ) {
            // Opens the restart group that endRestartGroup closes at the end. Every node started
            // in between must be ended before that call, or the group nesting breaks.
            composer.startRestartGroup(943339335)
            val modifier = Modifier
            val rowModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), 75f)
            // The row is highlighted when its name equals the name of the station that plays.
            val background = if (musicItem.name == HolderStates.observeAsState(CurrentStationState.liveData, composer).value) AppColors.HIGHLIGHT else AppColors.BACKGROUND
            val rectangle = RectangleShape
            val backgroundModifier = androidx.compose.foundation.a_2.b(rowModifier, background, rectangle)
            // Reads the remembered click wrapper. It is rebuilt only when composer.changed reports
            // a new onClick instance or the slot still holds Composer.Empty on first composition,
            // so later recompositions hand the same object to the clickable modifier.
            val onClickChanged = composer.changed(onClick)
            var clickAction = composer.rememberedValue()
            if (onClickChanged || clickAction === Composer.Empty) {
                clickAction = InvokeWrapperLambda(5, onClick)
                composer.updateRememberedValue(clickAction)
            }
            @Suppress("UNCHECKED_CAST")
            val clickableModifier = androidx.compose.foundation.a_2.f(backgroundModifier, false, null, clickAction as () -> Unit, 7)
            val boxPolicy = BoxPolicies.boxPolicy(Alignment.TopStart, false)
            // The key hash and locals map are read before startReusableNode, so they describe this
            // call's position, and the setters below store them on the node.
            val boxHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            // materialize expands composed modifiers in the chain against the current composition,
            // so the node receives a resolved Modifier rather than factory elements.
            val boxModifier = composer.materialize(clickableModifier)
            val constructor = NodeSetters.CONSTRUCTOR
            val hasApplier = composer.applier is Applier<*>
            // These nodes can only be emitted into an Applier.
            if (!hasApplier) {
                RuntimeHelpers.invalidApplier()
            }
            // Every node in this file follows this sequence. It calls startReusableNode, then
            // createNode when the composer is inserting new content or useNode to take the
            // existing node on recomposition, then applies the setters, and later calls endNode.
            // Changing the order, or dropping an endNode, shifts every later sibling onto the
            // wrong node.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
            // The setters are applied as measure policy, locals, key hash, modifier, and every
            // node here repeats that order.
            RuntimeHelpers.setNodeValue(composer, boxPolicy, setMeasurePolicy)
            val setLocals = NodeSetters.SET_LOCALS
            RuntimeHelpers.setNodeValue(composer, boxLocals, setLocals)
            val setKeyHash = NodeSetters.SET_KEY_HASH
            // The key hash is written when the node is new, or when the remembered value differs
            // from the current hash. On recomposition at an unchanged position the comparison is
            // equal and the write is skipped.
            if (composer.inserting || composer.rememberedValue() != boxHash) {
                InlineHelpers.updateKeyHash(boxHash, composer, boxHash, setKeyHash)
            }
            val setModifier = NodeSetters.SET_MODIFIER
            RuntimeHelpers.setNodeValue(composer, boxModifier, setModifier)

            val rowAlignment = Alignment.CenterVertically
            val fillWidth = androidx.compose.foundation.layout.d_2.c
            val spacing = 4f
            val rowPaddingModifier = androidx.compose.foundation.layout.a_2.i(fillWidth, spacing, spacing)
            val rowArrangement = Arrangement.Start
            val rowPolicy = RowPolicies.rowPolicy(rowArrangement, rowAlignment, composer, 48)
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materialize(rowPaddingModifier)
            // The applier check for this and the inner nodes reuses the hasApplier result taken
            // for the outer box.
            if (!hasApplier) {
                RuntimeHelpers.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.setNodeValue(composer, rowPolicy, setMeasurePolicy)
            RuntimeHelpers.setNodeValue(composer, rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                InlineHelpers.updateKeyHash(rowHash, composer, rowHash, setKeyHash)
            }
            RuntimeHelpers.setNodeValue(composer, rowMaterialized, setModifier)
            w.e_2.b(composer, androidx.compose.foundation.layout.d_2.k(modifier, spacing))
            // Builds a Coil ImageRequest from the context consumed from LocalContext, using the
            // item's image as data. A new request object is built each time this row's body runs.
            val requestBuilder = ImageRequest.Builder(composer.consume(LocalContext) as Context)
            requestBuilder.data(musicItem.image)
            val request = requestBuilder.build()
            val imageModifier = androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.k(modifier, 60f))
            val cornerRadius = 2f
            // The artwork modifier is given a 2-dp RoundedCornerShape and
            // AppColors.ARTWORK_BACKGROUND on a RectangleShape. The third argument is derived from
            // a resource id through the composer.
            AsyncImages.asyncImage(
                request,
                androidx.compose.foundation.a_2.b(
                    androidx.appcompat.app.a_2.o(imageModifier, RoundedCornerShape(Dp(cornerRadius))),
                    AppColors.ARTWORK_BACKGROUND,
                    rectangle
                ),
                com.google.android.play.core.appupdate.b_2.p0(2131230799, composer), null, composer, 0, 65512
            )
            w.e_2.b(composer, androidx.compose.foundation.layout.d_2.k(modifier, spacing))

            // The inner row is top-aligned and holds two children in order: the name column and
            // the favourite control.
            val innerRowPolicy = RowPolicies.rowPolicy(rowArrangement, Alignment.Top, composer, 0)
            val innerRowHash = composer.compoundKeyHash
            val innerRowLocals = composer.currentCompositionLocalMap
            val innerRowModifier = composer.materialize(modifier)
            if (!hasApplier) {
                RuntimeHelpers.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.setNodeValue(composer, innerRowPolicy, setMeasurePolicy)
            RuntimeHelpers.setNodeValue(composer, innerRowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != innerRowHash) {
                InlineHelpers.updateKeyHash(innerRowHash, composer, innerRowHash, setKeyHash)
            }
            RuntimeHelpers.setNodeValue(composer, innerRowModifier, setModifier)

            val columnModifier = androidx.compose.foundation.layout.a_2.i(RowWeights.weightOne(), 8f, 3f)
            // The name column centres its children vertically with Arrangement.Center and aligns
            // them to the start.
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangement.Center, Alignment.Start, composer, 6)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(columnModifier)
            if (!hasApplier) {
                RuntimeHelpers.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.setNodeValue(composer, columnPolicy, setMeasurePolicy)
            RuntimeHelpers.setNodeValue(composer, columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                InlineHelpers.updateKeyHash(columnHash, composer, columnHash, setKeyHash)
            }
            RuntimeHelpers.setNodeValue(composer, columnMaterialized, setModifier)
            w.e_2.b(composer, androidx.compose.foundation.layout.d_2.k(modifier, cornerRadius))
            // musicItem.name is passed with FontWeight.SemiBold and a 16 sp TextStyle coloured
            // AppColors.CONTENT, after a spacer built from the 2f cornerRadius value.
            L2_2.b(
                musicItem.name, modifier, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 1, false, 2, 0, null,
                TextStyle(color = AppColors.CONTENT, fontSize = 16.sp),
                composer, 196656, 1575984, 55260
            )
            // Closes the name column, so the favourite control emitted next becomes its sibling
            // inside the inner row.
            composer.endNode()
            val favoriteModifier = modifier.alpha(androidx.appcompat.app.a_2.z(0, composer))
            // FavoriteClickLambda bundles musicItem with favoriteClickItem, and IconContentLambda
            // gets musicItem, so both the handler and the content belong to this row's item.
            C0_2.f(
                FavoriteClickLambda(musicItem, favoriteClickItem, 3), favoriteModifier, false, null, null,
                Y.b_2.b(1307968689, composer, IconContentLambda(15, musicItem)), composer, 24576
            )
            // The endNode calls unwind in reverse: first the inner row, then a trailing spacer
            // inside the row, then the row, and last the outer box.
            composer.endNode()
            w.e_2.b(composer, androidx.compose.foundation.layout.d_2.k(modifier, spacing))
            composer.endNode()
            composer.endNode()
            // endRestartGroup returns a scope only when this call has to be restartable. The
            // lambda then re-runs musicListItem with the same arguments and with bit 0 of changed
            // set before updateChangedFlags rewrites the mask.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> musicListItem(musicItem, onClick, favoriteClickItem, c, RuntimeHelpers.updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Shows the settings list. It collects six settings flows and reports the keep-screen-on
         * value to onScreenState. It also opens at most one column-count dialog, portrait or
         * landscape, according to two remembered Boolean flags.
         */
        @JvmStatic
        fun settingsScreen(onScreenState: (Boolean) -> Unit, composer: Composer, changed: Int) {
            composer.startRestartGroup(-73668339)
            // Builds the dirty mask for onScreenState. If the caller left bits 1–3 of changed as
            // zero, changedInstance decides the value: 4 if the lambda is a new instance, 2 if it
            // is the same. Example: changed 0 and the same lambda gives dirty 2, and 2 and 0xb
            // equals 2, so the body is skipped while the composer is skipping. A new lambda gives
            // dirty 4, and 4 and 0xb equals 0, so the body runs.
            val dirty = if ((changed and 0xe) == 0) (if (composer.changedInstance(onScreenState)) 4 else 2) or changed else changed
            if ((dirty and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val background = Color.White
                val content = Color.Black
                // Colours are fixed here (white background, black content, gray for one slot)
                // rather than taken from a theme.
                val viewState = ViewStateDefaults.colors(background, content, content, Color.Gray, content, composer, 456)
                val accent = AppColors.ACCENT
                val inactive = AppColors.INACTIVE
                val switchColors = MaterialDefaults.switchColors(content, accent, inactive, AppColors.TRACK, inactive, composer)
                val context = composer.consume(LocalContext) as Context
                // A SettingsStore is constructed from the current context each time the body runs.
                // The flows below are read from that object.
                val settings = SettingsStore(context)
                // Each collectAsState holds its given initial value until the flow emits:
                // keepScreenOn false, stationImages true, autoplay false, fourthSwitch false. The
                // later column counts start at 4 and 6.
                val keepScreenOn = RuntimeHelpers.collectAsState(settings.keepScreenOn, false, null, composer, 56, 2)
                val keepScreenOnValue = keepScreenOn.value as Boolean
                // onScreenState is called during composition, each time the body runs. The first
                // call can therefore pass the initial false before the stored value arrives, and a
                // later pass then reports the real one.
                onScreenState(keepScreenOnValue)
                val stationImages = RuntimeHelpers.collectAsState(settings.stationImages, true, null, composer, 56, 2)
                val autoplay = RuntimeHelpers.collectAsState(settings.autoplay, false, null, composer, 56, 2)
                val fourthSwitch = RuntimeHelpers.collectAsState(settings.fourthSwitch, false, null, composer, 56, 2)
                // The two dialog flags are separate MutableState objects read as Boolean below.
                // They are also handed to SettingsContent, and the dialog callbacks receive them
                // through DialogToggleLambda.
                val portraitDialogShown = com.bumptech.glide.c_2.U(arrayOf<Any>(), null, DefaultFalseProvider, composer, 3080, 6) as MutableState<Any?>
                val landscapeDialogShown = com.bumptech.glide.c_2.U(arrayOf<Any>(), null, DefaultFalseProvider, composer, 3080, 6) as MutableState<Any?>
                val portraitColumns = RuntimeHelpers.collectAsState(settings.portraitColumns, 4, null, composer, 56, 2)
                val landscapeColumns = RuntimeHelpers.collectAsState(settings.landscapeColumns, 6, null, composer, 56, 2)
                val empty = Composer.Empty
                // Only one dialog is shown: if both flags are true, the portrait branch wins. Each
                // of the three branches uses its own replace-group key, so switching branches
                // replaces the group's slots instead of reusing the other branch's remembered
                // lambdas.
                if (portraitDialogShown.value as Boolean) {
                    composer.startReplaceGroup(-1980357029)
                    // Dismiss and confirm each take one remembered slot, in this order. Swapping
                    // them would make each read the other's stored lambda on recomposition.
                    val dismissChanged = composer.changed(portraitDialogShown)
                    var dismiss = composer.rememberedValue()
                    if (dismissChanged || dismiss === empty) {
                        dismiss = DialogToggleLambda(portraitDialogShown, 2)
                        composer.updateRememberedValue(dismiss)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onDismiss = dismiss as () -> Unit
                    val confirmChanged = composer.changed(portraitDialogShown)
                    var confirm = composer.rememberedValue()
                    if (confirmChanged || confirm === empty) {
                        confirm = DialogToggleLambda(portraitDialogShown, 3)
                        composer.updateRememberedValue(confirm)
                    }
                    @Suppress("UNCHECKED_CAST")
                    SliderDialog(
                        onDismiss, confirm as () -> Unit, ComposeHelpers.stringResource(2131820820, composer), 1, 6,
                        (portraitColumns.value as Number).toInt(), ColumnsSavedLambda(settings, 0), composer, 27648
                    )
                    composer.endReplaceGroup()
                } else if (landscapeDialogShown.value as Boolean) {
                    composer.startReplaceGroup(-1980356406)
                    val dismissChanged = composer.changed(landscapeDialogShown)
                    var dismiss = composer.rememberedValue()
                    if (dismissChanged || dismiss === empty) {
                        dismiss = DialogToggleLambda(landscapeDialogShown, 4)
                        composer.updateRememberedValue(dismiss)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onDismiss = dismiss as () -> Unit
                    val confirmChanged = composer.changed(landscapeDialogShown)
                    var confirm = composer.rememberedValue()
                    if (confirmChanged || confirm === empty) {
                        confirm = DialogToggleLambda(landscapeDialogShown, 5)
                        composer.updateRememberedValue(confirm)
                    }
                    @Suppress("UNCHECKED_CAST")
                    SliderDialog(
                        onDismiss, confirm as () -> Unit, ComposeHelpers.stringResource(2131820820, composer), 3, 10,
                        (landscapeColumns.value as Number).toInt(), ColumnsSavedLambda(settings, 1), composer, 27648
                    )
                    composer.endReplaceGroup()
                } else {
                    // An empty group keeps the group structure balanced when neither dialog is
                    // open.
                    composer.startReplaceGroup(-1980355809)
                    composer.endReplaceGroup()
                }
                // SettingsContent receives every collected state, both dialog flags, the colour
                // sets and the SettingsStore, so the list items render and change the settings
                // from these objects.
                LazyLists.lazyColumn(
                    androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.d_2.c, 0.0f, 0.0f, 0.0f, 75f, 7),
                    null, null, false, null, null, null, false,
                    SettingsContent(
                        viewState, autoplay, settings, switchColors, portraitDialogShown, landscapeDialogShown,
                        portraitColumns, landscapeColumns, stationImages, keepScreenOn, fourthSwitch
                    ),
                    composer, 6
                )
            }
            // The restart lambda calls settingsScreen again with the same onScreenState and bit 0
            // of changed set.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> settingsScreen(onScreenState, c, RuntimeHelpers.updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Shows the sleep-timer screen: a title, a status line with the on/off switch, a minutes
         * slider and tick labels for 1, 60 and 120. Unlike the other methods, changed comes before
         * composer here, and the restart lambda keeps that order.
         */
        @JvmStatic
        fun sleepTimerScreen(changed: Int, composer: Composer) {
            composer.startRestartGroup(-2043515666)
            // With no parameter besides the mask, a zero changed while the composer is skipping is
            // enough to reuse the previous output.
            if (changed == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val orientation = (composer.consume(LocalConfiguration) as Configuration).orientation
                val context = composer.consume(LocalContext) as Context
                val content = Color.Black
                val accent = AppColors.ACCENT
                val inactive = AppColors.INACTIVE
                val switchColors = MaterialDefaults.switchColors(content, accent, inactive, AppColors.TRACK, inactive, composer)
                val sliderColors = SliderColorSet(content, accent, accent, inactive, inactive, accent, accent, accent, inactive, inactive)
                // The running flag comes from LiveData and is null until the first value. Null is
                // treated as false, so the screen starts in the not-running layout.
                val timerActive = HolderStates.observeAsState(TimerRunningState.liveData, composer).value as Boolean?
                val enabled: Boolean = timerActive ?: false
                // The slider value is remembered with no key: it starts at 15.0f on first
                // composition and keeps whatever the user set across recompositions.
                // structuralEqualityPolicy means writing an equal value does not invalidate
                // readers.
                var sliderState = composer.rememberedValue()
                val empty = Composer.Empty
                if (sliderState === empty) {
                    sliderState = mutableStateOf<Any?>(15.0f, structuralEqualityPolicy())
                    composer.updateRememberedValue(sliderState)
                }
                val sliderValue = sliderState as MutableState<Any?>
                // Remaining minutes also come from LiveData, and null becomes 0.
                val remaining = HolderStates.observeAsState(SleepTimerMinutes.REMAINING, composer).value as Int?
                val remainingMinutes: Int = remaining ?: 0
                val modifier = Modifier
                // The outer column scrolls vertically using a scroll state remembered through
                // DivHelpers, so its position survives recomposition.
                val screenModifier = DivHelpers.verticalScroll(
                    androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.d_2.c, 0.0f, 0.0f, 0.0f, 75f, 7),
                    DivHelpers.rememberScrollState(composer)
                )
                val columnArrangement = Arrangement.Top
                val screenPolicy = ColumnPolicies.columnPolicy(columnArrangement, Alignment.Start, composer, 0)
                val screenHash = composer.compoundKeyHash
                val screenLocals = composer.currentCompositionLocalMap
                val screenMaterialized = composer.materialize(screenModifier)
                val constructor = NodeSetters.CONSTRUCTOR
                val applier = composer.applier
                if (applier !is Applier<*>) {
                    RuntimeHelpers.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                RuntimeHelpers.setNodeValue(composer, screenPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.SET_LOCALS
                RuntimeHelpers.setNodeValue(composer, screenLocals, setLocals)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != screenHash) {
                    InlineHelpers.updateKeyHash(screenHash, composer, screenHash, setKeyHash)
                }
                val setModifier = NodeSetters.SET_MODIFIER
                RuntimeHelpers.setNodeValue(composer, screenMaterialized, setModifier)

                val padding = 16f
                val contentModifier = androidx.compose.foundation.layout.a_2.h(modifier, padding)
                val centerHorizontally = Alignment.CenterHorizontally
                // The content column is padded by 16 and centres each child horizontally, so the
                // title box, status box, slider and label row all share it as parent.
                val contentPolicy = ColumnPolicies.columnPolicy(columnArrangement, centerHorizontally, composer, 54)
                val contentHash = composer.compoundKeyHash
                val contentLocals = composer.currentCompositionLocalMap
                val contentMaterialized = composer.materialize(contentModifier)
                if (applier !is Applier<*>) {
                    RuntimeHelpers.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(composer, contentPolicy, setMeasurePolicy)
                RuntimeHelpers.setNodeValue(composer, contentLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != contentHash) {
                    InlineHelpers.updateKeyHash(contentHash, composer, contentHash, setKeyHash)
                }
                RuntimeHelpers.setNodeValue(composer, contentMaterialized, setModifier)

                // The title sits in its own centred box, built from the same 16 padding value as
                // the content column.
                val titleModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), padding)
                val center = Alignment.Center
                val titlePolicy = BoxPolicies.boxPolicy(center, false)
                val titleHash = composer.compoundKeyHash
                val titleLocals = composer.currentCompositionLocalMap
                val titleMaterialized = composer.materialize(titleModifier)
                if (applier !is Applier<*>) {
                    RuntimeHelpers.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(composer, titlePolicy, setMeasurePolicy)
                RuntimeHelpers.setNodeValue(composer, titleLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != titleHash) {
                    InlineHelpers.updateKeyHash(titleHash, composer, titleHash, setKeyHash)
                }
                RuntimeHelpers.setNodeValue(composer, titleMaterialized, setModifier)
                val title = ComposeHelpers.stringResource(2131820859, composer)
                val bold = FontWeight.Bold
                TitleText.text(
                    title, null, content, com.google.android.play.core.appupdate.b_2.f0(32), null, bold, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 200064, 0, 131026
                )
                composer.endNode()

                // The status box centres its children. The switch box emitted after the status
                // text is nested inside it rather than placed beside it, and the endNode pair
                // further down closes the switch box and then this box.
                val statusModifier = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), padding, 0.0f, 0.0f, 0.0f, 14
                )
                val statusPolicy = BoxPolicies.boxPolicy(center, false)
                val statusHash = composer.compoundKeyHash
                val statusLocals = composer.currentCompositionLocalMap
                val statusMaterialized = composer.materialize(statusModifier)
                if (applier !is Applier<*>) {
                    RuntimeHelpers.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(composer, statusPolicy, setMeasurePolicy)
                RuntimeHelpers.setNodeValue(composer, statusLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != statusHash) {
                    InlineHelpers.updateKeyHash(statusHash, composer, statusHash, setKeyHash)
                }
                RuntimeHelpers.setNodeValue(composer, statusMaterialized, setModifier)
                // The replace group isolates the branch that calls stringResource with the
                // composer. Only the running branch makes that call, so the group keeps slot usage
                // apart from the other branch.
                composer.startReplaceGroup(1634109524)
                val status: String
                // When the timer is off, the slider value is shown truncated. Example: 15.7
                // becomes "15", and minutesLabel(15) has last digit 5 and so returns resource
                // 2131820782. When the timer is on, resource 2131820712, the remaining minutes and
                // their label are joined with single spaces.
                if (!enabled) {
                    status = (sliderValue.value as Number).toFloat().toInt().toString() + " " +
                        minutesLabel(context, (sliderValue.value as Number).toFloat().toInt())
                } else {
                    status = ComposeHelpers.stringResource(2131820712, composer) + " " + remainingMinutes + " " +
                        minutesLabel(context, remainingMinutes)
                }
                composer.endReplaceGroup()
                TitleText.text(
                    status, modifier, content, com.google.android.play.core.appupdate.b_2.f0(22), null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 3504, 0, 131056
                )
                val switchRowWidth = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                val smallPadding = 8f
                val switchBoxModifier = androidx.compose.foundation.layout.a_2.j(switchRowWidth, smallPadding, 0.0f, 2)
                val switchPolicy = BoxPolicies.boxPolicy(Alignment.CenterEnd, false)
                val switchHash = composer.compoundKeyHash
                val switchLocals = composer.currentCompositionLocalMap
                val switchMaterialized = composer.materialize(switchBoxModifier)
                if (applier !is Applier<*>) {
                    RuntimeHelpers.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(composer, switchPolicy, setMeasurePolicy)
                RuntimeHelpers.setNodeValue(composer, switchLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != switchHash) {
                    InlineHelpers.updateKeyHash(switchHash, composer, switchHash, setKeyHash)
                }
                RuntimeHelpers.setNodeValue(composer, switchMaterialized, setModifier)
                // The switch shows the running flag. Its handler receives the context, the tag 16
                // and the slider state, so the chosen minutes are available when it fires.
                androidx.compose.material3.a_2.a(
                    enabled, TimerSwitchLambda(context, 16, sliderValue), modifier, null, false, switchColors, null,
                    composer, 384, 88
                )
                composer.endNode()
                composer.endNode()

                // While the timer runs, the slider shows the remaining minutes instead of the
                // user's value and is disabled. The remembered value stays untouched and reappears
                // once the timer stops.
                val sliderPosition = if (enabled) remainingMinutes.toFloat() else (sliderValue.value as Number).toFloat()
                // If 118 is the number of intermediate steps, then 1..120 splits into 119
                // intervals of exactly one minute: (120 − 1) / (118 + 1) = 1.
                val range = 1.0f..120.0f
                val sliderModifier = androidx.compose.foundation.layout.a_2.j(modifier, padding, 0.0f, 2)
                val sliderEnabled = !enabled
                // The change handler is remembered and rebuilt only when the slider state object
                // changes or the slot is empty, so the slider gets the same lambda on each
                // recomposition.
                val sliderChanged = composer.changed(sliderValue)
                var onValueChange = composer.rememberedValue()
                if (sliderChanged || onValueChange === empty) {
                    onValueChange = SliderValueLambda(sliderValue, 1)
                    composer.updateRememberedValue(onValueChange)
                }
                @Suppress("UNCHECKED_CAST")
                Sliders.slider(
                    sliderPosition, onValueChange as (Float) -> Unit, sliderModifier, sliderEnabled, range, 118, null,
                    sliderColors, null, composer, 196992
                )

                // The label row uses Arrangement.SpaceBetween, so its three tick columns sit at
                // the left end, the middle and the right end under the slider.
                val labelsModifier = androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), smallPadding, 0.0f, 2
                )
                val labelsPolicy = RowPolicies.rowPolicy(Arrangement.SpaceBetween, Alignment.Top, composer, 6)
                val labelsHash = composer.compoundKeyHash
                val labelsLocals = composer.currentCompositionLocalMap
                val labelsMaterialized = composer.materialize(labelsModifier)
                if (applier !is Applier<*>) {
                    RuntimeHelpers.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(composer, labelsPolicy, setMeasurePolicy)
                RuntimeHelpers.setNodeValue(composer, labelsLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != labelsHash) {
                    InlineHelpers.updateKeyHash(labelsHash, composer, labelsHash, setKeyHash)
                }
                RuntimeHelpers.setNodeValue(composer, labelsMaterialized, setModifier)

                // Each tick column centres a divider built from tickHeight above its label. The
                // label is offset from the divider by labelTop.
                val firstPolicy = ColumnPolicies.columnPolicy(columnArrangement, centerHorizontally, composer, 48)
                val firstHash = composer.compoundKeyHash
                val firstLocals = composer.currentCompositionLocalMap
                val firstMaterialized = composer.materialize(modifier)
                if (applier !is Applier<*>) {
                    RuntimeHelpers.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(composer, firstPolicy, setMeasurePolicy)
                RuntimeHelpers.setNodeValue(composer, firstLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != firstHash) {
                    InlineHelpers.updateKeyHash(firstHash, composer, firstHash, setKeyHash)
                }
                RuntimeHelpers.setNodeValue(composer, firstMaterialized, setModifier)
                val tickHeight = 10f
                MaterialDefaults.divider(androidx.compose.foundation.layout.d_2.d(modifier, tickHeight), 0.0f, content, composer, 390)
                val labelTop = 5f
                TitleText.text(
                    "  1  ", androidx.compose.foundation.layout.a_2.l(modifier, 0.0f, labelTop, 0.0f, 0.0f, 13), content,
                    com.google.android.play.core.appupdate.b_2.f0(16), null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 3510, 0, 131056
                )
                // Ends the first tick column. The middle and last columns repeat the same node
                // sequence with the labels "60" and "120".
                composer.endNode()

                val middlePolicy = ColumnPolicies.columnPolicy(columnArrangement, centerHorizontally, composer, 48)
                val middleHash = composer.compoundKeyHash
                val middleLocals = composer.currentCompositionLocalMap
                val middleMaterialized = composer.materialize(modifier)
                if (applier !is Applier<*>) {
                    RuntimeHelpers.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(composer, middlePolicy, setMeasurePolicy)
                RuntimeHelpers.setNodeValue(composer, middleLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != middleHash) {
                    InlineHelpers.updateKeyHash(middleHash, composer, middleHash, setKeyHash)
                }
                RuntimeHelpers.setNodeValue(composer, middleMaterialized, setModifier)
                MaterialDefaults.divider(androidx.compose.foundation.layout.d_2.d(modifier, tickHeight), 0.0f, content, composer, 390)
                TitleText.text(
                    "60", androidx.compose.foundation.layout.a_2.l(modifier, 0.0f, labelTop, 0.0f, 0.0f, 13), content,
                    com.google.android.play.core.appupdate.b_2.f0(16), null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 3510, 0, 131056
                )
                composer.endNode()

                val lastPolicy = ColumnPolicies.columnPolicy(columnArrangement, centerHorizontally, composer, 48)
                val lastHash = composer.compoundKeyHash
                val lastLocals = composer.currentCompositionLocalMap
                val lastMaterialized = composer.materialize(modifier)
                if (applier !is Applier<*>) {
                    RuntimeHelpers.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(composer, lastPolicy, setMeasurePolicy)
                RuntimeHelpers.setNodeValue(composer, lastLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != lastHash) {
                    InlineHelpers.updateKeyHash(lastHash, composer, lastHash, setKeyHash)
                }
                RuntimeHelpers.setNodeValue(composer, lastMaterialized, setModifier)
                MaterialDefaults.divider(androidx.compose.foundation.layout.d_2.d(modifier, tickHeight), 0.0f, content, composer, 390)
                TitleText.text(
                    "120", androidx.compose.foundation.layout.a_2.l(modifier, 0.0f, labelTop, 0.0f, 0.0f, 13), content,
                    com.google.android.play.core.appupdate.b_2.f0(16), null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 3510, 0, 131056
                )
                composer.endNode()
                // The three final endNode calls close the label row, the content column and the
                // scrolling screen column, in that order.
                composer.endNode()
                composer.endNode()
                composer.endNode()
            }
            // The restart lambda passes the updated mask first and the composer second, matching
            // this method's parameter order.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> sleepTimerScreen(RuntimeHelpers.updateChangedFlags(changed or 1), c) }
            }
        }

        /** Picks the plural form of the minutes label for [count]. */
        @JvmStatic
        fun minutesLabel(context: Context, count: Int): String {
            // Picks one of four string resources from the count's last one and two digits.
            val string: String
            // Exactly 1 gets its own resource (2131820781), checked before the digit rules.
            if (count == 1) {
                string = context.getString(2131820781)
            } else {
                val lastDigit = count % 10
                // Last digit 1, except counts ending in 11, gives 2131820783. For example 21 and
                // 101 match, while 11 and 111 fall through.
                if (lastDigit == 1 && count % 100 != 11) {
                    string = context.getString(2131820783)
                } else {
                    // Last digit 2–4 returns 2131820784 unless the last two digits are 12–14. For
                    // example 3, 22 and 104 return here, while 12, 13 and 114 fall through.
                    if (2 <= lastDigit && lastDigit < 5) {
                        val lastTwoDigits = count % 100
                        if (12 > lastTwoDigits || lastTwoDigits >= 15) {
                            return context.getString(2131820784)
                        }
                    }
                    // Every other count gets 2131820782: 0, 5–20, numbers ending in 0 or 5–9, and
                    // the 11–14 endings. Negative counts also land here, because Kotlin's % keeps
                    // the sign, so -1 % 10 is -1.
                    string = context.getString(2131820782)
                }
            }
            return string
        }
    }
}
