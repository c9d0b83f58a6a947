/*
 * Polls every 300 ms until the media controller exists and the activity has stations. It then
 * looks for a station whose name equals stationName. On a match with a connected controller, it
 * sets the station list as the playlist, seeks to that index and starts playback, then stops
 * polling.
 */
package app.icons

import com.evderex.radio.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class StationSearcher(
    private val activity: MainActivity,
    private val stationName: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            if (!isControllerInitialized() || activity.getStations().isEmpty()) {
                println("controller initialized = ${isControllerInitialized()}")
                delay(300)
            } else {
                val stations = activity.getStations()
                // indexOfFirst gives -1 when no name matches, and getOrNull then yields null.
                val stationIndex = stations.indexOfFirst { it.name == stationName }
                val station = stations.getOrNull(stationIndex)
                if (stationIndex != -1 && station != null && activity.mediaController!!.isConnected) {
                    println("Found at position: $stationIndex")
                    // The playlist is rebuilt from getStations() under "main", and the index found
                    // above is used to seek within it.
                    MainActivity.setPlaylist(activity, activity.getStations(), "main")
                    activity.mediaController!!.seekToDefaultPosition(stationIndex)
                    activity.mediaController!!.prepare()
                    activity.mediaController!!.play()
                    // Polling ends after one successful start.
                    break
                }
                // This is also reached when the controller is not connected, so the loop keeps
                // retrying until the scope is cancelled.
                println("Shoutcast not found")
                delay(300)
            }
        }
    }

    // The controller is null until it has been built.
    private fun isControllerInitialized(): Boolean =
        try {
            // The !! throws NullPointerException on null, and the catch turns that into false.
            activity.mediaController!!
            true
        } catch (e: NullPointerException) {
            false
        }
}
