/*
 * Saves the current FavoriteState value into shared preferences under "favoriteState".
 */
package app.icons

import android.content.SharedPreferences
import state.FavoriteState
import kotlinx.coroutines.CoroutineScope

internal class FavoritePersister(
    private val preferences: SharedPreferences,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val editor = preferences.edit()
        // A null state value is stored as false; apply writes to disk asynchronously.
        editor.putBoolean("favoriteState", FavoriteState.data.value ?: false)
        editor.apply()
    }
}
