package app.icons

import com.evderex.radio.MainActivity

class StoreCollectCoroutine(private val activity: MainActivity) {
    suspend fun run() {
        // Hands StoreValueCollector to getData().collect(); run returns only when that call returns.
        activity.getAppComponent().getData().collect(StoreValueCollector)
    }
}
