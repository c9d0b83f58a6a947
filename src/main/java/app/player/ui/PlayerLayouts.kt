/*
 * Runs the full player's content in the caller's composition: portrait draws SwipeRows.content and
 * landscape draws SwipeRows.altContent, with the same ten arguments in the same order. Each body
 * is a composable lambda called as a two-argument function with the given composer and 0, so the
 * changed argument goes unused.
 */
package app.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.icons.ItemAction
import app.icons.SheetAction
import app.music.screens.SwipeRows
import app.player.media.Shoutcast

/** Compiled-form entry of the full player: hands the caller's composer on to SwipeRows. */
@Suppress("UNCHECKED_CAST")
object PlayerLayouts {
    fun portrait(
        record: Shoutcast?, favourite: ItemAction, isPlaying: Boolean?, isBuffering: Boolean?, collapse: SheetAction,
        playPause: Function0<*>, next: Function0<*>, previous: Function0<*>, title: String?, openOptions: Function0<*>,
        composer: Composer, changed: Int
    ) {
        // The casts to () -> Unit never fail at runtime because generic types are erased, so any
        // Function0 is accepted.
        val body: @Composable () -> Unit = {
            SwipeRows.content(
                record, favourite, isPlaying, isBuffering, collapse, playPause as () -> Unit, next as () -> Unit,
                previous as () -> Unit, title, openOptions as () -> Unit
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * Same path as portrait, but it draws SwipeRows.altContent.
     */
    fun landscape(
        record: Shoutcast?, favourite: ItemAction, isPlaying: Boolean?, isBuffering: Boolean?, collapse: SheetAction,
        playPause: Function0<*>, next: Function0<*>, previous: Function0<*>, title: String?, openOptions: Function0<*>,
        composer: Composer, changed: Int
    ) {
        val body: @Composable () -> Unit = {
            SwipeRows.altContent(
                record, favourite, isPlaying, isBuffering, collapse, playPause as () -> Unit, next as () -> Unit,
                previous as () -> Unit, title, openOptions as () -> Unit
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
