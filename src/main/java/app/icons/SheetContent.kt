/*
 * Supplies the collapsed sheet's mini player. SheetContent captures playback values and callbacks
 * when it is built; when the visibility animation calls it in compiled form, it runs MiniPlayer
 * with the caller's composer. MiniPlayer reads the station name itself from CurrentStationState.
 * It also keeps a remembered drag offset that the swipe handler updates across gesture events.
 */
package app.icons

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.music.screens.PlayPauseButton
import app.music.ui.SwipeScopeThirdCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import playback.CurrentStationState
import state.observeAsState

/**
 * The mini player shown while the sheet is collapsed: the playing station's name and the track
 * title, previous / play-pause (a progress ring while buffering) / next; a tap expands the sheet,
 * a swipe changes station.
 */
class SheetContent(
    private val scope: CoroutineScope,
    private val sheet: BottomSheetScaffoldState,
    private val title: String?,
    private val isPlaying: Boolean?,
    private val next: () -> Unit,
    private val changedFlags: Int,
    private val previous: () -> Unit,
    private val isBuffering: Boolean?,
    private val playPause: () -> Unit
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    /**
     * The visibility scope and the change bits are not read; the body runs with 0, so no captured
     * value is treated as unchanged.
     */
    override fun invoke(visibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            MiniPlayer(scope, sheet, title, isPlaying, isBuffering, playPause, previous, next)
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MiniPlayer(
    scope: CoroutineScope,
    sheet: BottomSheetScaffoldState,
    title: String?,
    isPlaying: Boolean?,
    isBuffering: Boolean?,
    playPause: () -> Unit,
    previous: () -> Unit,
    next: () -> Unit
) {
    // Re-renders whenever the live data posts a new name; before the first value it is null and
    // shows as an empty line.
    val station by CurrentStationState.liveData.observeAsState()
    // Remembered so a partial drag survives recomposition; SwipeScopeThirdCoroutine receives this
    // same state object.
    val offset = remember { mutableFloatStateOf(0f) }
    // The tap target is the whole 75 dp row. pointerInput is keyed on previous and next, so the
    // gesture coroutine restarts when either callback instance changes.
    Row(
        Modifier.fillMaxWidth().height(75.dp)
            .clickable { scope.launch { sheet.bottomSheetState.expand() } }
            .pointerInput(previous, next) { SwipeScopeThirdCoroutine(this, offset, next, previous) }
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the texts the width left after the three buttons, so long names are cut
        // with an ellipsis instead of pushing the buttons out.
        Column(Modifier.weight(1f)) {
            Text(station ?: "", color = Color.White, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(title ?: "", color = Color.White.copy(alpha = 0.8f), fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        IconButton(onClick = previous) { Icon(Icons.Filled.SkipPrevious, "previous", tint = Color.White) }
        // At 48 dp the buffering ring is 32 dp and the icon 36 dp (see PlayPauseButton).
        PlayPauseButton(isPlaying, isBuffering, playPause, 48)
        IconButton(onClick = next) { Icon(Icons.Filled.SkipNext, "next", tint = Color.White) }
    }
}
