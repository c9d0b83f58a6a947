/*
 * Suspends until the activity store's dataFlow emits, then returns that first value. The scope
 * argument is not used.
 */
package app.icons

import com.evderex.radio.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class StoreObserver(
    private val activity: MainActivity,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val s = activity.store
        return s.dataFlow.first()
    }
}
