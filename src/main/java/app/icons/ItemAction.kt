package app.icons

import androidx.appcompat.widget.t_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.player.media.Shoutcast

/**
 * The full player's favourite button (kind 0 portrait, 1 landscape): turns the favourite mark of
 * the playing station over in the repository, refreshes the lists and reloads the station record.
 */
class ItemAction(
    private val repository: t_2,
    private val refresh: () -> Unit,
    private val stationState: State<*>,
    private val recordState: MutableState<*>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val record = recordState.value as Shoutcast
        val name = stationState.value as String? ?: record.name
        repository.setFavorite(name, if (record.favorite == "1") 0 else 1)
        refresh()
        @Suppress("UNCHECKED_CAST")
        (recordState as MutableState<Any?>).value = repository.getStation(name) ?: record
    }

        repository.setFavorite(name as String, favorite as Int)
        refresh()
        val current = stationState.value
        if (current != null) {
            repository.getStation(current)?.let { recordState.value = it }
        }
        return Unit
    }
}
