/*
 * Supplies fifteen fixed content blocks, each a function of a Composer and a change mask, picked
 * by the caseIndex given at construction. The companion object builds one shared instance for each
 * index from 0 to 14. On a call, invoke casts its two arguments and ends the group early when the
 * mask and the composer allow skipping. Otherwise it hands a value from f3.a_2.T, a literal string
 * or a Material icon to L2_2.b, l0_2.b, a1_2.b or h0_2.a. Instances keep no state beyond
 * caseIndex, so one instance can be used from many places.
 */
package app.music.ui

import H.a1_2
import H.h0_2

import M.L2_2
import M.l0_2

import androidx.compose.material.ContentAlpha
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddToHomeScreen
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.outlined.Close
import androidx.compose.runtime.Composer
import androidx.compose.ui.draw.alpha

import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda

/**
 * caseIndex selects the branch in invoke and never changes; arity goes to Lambda and is 2 for
 * every companion instance, matching the two parameters of invoke.
 */
class ActionButtonContent(arity: Int, @JvmField val caseIndex: Int) : Lambda<Any?>(arity), (Any?, Any?) -> Any?
{
    // In every branch composerArg must be a Composer and changedArg a Number. Any other type throws
    // ClassCastException at the cast.
    override fun invoke(
        composerArg: Any?,
        changedArg: Any?,
    ): Any?
    {
        // Only cases 11 and 13 use this Modifier companion, as the start of an alpha modifier
        // chain.
        val modifierCompanion = androidx.compose.ui.Modifier
        // Every branch returns this same Unit, whether it skipped or ran.
        val result = Unit
        // Any caseIndex outside 0 to 13, negative values included, goes to the else branch, so an
        // out-of-range index gives the Icons.Outlined.Close content instead of an error.
        return when (caseIndex)
        {
            0 ->
            {
                val composer = composerArg as Composer
                // Nothing changed and the composer may skip: leave the group as it is.
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping)
                {
                    // The mask 0xb keeps bits 0, 1 and 3. For 6 (binary 0110) it gives 2, so the
                    // group is skipped while the composer is skipping; for 3 it gives 3 because
                    // bit 0 is set, so the body runs anyway. Every branch uses this same test.
                    composer.skipToGroupEnd()
                }
                else
                {
                    // Case 0 passes the value f3.a_2.T returns for 2131820614 and this composer,
                    // with 0, 0 and 131070 as the trailing ints; cases 4, 6 and 8 make the same
                    // call with only that number changed.
                    L2_2.b(
                        f3.a_2.T(2131820614, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070
                    )
                }
                result
            }

            1 ->
            {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping)
                {
                    composer.skipToGroupEnd()
                }
                else
                {
                    // Unlike case 0 the first argument is a literal string, not a value from
                    // f3.a_2.T, and the first trailing int is 6 instead of 0; case 10 has the same
                    // shape.
                    L2_2.b(
                        "Доступно только по подписке",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                        0, 131070
                    )
                }
                result
            }

            2 ->
            {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping)
                {
                    composer.skipToGroupEnd()
                }
                else
                {
                    // Case 2 is the only Icons.Filled branch with a non-null second argument, a
                    // literal string; the other filled icons in cases 3, 5, 7, 9 and 12 pass null
                    // there.
                    l0_2.b(
                        Icons.Filled.AddToHomeScreen,
                        "Добавить станцию на домашний экран",
                        null, 0L, composer, 48, 12
                    )
                }
                result
            }

            3 ->
            {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping)
                {
                    composer.skipToGroupEnd()
                }
                else
                {
                    // Cases 3, 5, 7 and 9 differ only in the icon: each passes null, null and 0L
                    // for the next three arguments and 48 and 12 as the trailing ints.
                    l0_2.b(Icons.Filled.ContentCopy, null, null, 0L, composer, 48, 12)
                }
                result
            }

            4 ->
            {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping)
                {
                    composer.skipToGroupEnd()
                }
                else
                {
                    L2_2.b(
                        f3.a_2.T(2131820830, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070
                    )
                }
                result
            }

            5 ->
            {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping)
                {
                    composer.skipToGroupEnd()
                }
                else
                {
                    l0_2.b(Icons.Filled.Download, null, null, 0L, composer, 48, 12)
                }
                result
            }

            6 ->
            {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping)
                {
                    composer.skipToGroupEnd()
                }
                else
                {
                    L2_2.b(
                        f3.a_2.T(2131820615, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070
                    )
                }
                result
            }

            7 ->
            {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping)
                {
                    composer.skipToGroupEnd()
                }
                else
                {
                    // Same icon as case 2 but without the literal string in the second argument.
                    l0_2.b(Icons.Filled.AddToHomeScreen, null, null, 0L, composer, 48, 12)
                }
                result
            }

            8 ->
            {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping)
                {
                    composer.skipToGroupEnd()
                }
                else
                {
                    L2_2.b(
                        f3.a_2.T(2131820844, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070
                    )
                }
                result
            }

            9 ->
            {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping)
                {
                    composer.skipToGroupEnd()
                }
                else
                {
                    l0_2.b(Icons.Filled.Share, null, null, 0L, composer, 48, 12)
                }
                result
            }

            10 ->
            {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping)
                {
                    composer.skipToGroupEnd()
                }
                else
                {
                    // The literal matches the one case 2 passes to l0_2.b, here given to L2_2.b
                    // with the same trailing ints as case 1.
                    L2_2.b(
                        "Добавить станцию на домашний экран",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                        0, 131070
                    )
                }
                result
            }

            11 ->
            {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping)
                {
                    composer.skipToGroupEnd()
                }
                else
                {
                    // composer.read(0) gets a lambda returning ContentAlpha.medium, and the value
                    // it yields becomes the alpha of the modifier passed to a1_2.b below.
                    val modifier = modifierCompanion.alpha(
                        composer.read(0) { ContentAlpha.medium }
                    )
                    // Unlike the other text cases, this passes a modifier, the color white and
                    // the value from f0(18) explicitly.
                    a1_2.b(
                        f3.a_2.T(2131820838, composer), modifier, Color.White.value.toLong(),
                        com.google.android.play.core.appupdate.b_2.f0(18), null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 3456, 0, 131056
                    )
                }
                result
            }

            12 ->
            {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping)
                {
                    composer.skipToGroupEnd()
                }
                else
                {
                    // Color.White.value is the packed ULong of the color, and toLong keeps its
                    // bits unchanged. The branches that pass a color here, this one and else, use
                    // 3120 and 4 as trailing ints instead of 48 and 12.
                    l0_2.b(Icons.Filled.Search, null, null, Color.White.value.toLong(), composer, 3120, 4)
                }
                result
            }

            13 ->
            {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping)
                {
                    composer.skipToGroupEnd()
                }
                else
                {
                    // Same alpha modifier as case 11, built from ContentAlpha.medium through
                    // composer.read(0).
                    val modifier = modifierCompanion.alpha(
                        composer.read(0) { ContentAlpha.medium }
                    )
                    // EmptyAction.instance does nothing when invoked and returns Unit; it goes to
                    // h0_2.a together with this modifier and IconButtonContent.icon.
                    h0_2.a(EmptyAction.instance, modifier, false, null, IconButtonContent.icon, composer, 24582, 12)
                }
                result
            }

            else ->
            {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping)
                {
                    composer.skipToGroupEnd()
                }
                else
                {
                    // Reached for caseIndex 14, the index of closeIconAction, and for every other
                    // index outside 0 to 13; besides case 2 it is the only icon branch with a
                    // literal second argument.
                    l0_2.b(Icons.Outlined.Close, "delete/close", null, Color.White.value.toLong(), composer, 3120, 4)
                }
                result
            }
        }
    }

    /**
     * Each field fixes one caseIndex from 0 to 14 with arity 2. Changing the branch for an index
     * in invoke changes what the field with that index produces, whatever its name says.
     */
    companion object
    {
        @JvmField
        val emptyTitleAction = ActionButtonContent(2, 0)
        @JvmField
        val subscriptionNotice = ActionButtonContent(2, 1)
        @JvmField
        val addHomeShortcutAction = ActionButtonContent(2, 2)
        @JvmField
        val copyIconAction = ActionButtonContent(2, 3)
        @JvmField
        val downloadTitleAction = ActionButtonContent(2, 4)
        @JvmField
        val downloadIconAction = ActionButtonContent(2, 5)
        @JvmField
        val removeTitleAction = ActionButtonContent(2, 6)
        @JvmField
        val homeAddIconAction = ActionButtonContent(2, 7)
        @JvmField
        val sectionTitleAction = ActionButtonContent(2, 8)
        @JvmField
        val shareIconAction = ActionButtonContent(2, 9)
        @JvmField
        val addStationHintAction = ActionButtonContent(2, 10)
        @JvmField
        val detailsButtonAction = ActionButtonContent(2, 11)
        @JvmField
        val iconStationAction = ActionButtonContent(2, 12)
        @JvmField
        val dialogAction = ActionButtonContent(2, 13)
        @JvmField
        val closeIconAction = ActionButtonContent(2, 14)
    }
}
