/*
 * Polls every 300 ms until the media controller exists, stations are loaded, the station name
 * saved under "currentStation" matches one case-insensitively, and the controller is connected.
 * Then, if playback is not already set to play, it loads all stations as the "main" playlist,
 * seeks to that station, prepares and plays; in either case the loop ends. Cancelling the scope
 * also ends it.
 */
package app.icons

import com.evderex.radio.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class AutostartCoroutine(
    private val activity: MainActivity,
    private val scope: CoroutineScope
) {
    suspend fun run() {
        println("5")
        while (scope.isActive) {
            if (activity.mediaController != null && activity.getStations().isNotEmpty()) {
                val totalStations = activity.getStations()
                val lastStationName = activity.sharedPreferences.getString("currentStation", "") ?: ""
                val currentStationIndex = totalStations.indexOfFirst { it.name.equals(lastStationName, ignoreCase = true) }
                // indexOfFirst gives -1 when no name matches, so polling continues.
                if (currentStationIndex != -1) {
                    val mediaController = activity.mediaController!!
                    if (mediaController.isConnected) {
                        println("Autostart at position: $currentStationIndex")
                        if (!mediaController.playWhenReady) {
                            MainActivity.setPlaylist(activity, activity.getStations(), "main")
                            mediaController.seekToDefaultPosition(currentStationIndex)
                            mediaController.prepare()
                            mediaController.play()
                        }
                        break
                    }
                }
                println("Shoutcast not found")
                delay(300L)
            } else {
                val isInitialized = activity.mediaController != null
                println("controller initialized = $isInitialized")
                delay(300L)
            }
        }
    }
}
