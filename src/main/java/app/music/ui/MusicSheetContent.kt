/*
 * Renders a sheet by driving the Composer directly instead of calling composable functions. With a
 * nonzero mode it wraps a mode-0 copy of itself in a BoxWithConstraints. With mode 0 it emits an
 * outer column holding a 90dp header, a centred title box above a row of five clickable icons that
 * each start ExternalAppLauncher with their own code, followed by a LazyColumn filled by
 * MusicListContent. Each startReusableNode is paired with an endNode, so the starts and ends must
 * stay in matching order. The context, items, index, musicItem and onSelect values pass unchanged
 * into the copy and into the list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.music.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.player.media.Shoutcast
import app.icons.ContextAction
import app.layout.ColumnLayouts
import app.navigation.ExternalAppLauncher
import com.google.android.play.core.appupdate.b_2.p0 as painterResource
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.RowPolicies
import theme.AppColors

class MusicSheetContent(
    val context: Context,
    val items: ContextAction?,
    val index: Int,
    val musicItem: Shoutcast,
    val onSelect: (Any?, Any?) -> Any?,
    val mode: Int
): (Any?, Any?, Any?) -> Unit {
    /**
     * p0 is the receiver scope, p1 the Composer and p2 the changed-flags integer; each is cast
     * without checks, so an argument of the wrong type throws ClassCastException.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?) {
        when {
            // Any nonzero mode acts as the outer wrapper, and mode 0 renders the sheet body.
            mode != 0 -> {
                val composable = p0 as ColumnScope
                val composer = p1 as Composer
                // Composes unless the flags masked with 0x51 equal exactly 16 and the composer is
                // skipping. For p2 = 16, 16 and 0x51 gives 16, and xor 16 gives 0, so a skipping
                // composer jumps to the group end; for p2 = 17 the result is 1 and the body runs.
                if ((((p2 as Number).toInt() and 0x51) xor 16) != 0 || !composer.skipping){
                    // The wrapper's content is a copy of this object with mode 0, so the same
                    // class renders the inner body as BoxWithConstraints content under a fixed
                    // lambda key.
                    val content = cast<@Composable BoxWithConstraintsScope.() -> Unit>(composableLambda(composer, 897116618, true, MusicSheetContent(
                            context = context,
                            items = items,
                            index = index,
                            musicItem = musicItem,
                            onSelect = onSelect,
                            mode = 0
                        )))
                    // Adds 50dp of padding below the whole sheet.
                    composer.emit(3078) { BoxWithConstraints(
                        Modifier.padding(bottom = 50.dp),
                        content = content) }
                }else{
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The wrapper passes this lambda as BoxWithConstraints content, so the receiver
                // arrives as that scope.
                val column = p0 as BoxWithConstraintsScope
                val composer = p1 as Composer
                // Uses the same mask test as the wrapper; when it matches and the composer is
                // skipping, nothing is emitted and the earlier output stays in place.
                if ((((p2 as Number).toInt() and 0x51) xor 16) == 0){
                    if (composer.skipping){
                        composer.skipToGroupEnd()
                        return
                    }
                }

                val contentColor = Color.Gray
                // The list colours are built from the accent colour, gray and dark gray, and are
                // handed to every row through MusicListContent.
                val colors = composer.read(456) { ListItemDefaults.colors(AppColors.accent, contentColor, contentColor, Color.DarkGray, contentColor) }
                val modifier = Modifier
                val topArrangement = Arrangement.Top

                // Outer column: header followed by the list
                val outerPolicy = ColumnPolicies.columnPolicy(topArrangement, Alignment.Start, composer, 0)
                val outerKeyHash = composer.compoundKeyHash
                val outerLocals = composer.currentCompositionLocalMap
                val outerModifier = composer.materialize(modifier)
                val nodeFactory = ComposeUiNode.Constructor
                // Checked once, then tested again before each of the four nodes; error throws
                // IllegalStateException and stops composition.
                val hasApplier = composer.applier is Applier<*>
                if (!hasApplier){
                    error("Invalid applier")
                }
                // Every layout node follows the same steps. It starts, is created on first
                // insertion or reuses the existing node, then gets its measure policy, resolved
                // locals, key hash and modifier, and ends with endNode once its children are
                // emitted.
                composer.startReusableNode()
                if (composer.inserting){
                    composer.createNode(nodeFactory)
                }else{
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(outerPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(outerLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The remembered slot holds the last applied key hash, so the hash is pushed to
                // the node only on insertion or when it has changed.
                if (composer.inserting || composer.rememberedValue() != outerKeyHash){
                    composer.updateRememberedValue(outerKeyHash)
                    composer.apply(outerKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(outerModifier, setModifier)

                // Header column with the title and the icon row
                val headerHeight = modifier.height(90.dp)
                val backgroundColor = AppColors.background
                val shape = RectangleShape
                val headerBackground = headerHeight.background(backgroundColor, shape)
                // Centres the title box and the icon row horizontally.
                val headerPolicy = ColumnPolicies.columnPolicy(topArrangement, Alignment.CenterHorizontally, composer, 48)
                val headerKeyHash = composer.compoundKeyHash
                val headerLocals = composer.currentCompositionLocalMap
                val headerModifier = composer.materialize(headerBackground)
                if (!hasApplier){
                    error("Invalid applier")
                }
                composer.startReusableNode()
                if (composer.inserting){
                    composer.createNode(nodeFactory)
                }else{
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(headerPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(headerLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != headerKeyHash){
                    composer.updateRememberedValue(headerKeyHash)
                    composer.apply(headerKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(headerModifier, setModifier)

                // Title box
                val titleWeight = ColumnLayouts.weight(modifier, 1.0f)
                val titlePolicy = BoxPolicies.boxPolicy(Alignment.Center, false)
                val titleKeyHash = composer.compoundKeyHash
                val titleLocals = composer.currentCompositionLocalMap
                val titleModifier = composer.materialize(titleWeight)
                if (!hasApplier){
                    error("Invalid applier")
                }
                composer.startReusableNode()
                if (composer.inserting){
                    composer.createNode(nodeFactory)
                }else{
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(titlePolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(titleLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != titleKeyHash){
                    composer.updateRememberedValue(titleKeyHash)
                    composer.apply(titleKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(titleModifier, setModifier)
                // A centred gray title read from a string resource.
                composer.emit(432) { Text(stringResource(2131820840), modifier, contentColor,
                    textAlign = TextAlign.Center) }
                // Closes the title box before the row starts, so the row becomes the header's
                // second child.
                composer.endNode()

                // Icon row
                val rowWeight = ColumnLayouts.weight(modifier, 3.0f).fillMaxWidth(1.0f)
                val centerVertically = Alignment.CenterVertically
                // Spaces the five icons evenly and centres them vertically.
                val rowPolicy = RowPolicies.rowPolicy(Arrangement.SpaceEvenly, centerVertically, composer, 54)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = composer.materialize(rowWeight)
                if (!hasApplier){
                    error("Invalid applier")
                }
                composer.startReusableNode()
                if (composer.inserting){
                    composer.createNode(nodeFactory)
                }else{
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash){
                    composer.updateRememberedValue(rowKeyHash)
                    composer.apply(rowKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
                val iconPadding = 10.dp

                val firstIconSize = modifier.padding(horizontal = iconPadding).size(47.dp)
                // Each icon keeps its own MutableInteractionSource in the next remembered slot. On
                // the first pass the slot holds Composer.Empty, so a new source is created and
                // stored; later passes read the same one back. Slots are matched by position, so
                // these five reads must stay in this order.
                var action0 = composer.rememberedValue()
                val empty = Composer.Empty
                if (action0 == empty){
                    action0 = MutableInteractionSource().also { composer.updateRememberedValue(it) }
                }
                // A null indication gives no visual press feedback; the click runs
                // ExternalAppLauncher with code 3 for this context.
                val firstIconModifier = firstIconSize.clickable(action0 as MutableInteractionSource, null,
                    onClick = ExternalAppLauncher(context, 3))
                val painter = painterResource(2131231130, composer)
                val iconTint = Color.Blue
                M.l0_2.a(painter, null, firstIconModifier, iconTint, composer, 3128)

                val secondIconSize = modifier.padding(horizontal = iconPadding).size(45.dp)
                var action1 = composer.rememberedValue()
                if (action1 == empty){
                    action1 = MutableInteractionSource().also { composer.updateRememberedValue(it) }
                }
                val secondIconModifier = secondIconSize.clickable(action1 as MutableInteractionSource, null,
                    onClick = ExternalAppLauncher(context, 4))
                M.l0_2.a(painterResource(2131231129, composer), null, secondIconModifier, iconTint, composer, 3128)

                // The third icon uses 12dp side padding and a 38dp size, while the others use 10dp
                // padding.
                val thirdIconSize = modifier.padding(horizontal = 12.dp).size(38.dp)
                var action2 = composer.rememberedValue()
                if (action2 == empty){
                    action2 = MutableInteractionSource().also { composer.updateRememberedValue(it) }
                }
                val thirdIconModifier = thirdIconSize.clickable(action2 as MutableInteractionSource, null,
                    onClick = ExternalAppLauncher(context, 5))
                M.l0_2.a(painterResource(2131231122, composer), null, thirdIconModifier, iconTint, composer, 3128)

                val fourthIconSize = modifier.padding(horizontal = iconPadding).size(42.dp)
                var action3 = composer.rememberedValue()
                if (action3 == empty){
                    action3 = MutableInteractionSource().also { composer.updateRememberedValue(it) }
                }
                val fourthIconModifier = fourthIconSize.clickable(action3 as MutableInteractionSource, null,
                    onClick = ExternalAppLauncher(context, 6))
                // Unlike the other icons, the fourth is tinted gray rather than blue.
                M.l0_2.a(painterResource(2131231121, composer), null, fourthIconModifier, contentColor, composer, 3128)

                val fifthIconSize = modifier.padding(horizontal = iconPadding).size(40.dp)
                var action = composer.rememberedValue()
                if (action == empty){
                    action = MutableInteractionSource().also { composer.updateRememberedValue(it) }
                }
                val fifthIconModifier = fifthIconSize.clickable(action as MutableInteractionSource, null,
                    onClick = ExternalAppLauncher(context, 2))
                M.l0_2.a(painterResource(2131231131, composer), null, fifthIconModifier, iconTint, composer, 3128)
                // Closes the row and then the header, mirroring the order in which they started.
                composer.endNode()
                composer.endNode()

                // Item list below the header
                val listBackground = modifier.background(backgroundColor, shape)
                // The list sits below the header on the same background colour and is filled by
                // MusicListContent with the shared colours, item data and selection callback.
                composer.emit(0) { LazyColumn(listBackground,
                    content = MusicListContent(colors, items, index, musicItem, context, onSelect)) }
                // Closes the outer column that was opened first, so the four starts are matched by
                // four endNode calls in total.
                composer.endNode()
            }
        }
    }
}

/** An unchecked cast: a composable lambda object is invoked as its JVM function type, not checked by arity. */
@Suppress("UNCHECKED_CAST")
private fun <T> cast(x: Any?): T = x as T
