package app.player.media

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import app.state.EqEnabledState
import app.state.TitleState
import com.evderex.radio.player.RadioService
import playback.CurrentStationState

/**
 * Keeps the shared state current from RadioService's player: playing, first/last item and
 * loading (RadioService.syncPlaybackState), the station name and the stream's track title. A new
 * title starts the cover lookup.
 */
class PlayerEventListener(private val service: RadioService, private val player: Player) : Player.Listener {

    private var title: String? = null

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        EqEnabledState.update(isPlaying)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        RadioService.syncPlaybackState(service)
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        RadioService.syncPlaybackState(service)
        CurrentStationState.liveData.update(mediaItem?.mediaMetadata?.station?.toString() ?: "")
        title = null
    }

    // The stream's title (ICY StreamTitle) comes as timed metadata: the player's mediaMetadata
    // keeps the item's own title (the station name) over it.
    override fun onMetadata(metadata: Metadata) {
        val newTitle = MediaMetadata.Builder().populateFromMetadata(metadata).build().title?.toString() ?: return
        if (newTitle == title) return
        title = newTitle
        TitleState.update(newTitle)
        val item = player.currentMediaItem
        val stationPicture = item?.requestMetadata?.extras?.getString("artwork")
            ?: item?.mediaMetadata?.artworkUri?.toString() ?: ""
        service.oneDownloader.download(service.state, newTitle, stationPicture)
    }
}
