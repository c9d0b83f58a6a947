/*
 * Scrolls the given lazy grid back to its first item, suspending until the scroll is done.
 */
package app.icons

import androidx.compose.foundation.lazy.grid.LazyGridState

class RefreshCoroutine(
    private val store: LazyGridState
) {
    suspend fun invokeSuspend() {
        store.scrollToItem(0)
    }
}
