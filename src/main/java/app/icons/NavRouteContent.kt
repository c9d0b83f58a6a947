/*
 * Composes one grid cell for the station at a given index. invoke reads the station from items and
 * hands it to Cell. Cell observes the playing station's name to pick the highlight. It reads the
 * images flag and favourite action from cellContent, and the column count decides the size of the
 * name text. Tapping the cell calls itemContent, and the favourite button passes the station to
 * MusicItemAction.
 */
package app.icons

import C.u0_2
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.music.ui.MusicItemAction
import app.player.media.Shoutcast
import app.theme.AppColors
import coil.compose.AsyncImage
import playback.CurrentStationState
import state.observeAsState

/**
 * A station cell of the grid: its picture (when station images are on) with the favourite button
 * over a corner and its name below; the playing station's cell is highlighted; a tap hands
 * (index, station) to [itemContent].
 */
class NavRouteContent(
    private val items: List<*>,
    private val cellContent: u0_2,
    private val columns: Int,
    private val itemContent: (Any?, Any?) -> Any?
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {

    /**
     * The scope and incoming flags are ignored. An index outside items, or an element that is not
     * a Shoutcast, fails before anything is drawn.
     */
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Cell(index, items[index] as Shoutcast) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun Cell(index: Int, station: Shoutcast) {
        // The highlight compares the playing value with station.name, so two stations with the
        // same name are both highlighted.
        val playing by CurrentStationState.liveData.observeAsState()
        // The outer padding adds a gap between cells. The clip comes before the background and the
        // click, so both the highlight and the ripple keep the rounded corners. The inner padding
        // insets the content.
        Column(
            Modifier
                .padding(4.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(if (station.name == playing) AppColors.HIGHLIGHT else AppColors.BACKGROUND)
                .clickable { itemContent(index, station) }
                .padding(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Without station images the cell keeps its favourite button and name only.
            Box(if (cellContent.images) Modifier.fillMaxWidth().aspectRatio(1f) else Modifier.fillMaxWidth()) {
                // The same drawable resource serves as both the placeholder and the error image,
                // so a missing picture looks like one still loading.
                if (cellContent.images) AsyncImage(
                    model = station.image,
                    contentDescription = station.name,
                    modifier = Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(4.dp)).background(AppColors.ARTWORK_BACKGROUND),
                    placeholder = painterResource(2131230799),
                    error = painterResource(2131230799),
                    contentScale = ContentScale.Crop
                )
                // The button sits inside the clickable cell but handles its own tap.
                IconButton(
                    onClick = MusicItemAction(station, cellContent.favorite, 1),
                    modifier = Modifier.align(Alignment.TopEnd)
                ) {
                    // Only the exact string "1" shows the filled heart. Any other value, including
                    // null, shows the alternative icon.
                    Icon(
                        if (station.favorite == "1") androidx.compose.material.icons.Icons.Filled.Favorite
                        else com.google.android.play.core.appupdate.b_2.c0(),
                        contentDescription = "favorite",
                        tint = AppColors.CONTENT
                    )
                }
            }
            // With more than 4 columns the name is set at 11sp, for example at the default of 6
            // landscape columns. The default of 4 portrait columns gives 13sp.
            Text(
                station.name,
                color = AppColors.CONTENT,
                fontSize = if (columns > 4) 11.sp else 13.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center
            )
        }
    }
}
