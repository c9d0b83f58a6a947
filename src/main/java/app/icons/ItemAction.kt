package app.icons

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.player.media.Shoutcast
import storage.StationRepository

/**
 * A favourite button's action, called with (station name, 1 to mark or 0 to unmark): stores the
 * mark, refreshes the station lists, and reloads the record of the playing station so its
 * button follows. Kind 0 and 1 (portrait, landscape player; 0 also the list) act alike.
 */
class ItemAction(
    private val repository: StationRepository,
    private val refresh: () -> Unit,
    private val stationState: State<*>,
    private val recordState: MutableState<*>,
    private val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(name: Any?, favorite: Any?): Any? {
        repository.setFavorite(name as String, favorite as Int)
        refresh()
        val current = stationState.value as String?
        if (current != null) {
            @Suppress("UNCHECKED_CAST")
            repository.getStation(current)?.let { (recordState as MutableState<Any?>).value = it }
        }
        return Unit
    }
}
