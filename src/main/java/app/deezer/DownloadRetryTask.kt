/*
 * When retries is above zero, casts the downloader's service to RadioService, lowers its state by
 * one and restarts that service's own downloader with the new state. TrackCoverLookup passes its
 * index in as retries.
 */
package app.deezer

import app.downloader.OneDownloader
import state.CurrentPlaylist
import com.evderex.radio.player.RadioService

class DownloadRetryTask(private val retries: Int, private val downloader: OneDownloader) {
    suspend fun run() {
        if (retries > 0) {
            val service = downloader.service as RadioService
            println("oneDownloaderError")
            service.state -= 1
            println("doWork4")
            service.oneDownloader.download(
                service.state,
                "",
                service.mediaController?.player?.currentMediaItemIndex!!.let {
                    // The current item's playlist image is used only when its index is within 0
                    // until size. For example, index 3 in a 3-entry playlist, or any index when
                    // the playlist is null, gives an empty string.
                    if (it >= 0 && it < CurrentPlaylist.data.value?.size?:0) CurrentPlaylist.data.value!![it].image else ""
                }
            )
        }
    }
}
