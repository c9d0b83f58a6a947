package main

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import android.content.Context
import app.icons.ConfirmAction
import app.player.media.Shoutcast
import app.state.NetworkErrorFlag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import storage.StationRepository

/** When the station that plays changes, loads its record from the repository into [record]. */
class StationLoadEffect(
    private val station: State<String?>,
    private val repository: StationRepository,
    private val record: MutableState<Shoutcast>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val name = station.value ?: return
        val found = withContext(Dispatchers.IO) { repository.getStation(name) }
        if (found != null) {
            record.value = found
        }
    }
}

/** A lost connection raises the network-error message. */
class BooleanStateEffect(private val connected: State<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!connected.value) {
            NetworkErrorFlag.update(true)
        }
    }
}

/**
 * Shows the network-error snackbar (ConfirmAction: its action runs [onShown], the station reload)
 * and lowers the flag, so the next error shows it again.
 */
class MessageEffect(
    private val show: Boolean,
    private val scope: CoroutineScope,
    private val host: SnackbarHostState,
    private val context: Context,
    private val onShown: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(effectScope: CoroutineScope) {
        if (show) {
            scope.launch { ConfirmAction(host, context) { onShown?.invoke() }.invoke(this) }
            NetworkErrorFlag.update(false)
        }
    }
}
