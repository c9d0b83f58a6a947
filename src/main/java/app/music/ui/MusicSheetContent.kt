package app.music.ui

import actions.MenuItemClick
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.player.media.Shoutcast
import lambdas.ComposableContents
import material.ViewStateDefaults
import app.icons.MusicItemList
import runtime.ComposeNodes
import sources.InteractionSources
import theme.AppColors

/**
 * This class drives both levels of the sheet. A nonzero mode wraps the layout in a
 * BoxWithConstraints padded 50.dp at the bottom. Its content is a copy of this object with mode 0,
 * which draws the header and the list.
 */
class MusicSheetContent(
    val context: Context,
    val items: MusicItemList,
    val index: Int,
    val musicItem: Shoutcast,
    val onSelect: (Any?, Any?) -> Any?,
    val mode: Int
): (Any?, Any?, Any?) -> Unit {
    /**
     * p0 is the receiver scope, p1 the Composer and p2 the changed flags. p0 must be a ColumnScope
     * when mode is nonzero and a BoxWithConstraintsScope when it is 0; a wrong type throws
     * ClassCastException.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?) {
        when {
            mode != 0 -> {
                val composable = p0 as ColumnScope
                val composer = p1 as Composer
                // The body runs unless the masked flags equal 16 and the composer is skipping, in
                // which case the whole group is skipped.
                if ((((p2 as Number).toInt() and 0x51) xor 16) != 0 || !composer.skipping){
                    BoxWithConstraints(
                        Modifier.padding(bottom = 50.dp),
                        null,
                        false,
                        ComposableContents.remember(897116618, composer, MusicSheetContent(
                            context = context,
                            items = items,
                            index = index,
                            musicItem = musicItem,
                            onSelect = onSelect,
                            mode = 0
                        )),
                        composer, 3078, 6)
                }else{
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val column = p0 as BoxWithConstraintsScope
                val composer = p1 as Composer
                // Returning right after skipToGroupEnd keeps the rest of the body from emitting
                // nodes into the skipped group.
                if ((((p2 as Number).toInt() and 0x51) xor 16) == 0){
                    if (composer.skipping){
                        composer.skipToGroupEnd()
                        return
                    }
                }

                // contentColor also tints the title text and the fourth icon.
                val contentColor = Color.Gray
                val colors = ViewStateDefaults.colors(AppColors.accent, contentColor, contentColor, Color.DarkGray, contentColor, composer, 456)
                val modifier = Modifier
                val topArrangement = Arrangement.Top

                // Outer column: header followed by the list
                val outerPolicy = columnMeasurePolicy(topArrangement, Alignment.Start, composer, 0)
                // Every layout node follows the same sequence. It reads the key hash, locals and
                // materialized modifier before startReusableNode, then creates or reuses the node,
                // then sets the policy, locals, key hash and modifier. Each startReusableNode is
                // matched by an endNode, closed in reverse order: title, row, header, outer.
                val outerKeyHash = composer.compoundKeyHash
                val outerLocals = composer.currentCompositionLocalMap
                val outerModifier = composer.materializeModifier(modifier)
                val nodeFactory = ComposeUiNode.Constructor
                // This is checked once and reused for every node below.
                val hasApplier = composer.applier is Applier<*>
                if (!hasApplier){
                    ComposeNodes.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting){
                    composer.createNode(nodeFactory)
                }else{
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                ComposeNodes.set(composer, outerPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                ComposeNodes.set(composer, outerLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is pushed to the node only on insertion or when it differs from the
                // remembered slot value. Recompositions where it is unchanged therefore skip the
                // update.
                if (composer.inserting || composer.rememberedValue() != outerKeyHash){
                    composer.updateRememberedValue(outerKeyHash)
                    composer.apply(outerKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                ComposeNodes.set(composer, outerModifier, setModifier)

                // Header column with the title and the icon row
                val headerHeight = modifier.height(90.dp)
                val backgroundColor = AppColors.background
                val shape = RectangleShape
                val headerBackground = headerHeight.background(backgroundColor, shape)
                val headerPolicy = columnMeasurePolicy(topArrangement, Alignment.CenterHorizontally, composer, 48)
                val headerKeyHash = composer.compoundKeyHash
                val headerLocals = composer.currentCompositionLocalMap
                val headerModifier = composer.materializeModifier(headerBackground)
                if (!hasApplier){
                    ComposeNodes.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting){
                    composer.createNode(nodeFactory)
                }else{
                    composer.useNode()
                }
                ComposeNodes.set(composer, headerPolicy, setMeasurePolicy)
                ComposeNodes.set(composer, headerLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != headerKeyHash){
                    composer.updateRememberedValue(headerKeyHash)
                    composer.apply(headerKeyHash, setKeyHash)
                }
                ComposeNodes.set(composer, headerModifier, setModifier)

                // Title box
                val titleWeight = ColumnScope.weight(modifier, 1.0f)
                val titlePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                val titleKeyHash = composer.compoundKeyHash
                val titleLocals = composer.currentCompositionLocalMap
                val titleModifier = composer.materializeModifier(titleWeight)
                if (!hasApplier){
                    ComposeNodes.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting){
                    composer.createNode(nodeFactory)
                }else{
                    composer.useNode()
                }
                ComposeNodes.set(composer, titlePolicy, setMeasurePolicy)
                ComposeNodes.set(composer, titleLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != titleKeyHash){
                    composer.updateRememberedValue(titleKeyHash)
                    composer.apply(titleKeyHash, setKeyHash)
                }
                ComposeNodes.set(composer, titleModifier, setModifier)
                Text(stringResource(2131820840, composer), modifier, contentColor, 0L, null, null, null, 0L, null,
                    TextAlign.Center, 0L, 0, false, 0, 0, null, null, composer, 432, 0, 130552)
                // The title box closes before the row node starts, so the row is a sibling in the
                // header column rather than a child of the title.
                composer.endNode()

                // Icon row
                val rowWeight = ColumnScope.weight(modifier, 3.0f).fillMaxWidth(1.0f)
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = rowMeasurePolicy(Arrangement.SpaceEvenly, centerVertically, composer, 54)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = composer.materializeModifier(rowWeight)
                if (!hasApplier){
                    ComposeNodes.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting){
                    composer.createNode(nodeFactory)
                }else{
                    composer.useNode()
                }
                ComposeNodes.set(composer, rowPolicy, setMeasurePolicy)
                ComposeNodes.set(composer, rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash){
                    composer.updateRememberedValue(rowKeyHash)
                    composer.apply(rowKeyHash, setKeyHash)
                }
                ComposeNodes.set(composer, rowModifier, setModifier)
                val iconPadding = 10.dp

                val firstIconSize = modifier.padding(horizontal = iconPadding).size(47.dp)
                // Each rememberedValue call reads the next slot, so the five interaction sources
                // depend on call order. Reordering an icon, or skipping one conditionally, shifts
                // every later slot.
                var action0 = composer.rememberedValue()
                val empty = Composer.Empty
                if (action0 == empty){
                    action0 = InteractionSources.rememberNew(composer)
                }
                // A null indication is passed, so no press feedback is drawn for these clicks.
                val firstIconModifier = firstIconSize.clickable(action0 as MutableInteractionSource, null,
                    onClick = MenuItemClick(context, 3))
                val painter = painterResource(2131231130, composer)
                val iconTint = Color.Blue
                Icon(painter, null, firstIconModifier, iconTint, composer, 3128)

                val secondIconSize = modifier.padding(horizontal = iconPadding).size(45.dp)
                var action1 = composer.rememberedValue()
                if (action1 == empty){
                    action1 = InteractionSources.rememberNew(composer)
                }
                val secondIconModifier = secondIconSize.clickable(action1 as MutableInteractionSource, null,
                    onClick = MenuItemClick(context, 4))
                Icon(painterResource(2131231129, composer), null, secondIconModifier, iconTint, composer, 3128)

                val thirdIconSize = modifier.padding(horizontal = 12.dp).size(38.dp)
                var action2 = composer.rememberedValue()
                if (action2 == empty){
                    action2 = InteractionSources.rememberNew(composer)
                }
                val thirdIconModifier = thirdIconSize.clickable(action2 as MutableInteractionSource, null,
                    onClick = MenuItemClick(context, 5))
                Icon(painterResource(2131231122, composer), null, thirdIconModifier, iconTint, composer, 3128)

                val fourthIconSize = modifier.padding(horizontal = iconPadding).size(42.dp)
                var action3 = composer.rememberedValue()
                if (action3 == empty){
                    action3 = InteractionSources.rememberNew(composer)
                }
                val fourthIconModifier = fourthIconSize.clickable(action3 as MutableInteractionSource, null,
                    onClick = MenuItemClick(context, 6))
                Icon(painterResource(2131231121, composer), null, fourthIconModifier, contentColor, composer, 3128)

                val fifthIconSize = modifier.padding(horizontal = iconPadding).size(40.dp)
                var action = composer.rememberedValue()
                if (action == empty){
                    action = InteractionSources.rememberNew(composer)
                }
                val fifthIconModifier = fifthIconSize.clickable(action as MutableInteractionSource, null,
                    onClick = MenuItemClick(context, 2))
                Icon(painterResource(2131231131, composer), null, fifthIconModifier, iconTint, composer, 3128)
                // The first endNode closes the icon row and the second closes the header column.
                // The outer column stays open for the list.
                composer.endNode()
                composer.endNode()

                // Item list below the header
                val listBackground = modifier.background(backgroundColor, shape)
                // The list is emitted inside the outer column after the header, so it sits below
                // it. colors is handed to each item as its state.
                LazyColumn(listBackground, null, null, false, null, null, null, false,
                    MusicListContent(colors, items, index, musicItem, context, onSelect), composer, 0)
                // This closes the outer column opened at the start of this branch.
                composer.endNode()
            }
        }
    }
}
