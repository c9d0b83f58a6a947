/*
 * Lays out the expanded player in two orientations that share private pieces: TopButtons,
 * CoverCard, Titles and Controls. PlayPauseButton is also used by the mini player. Each layout
 * remembers its own drag offset and hands it, with next and previous, to its swipe coroutine
 * through pointerInput. All callbacks and values arrive as arguments; only the cover body comes
 * from CoverCardContent.
 */
package app.music.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.ItemAction
import app.icons.SheetAction
import app.music.ui.CoverCardContent
import app.music.ui.SwipeScopeAltCoroutine
import app.music.ui.SwipeScopeCoroutine
import app.music.ui.MusicItemAction
import app.player.media.Shoutcast

/**
 * The full player (the expanded sheet): collapse and options buttons, the cover card, station
 * name and track title, favourite / previous / play-pause / next. A horizontal swipe past the
 * threshold goes to the next (left) or previous (right) station. content is the portrait layout,
 * altContent the landscape one.
 */
object SwipeRows {
    /**
     * A null record shows empty station text and makes the favourite button do nothing.
     */
    @Composable
    fun content(
        record: Shoutcast?, favourite: ItemAction, isPlaying: Boolean?, isBuffering: Boolean?, collapse: SheetAction,
        playPause: () -> Unit, next: () -> Unit, previous: () -> Unit, title: String?, openOptions: () -> Unit
    ) {
        val offset = remember { mutableFloatStateOf(0f) }
        // pointerInput is keyed on next and previous, so a new callback instance restarts the
        // swipe handler with the same offset state.
        Column(
            Modifier.fillMaxSize().pointerInput(next, previous) { SwipeScopeCoroutine(this, offset, next, previous) }
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TopButtons(collapse, openOptions)
            // weight(1f, fill = false) lets the square card take at most the height left after the
            // other rows. On short screens it shrinks, so the titles and controls stay visible.
            CoverCard(CoverCardContent.coverCardBody, Modifier.fillMaxWidth().weight(1f, fill = false).aspectRatio(1f))
            Spacer(Modifier.height(16.dp))
            Titles(record, title)
            Controls(record, favourite, isPlaying, isBuffering, playPause, next, previous)
        }
    }

    @Composable
    fun altContent(
        record: Shoutcast?, favourite: ItemAction, isPlaying: Boolean?, isBuffering: Boolean?, collapse: SheetAction,
        playPause: () -> Unit, next: () -> Unit, previous: () -> Unit, title: String?, openOptions: () -> Unit
    ) {
        // Separate from the portrait layout's offset; SwipeScopeAltCoroutine gets this one.
        val offset = remember { mutableFloatStateOf(0f) }
        Row(
            Modifier.fillMaxSize().pointerInput(next, previous) { SwipeScopeAltCoroutine(this, offset, next, previous) }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Height-bound here: the square cover fills the row's height and the column beside it
            // takes the rest of the width. It uses the placeholder body, not the portrait one.
            CoverCard(CoverCardContent.coverCardPlaceholder, Modifier.fillMaxHeight().aspectRatio(1f))
            Column(Modifier.weight(1f).padding(start = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                TopButtons(collapse, openOptions)
                Titles(record, title)
                Controls(record, favourite, isPlaying, isBuffering, playPause, next, previous)
            }
        }
    }
}

/** The cover card: the compiled-form card body (coil image on the palette colour) in a Card. */
@Composable
private fun CoverCard(body: CoverCardContent, modifier: Modifier) {
    Card(modifier, colors = CardDefaults.cardColors(containerColor = Color.Transparent)) {
        // The card body is invoked in compiled form with the Card's column scope and the current
        // composer; its return value is ignored.
        @Suppress("UNCHECKED_CAST")
        (body as (ColumnScope, Composer, Int) -> Any?)(this, currentComposer, 0)
    }
}

@Composable
private fun TopButtons(collapse: SheetAction, openOptions: () -> Unit) {
    // SpaceBetween puts collapse at the left edge and options at the right.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        // SheetAction is itself a () -> Unit, so it serves directly as the click handler.
        IconButton(onClick = collapse) { Icon(Icons.Filled.KeyboardArrowDown, "collapse", tint = Color.White) }
        IconButton(onClick = openOptions) { Icon(Icons.Filled.MoreVert, "options", tint = Color.White) }
    }
}

@Composable
private fun Titles(record: Shoutcast?, title: String?) {
    // The station name shows on one line and the track title on up to two; both are cut with an
    // ellipsis and show empty when null.
    Text(
        record?.name ?: "", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center, maxLines = 1, overflow = TextOverflow.Ellipsis
    )
    Text(
        title ?: "", color = Color.White.copy(alpha = 0.8f), fontSize = 16.sp, textAlign = TextAlign.Center,
        maxLines = 2, overflow = TextOverflow.Ellipsis, modifier = Modifier.padding(top = 4.dp)
    )
}

@Composable
private fun Controls(
    record: Shoutcast?, favourite: ItemAction, isPlaying: Boolean?, isBuffering: Boolean?,
    playPause: () -> Unit, next: () -> Unit, previous: () -> Unit
) {
    Row(
        Modifier.fillMaxWidth().padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null record makes the tap do nothing; otherwise a MusicItemAction of kind 1 is built
        // on each click and run at once.
        IconButton(onClick = { if (record != null) MusicItemAction(record, favourite, 1)() }) {
            // favorite is a string, and only exactly "1" counts, so any other value or a null
            // record shows the outline heart.
            val isFavourite = record?.favorite == "1"
            Icon(
                if (isFavourite) Icons.Filled.Favorite else Icons.Outlined.FavoriteBorder,
                if (isFavourite) "remove from favourites" else "add to favourites", tint = Color.White
            )
        }
        IconButton(onClick = previous) { Icon(Icons.Filled.SkipPrevious, "previous", Modifier.size(36.dp), Color.White) }
        // At 64 dp the ring is 42 dp and the icon 48 dp.
        PlayPauseButton(isPlaying, isBuffering, playPause, 64)
        IconButton(onClick = next) { Icon(Icons.Filled.SkipNext, "next", Modifier.size(36.dp), Color.White) }
        // An empty 48 dp slot after next; with SpaceEvenly the row has six evenly spaced items.
        Spacer(Modifier.size(48.dp))
    }
}

/** Play / pause by isPlaying; while buffering a progress ring takes the button's place. */
@Composable
fun PlayPauseButton(isPlaying: Boolean?, isBuffering: Boolean?, playPause: () -> Unit, sizeDp: Int) {
    Box(Modifier.size(sizeDp.dp), contentAlignment = Alignment.Center) {
        // null or false shows the button; during buffering there is nothing to tap, because the
        // ring replaces it.
        if (isBuffering == true) {
            // Integer division happens before dp: 64 * 2 / 3 = 42 and 48 * 2 / 3 = 32.
            CircularProgressIndicator(Modifier.size((sizeDp * 2 / 3).dp), color = Color.White)
        } else {
            IconButton(onClick = playPause, modifier = Modifier.size(sizeDp.dp)) {
                // A null isPlaying counts as not playing and shows play. The icon is three
                // quarters of the button, so 64 gives 48 dp.
                Icon(
                    if (isPlaying == true) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                    if (isPlaying == true) "pause" else "play", Modifier.size((sizeDp * 3 / 4).dp), Color.White
                )
            }
        }
    }
}
