package app.downloader

import android.app.Service
import app.deezer.TrackCoverLookup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Looks a track's cover up for [service], which receives the result as a DownloadListener.
 * [lastUrl] and [picture] hold what the search API and the video search found.
 */
class OneDownloader(val service: Service) {
    var lastUrl: String = ""
    var picture: String = ""

    fun download(attempt: Int, title: String, stationPicture: String) {
        CoroutineScope(Dispatchers.IO).launch {
            TrackCoverLookup(title, this@OneDownloader, attempt, stationPicture).run()
        }
    }
}
