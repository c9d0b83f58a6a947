/*
 * Renders one swipe row by passing every argument unchanged, and in the same order, to one of two
 * SwipeRows composables chosen by kind.
 */
package app.music.ui

import androidx.compose.runtime.Composable
import app.icons.SheetAction
import app.icons.ItemAction
import app.icons.MainActivityActions
import app.music.screens.SwipeRows
import app.player.media.Shoutcast

@Composable fun SwipeContentLambda(
    shoutcast: Shoutcast,
    iconContent: ItemAction,
    primaryFlag: Boolean?,
    secondaryFlag: Boolean?,
    iconAction: SheetAction,
    mainActivityActions: MainActivityActions,
    slotOne: () -> Unit,
    slotTwo: () -> Unit,
    variant: String,
    label: () -> Unit,
    kind: Int
) {
    // kind 0 selects content; any other value, such as 1 or 2, falls through to altContent.
    when (kind) {
        0 -> SwipeRows.content(shoutcast, iconContent, primaryFlag, secondaryFlag, iconAction, mainActivityActions, slotOne, slotTwo, variant, label)
        else -> SwipeRows.altContent(shoutcast, iconContent, primaryFlag, secondaryFlag, iconAction, mainActivityActions, slotOne, slotTwo, variant, label)
    }
}
