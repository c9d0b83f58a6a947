/*
 * Maps a numeric kind to one parameterless activity action, so one class backs many UI handlers:
 * opening the drawer, reloading search results and station lists, loading music data, toggling or
 * skipping playback, and backgrounding or closing the task.
 */
package app.icons

import app.state.PlaylistData
import app.state.StationsData
import com.evderex.radio.MainActivity
import state.SearchResults
import ui.DrawerStatus

class MainActivityActions(private val activity: MainActivity, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> activity.drawerState.value = DrawerStatus.OPENED
            1 -> {
                val isOpened = activity.drawerState.value === DrawerStatus.OPENED
                val repository = activity.stationRepository
                // Search results are refreshed from the last query only while the drawer is open;
                // station and favorite lists reload either way.
                if (isOpened) {
                    val searchResults = repository.search(activity.lastQuery)
                    activity.searchResults.value = searchResults
                    SearchResults.data.update(activity.searchResults.value)
                }
                val stationList = repository.getAll()
                activity.stationsState.value = stationList
                val currentPlaylist = repository.getFavorites()
                activity.playlistState.value = currentPlaylist
                // Shared StationsData and PlaylistData are updated from the activity state just
                // written, not from the repository directly.
                StationsData.update(activity.getStations())
                PlaylistData.update(activity.playlistState.value)
            }
            2, 3 -> {
                activity.loadMusicData()
            }
            4 -> {
                val exampleBusy = activity.mediaController
                if (exampleBusy != null) {
                    // Pauses when playback is set to play, else plays; without a controller kinds
                    // 4 to 6 do nothing.
                    if (exampleBusy.playWhenReady) {
                        exampleBusy.pause()
                    } else {
                        exampleBusy.play()
                    }
                }
            }
            5 -> {
                val exampleStart = activity.mediaController
                if (exampleStart != null) {
                    exampleStart.seekToPreviousMediaItem()
                }
            }
            6 -> {
                val exampleSkip = activity.mediaController
                if (exampleSkip != null) {
                    exampleSkip.seekToNext()
                }
            }
            7 -> {
                // Call moveTaskToBack
                activity.moveTaskToBack(true)
            }
            8 -> {
                activity.finishAndRemoveTask() // Close the activity
            }
            else -> {
                // Any kind outside 0 to 8, e.g. 9 or -1, closes the drawer.
                activity.drawerState.value = DrawerStatus.CLOSED
            }
        }
    }
}
