package app.deezer

import app.downloader.OneDownloader
import app.player.media.ShoutcastRepository
import com.evderex.radio.player.RadioService

class DownloadRetryTask(private val retries: Int, private val downloader: OneDownloader) {
    suspend fun run() {
        // retries is the index passed in by TrackCoverLookup; zero or less does nothing.
        if (retries > 0) {
            val service = downloader.service as RadioService
            println("oneDownloaderError")
            // state is decremented before it is passed to download.
            service.state -= 1
            println("doWork4")
            service.oneDownloader.download(
                service.state,
                "",
                service.mediaController?.c()?.currentMediaItemIndex!!.let {
                    // An index outside the list, or an absent list, gives an empty picture string.
                    if (it >= 0 && it < ShoutcastRepository.shoutcasts.value?.size?:0) ShoutcastRepository.shoutcasts.value!![it].picture else ""
                }
            )
        }
    }
}
