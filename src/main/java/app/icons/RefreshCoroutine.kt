package app.icons

import app.list.FavoritesStore

class RefreshCoroutine(
    private val store: FavoritesStore
) {
    /**
     * Returns the list to its first item. The target is always index 0.
     */
    suspend fun invokeSuspend() {
        store.scrollTo(0)
    }
}
