package app.icons

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/** Receives each new set of stored settings from StoreCollectCoroutine; nothing reads what it receives. */
object StoreValueCollector : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
    }
}
