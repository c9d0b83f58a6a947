/*
 * Draws one of three settings sections from a single composable function object. Each constructor
 * fixes kind and packs its arguments into five untyped slots, and invoke casts the slots back by
 * kind. Kind 0 emits a column with two clickable list rows, each tied to two MutableState values.
 * Kind 1 draws a card followed by two drawer rows whose clicks go to PackageManagerAction and
 * ExternalAppLauncher. Kind 2 draws up to four menu rows, some shown only for a non-empty
 * TitleState text or Shoutcast name. The constructors' slot order and the casts in invoke must be
 * changed together.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.icons2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.CardColors
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.NavigationDrawerItemColors
import androidx.compose.material3.ShapeDefaults
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.about.AboutItemContent
import app.icons.ToggleAction as ClickAction
import app.icons.ActionLambda as PackageManagerAction
import app.menu.MenuItemContent
import app.navigation.ExternalAppLauncher
import app.state.TitleState
import app.icons.ContextAction
import app.icons.ShareAction
import app.music.ui.InvokeWrapperLambda
import app.music.ui.MusicItemAction
import app.player.media.Shoutcast
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import app.theme.AppColors
import layout.ColumnPolicies
import runtime.RuntimeHelpers

/**
 * Composable content shared by three settings screen sections; [kind] selects the section drawn.
 */
class SettingsScreenContent : (Any?, Any?, Any?) -> Unit {
    /**
     * Only the constructors set this, to 0, 1 or 2. invoke handles 0 and 1 explicitly and every
     * other value in its else branch, which expects the kind 2 slot layout.
     */
    private val kind: Int
    /**
     * first to fifth hold values of different types per kind and are cast without checks in
     * invoke, so a slot must be read with the type its constructor stored.
     */
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?
    private val fifth: Any?

    constructor(cardColors: CardColors, itemColors: NavigationDrawerItemColors, title: String, packageManager: PackageManager, context: Context) {
        kind = 1
        first = cardColors
        second = itemColors
        third = title
        fourth = packageManager
        fifth = context
    }

    constructor(
        colors: ListItemColors,
        action: ContextAction?,
        index: Int,
        item: Shoutcast,
        context: Context,
        itemAction: (Any?, Any?) -> Any?
    ) {
        // Kind 2 stores its arguments out of parameter order so that third holds the list colors,
        // as in kind 0: action goes to first, item to second, context to fourth and itemAction to
        // fifth.
        kind = 2
        third = colors
        first = action
        second = item
        fourth = context
        fifth = itemAction
    }

    constructor(toggle: MutableState<Any?>, colors: ListItemColors, secondToggle: MutableState<Any?>, switchState: MutableState<Any?>, secondSwitchState: MutableState<Any?>) {
        // Kind 0 also puts the list colors in third. The two toggles go to first and second, and
        // the two switch states go to fourth and fifth.
        kind = 0
        first = toggle
        third = colors
        second = secondToggle
        fourth = switchState
        fifth = secondSwitchState
    }

    /**
     * The Composer must arrive as arg2. For kinds 1 and 2 the changed flags must arrive as a
     * Number in arg3; any other type makes the casts throw.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?) {
        when (kind) {
            0 -> {
                val composer = arg2 as Composer
                val modifier = Modifier
                // Emits the column layout node holding both rows.
                val measurePolicy = ColumnPolicies.columnPolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val nodeFactory = C0.j_2.b
                // Only an Applier is accepted; any other ends in a
                // NullPointerException before the node is emitted.
                if (composer.applier !is Applier<*>) {
                    RuntimeHelpers.invalidApplier()
                    throw NullPointerException()
                }
                // While inserting, a new node is created from nodeFactory. Otherwise the existing
                // node is reused, and the setNodeValue calls below update its policy, locals and
                // modifier in place.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(composer, measurePolicy, C0.j_2.f)
                RuntimeHelpers.setNodeValue(composer, localMap, C0.j_2.e)
                val setCompositeKeyHash = C0.j_2.g
                // The key hash is written again only while inserting or when the stored value differs
                // from compositeKeyHash.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    d.b_2.r(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                RuntimeHelpers.setNodeValue(composer, materialized, C0.j_2.d)
                val dividerColor = AppColors.dividerColor
                M.C0_2.e(null, 0.0f, dividerColor, composer, 384)
                val firstToggle = first as MutableState<Any?>
                val firstChanged = composer.changed(firstToggle)
                // rememberedValue returns slots in call order, so this block and the one for the
                // second row must run in the same order on every composition. The ClickAction is
                // rebuilt only on first composition (Composer.Empty) or when firstToggle is a
                // different object.
                var firstClick = composer.rememberedValue()
                val empty = Composer.Empty
                if (firstChanged || firstClick == empty) {
                    firstClick = ClickAction(firstToggle, 6)
                    composer.updateRememberedValue(firstClick)
                }
                val firstModifier = androidx.compose.foundation.a_2.f(modifier, false, null, firstClick as () -> Unit, 7)
                val firstHeadline = IconSet.portraitColumnsTitle
                val firstSupporting = IconSet.portraitColumnsSummary
                val firstLeading = IconSet.stayCurrentPortraitIcon
                // The row reads two states: first drives the click handler, while fourth goes to
                // the trailing content. Swapping constructor arguments changes which state each
                // part uses.
                val firstTrailing = Y.b_2.b(-513231896, composer, M.i1_2(fourth as MutableState<Any?>, 4))
                val colors = third as ListItemColors
                M.u0_2.a(
                    firstHeadline, firstModifier, null, firstSupporting, firstLeading, firstTrailing, colors,
                    0.0f, 0.0f, composer, 224262, 388
                )
                M.C0_2.e(null, 0.0f, dividerColor, composer, 384)
                val secondToggle = second as MutableState<Any?>
                val secondChanged = composer.changed(secondToggle)
                var secondClick = composer.rememberedValue()
                // This uses the same remember pattern as the first row, keyed on secondToggle. The
                // trailing content below reads fifth.
                if (secondChanged || secondClick == empty) {
                    secondClick = ClickAction(secondToggle, 7)
                    composer.updateRememberedValue(secondClick)
                }
                val secondModifier = androidx.compose.foundation.a_2.f(modifier, false, null, secondClick as () -> Unit, 7)
                M.u0_2.a(
                    IconSet.landscapeColumnsTitle, secondModifier, null, IconSet.landscapeColumnsSummary,
                    IconSet.stayCurrentLandscapeIcon, Y.b_2.b(-2030996015, composer, M.i1_2(fifth as MutableState<Any?>, 5)),
                    colors, 0.0f, 0.0f, composer, 224262, 388
                )
                // Closes the node opened by startReusableNode, so everything emitted since then
                // ends up inside it.
                composer.endNode()
            }
            1 -> {
                val composer = arg2 as Composer
                // Worked cases for the skip test below: 0x12 and 0x51 gives 0x10, so the body is
                // skipped when composer.skipping is true. 0x11 gives 0x11, so the body always
                // runs.
                val changed = (arg3 as Number).toInt()
                // 0x51 keeps bits 0, 4 and 6; the section skips only when they equal 16 and
                // composer.skipping is true.
                if ((changed and 0x51) != 16 || !composer.skipping) {
                    val modifier = Modifier
                    val fullWidth = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                    // The same 10f value is passed to every layout helper call in this branch, so
                    // changing it changes all of them together.
                    val spacing = 10f
                    val cardModifier = androidx.compose.foundation.layout.a_2.l(fullWidth, spacing, spacing, spacing, 0.0f, 8)
                    val cardShape = ShapeDefaults.Medium
                    val titleContent = Y.b_2.b(-816874146, composer, M.B2_2(third as String, 1))
                    M.C0_2.c(cardModifier, cardShape, first as CardColors, null, null, titleContent, composer, 196992, 24)
                    w.e_2.b(composer, androidx.compose.foundation.layout.d_2.d(modifier, spacing))
                    val firstRowModifier = androidx.compose.foundation.layout.a_2.j(modifier, spacing, 0.0f, 2)
                    val localShapes = LocalShapes
                    // Each drawer row reads the small shape from LocalShapes at composition, so a
                    // theme with different shapes changes both rows.
                    val firstShape = composer.consume(localShapes).small
                    val packageManager = fourth as PackageManager
                    val context = fifth as Context
                    // Unlike kind 0, the click actions here are built fresh on each composition
                    // rather than remembered.
                    M.u1_2.d(
                        AboutItemContent.firstLabel, true, PackageManagerAction(packageManager, 3, context),
                        firstRowModifier, AboutItemContent.firstLeading, AboutItemContent.firstTrailing, firstShape,
                        second as NavigationDrawerItemColors, null, composer, 224310, 256
                    )
                    w.e_2.b(composer, androidx.compose.foundation.layout.d_2.d(modifier, spacing))
                    val secondRowModifier = androidx.compose.foundation.layout.a_2.j(modifier, spacing, 0.0f, 2)
                    val secondShape = composer.consume(localShapes).small
                    M.u1_2.d(
                        AboutItemContent.secondLabel, true, ExternalAppLauncher(context, 1), secondRowModifier,
                        AboutItemContent.secondLeading, AboutItemContent.secondTrailing, secondShape, second as NavigationDrawerItemColors,
                        null, composer, 224310, 256
                    )
                    w.e_2.b(composer, androidx.compose.foundation.layout.d_2.d(modifier, spacing))
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x51) != 16 || !composer.skipping) {
                    // Replace groups wrap each conditional block, so rows that come and go do not
                    // shift the composition slots of what follows. Each startReplaceGroup is
                    // closed by endReplaceGroup before the next one starts.
                    composer.startReplaceGroup(1897507144)
                    // TitleState is read at each composition. Null or empty text hides the first
                    // two rows and both menuDividerColor calls inside this block.
                    val currentText = TitleState.value as CharSequence?
                    val modifier = Modifier
                    val context = fourth as Context
                    if (currentText != null && currentText.length != 0) {
                        M.u0_2.a(
                            MenuItemContent.firstHeadline,
                            modifier.clickable(onClick = ExternalAppLauncher(context, 7)),
                            null, null, MenuItemContent.firstLeading, null, third as ListItemColors, 0.0f, 0.0f, composer,
                            24582, 428
                        )
                        val menuDividerColor = AppColors.menuDividerColor
                        M.C0_2.e(null, 0.0f, menuDividerColor, composer, 0)
                        val secondHeadline = MenuItemContent.secondHeadline
                        // The cast to a non-null function type requires the action given to the
                        // kind 2 constructor to be non-null whenever the text is non-empty.
                        val action = first as () -> Unit
                        // As in kind 0, the wrapper is rebuilt only on first composition or when
                        // the action object changes.
                        val actionChanged = composer.changed(action)
                        var secondClick = composer.rememberedValue()
                        if (actionChanged || secondClick == Composer.Empty) {
                            // The cast requires first to be a ContextAction, which the kind 2
                            // constructor guarantees.
                            secondClick = InvokeWrapperLambda(22, action as ContextAction)
                            composer.updateRememberedValue(secondClick)
                        }
                        M.u0_2.a(
                            secondHeadline,
                            modifier.clickable(onClick = secondClick as () -> Unit),
                            null, null, MenuItemContent.secondLeading, null, third as ListItemColors, 0.0f, 0.0f, composer,
                            24582, 428
                        )
                        M.C0_2.e(null, 0.0f, menuDividerColor, composer, 0)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1897509978)
                    val item = second as Shoutcast
                    // The item row appears only for a non-empty name. Its click passes fifth and
                    // the item to MusicItemAction, built fresh each composition.
                    if (item.name.length > 0) {
                        M.u0_2.a(
                            MenuItemContent.thirdHeadline,
                            modifier.clickable(
                                onClick = MusicItemAction(fifth as (Any?, Any?) -> Unit, item)
                            ),
                            null, null, MenuItemContent.thirdLeading, null, third as ListItemColors, 0.0f, 0.0f, composer,
                            24582, 428
                        )
                    }
                    composer.endReplaceGroup()
                    M.C0_2.e(null, 0.0f, AppColors.menuDividerColor, composer, 0)
                    // The share row is drawn regardless of item.name; an empty name is formatted
                    // into the text as an empty string.
                    val formatArgs = arrayOf<Any?>(item.name)
                    // The value is discarded, but reading LocalConfiguration makes this
                    // composition re-run on configuration changes, so the string below is looked
                    // up again.
                    composer.consume(LocalConfiguration)
                    val text = (composer.consume(LocalContext) as Context).resources.getString(2131820714, *formatArgs)
                    M.u0_2.a(
                        MenuItemContent.fourthHeadline,
                        modifier.clickable(onClick = ShareAction(context, text)),
                        null, null, MenuItemContent.fourthLeading, null, third as ListItemColors, 0.0f, 0.0f, composer,
                        24582, 428
                    )
                } else {
                    // Skipping leaves the menu from the previous composition in place.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
