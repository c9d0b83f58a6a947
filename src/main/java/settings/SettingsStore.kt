package settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** One DataStore per process: the delegate keeps the instance, so every SettingsStore shares it. */
private val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/**
 * The settings of the settings screen, kept in DataStore preferences. Also the activity's `store`
 * and its app component.
 */
class SettingsStore(context: Context) {
    private val dataStore = context.settingsDataStore

    /** Every stored setting; read once with first(). */
    val dataFlow: Flow<Preferences> = dataStore.data

    /** Station images in the list (row 1). */
    val enabledOption: Flow<Boolean> = dataFlow.map { it[ENABLED_OPTION] ?: true }

    /** Keep the screen on while the app is open (row 2). */
    val keepScreenOn: Flow<Boolean> = dataFlow.map { it[KEEP_SCREEN_ON] ?: false }

    /** Play the last station on start (row 3). */
    val secondOption: Flow<Boolean> = dataFlow.map { it[SECOND_OPTION] ?: false }

    /** The fourth switch; the screen draws no row for it. */
    val thirdOption: Flow<Boolean> = dataFlow.map { it[THIRD_OPTION] ?: false }

    /** Station grid columns in portrait (1 to 6). */
    val portraitColumns: Flow<Int> = dataFlow.map { it[PORTRAIT_COLUMNS] ?: 4 }

    /** Station grid columns in landscape (3 to 10). */
    val landscapeColumns: Flow<Int> = dataFlow.map { it[LANDSCAPE_COLUMNS] ?: 6 }

    fun getData(): Flow<Preferences> = dataFlow

    /** Portrait columns (PreferenceToggleHandler type 0). */
    suspend fun setFontScale(columns: Int) {
        dataStore.edit { it[PORTRAIT_COLUMNS] = columns }
    }

    /** Landscape columns (PreferenceToggleHandler type 1). */
    suspend fun setTextSize(columns: Int) {
        dataStore.edit { it[LANDSCAPE_COLUMNS] = columns }
    }

    /** Station images, row 1 (PreferenceToggleHandler types 2 and 3). */
    suspend fun setDarkMode(enabled: Boolean) {
        dataStore.edit { it[ENABLED_OPTION] = enabled }
    }

    /** Keep screen on, row 2 (PreferenceToggleHandler types 4 and 5). */
    suspend fun setAnalytics(enabled: Boolean) {
        dataStore.edit { it[KEEP_SCREEN_ON] = enabled }
    }

    /** Autoplay, row 3 (PreferenceToggleHandler types 6 and 7). */
    suspend fun setSecondOption(enabled: Boolean) {
        dataStore.edit { it[SECOND_OPTION] = enabled }
    }

    /** The fourth switch (PreferenceToggleHandler types 8 and 9). */
    suspend fun setThirdOption(enabled: Boolean) {
        dataStore.edit { it[THIRD_OPTION] = enabled }
    }

    private companion object {
        val ENABLED_OPTION = booleanPreferencesKey("enabled_option")
        val KEEP_SCREEN_ON = booleanPreferencesKey("keep_screen_on")
        val SECOND_OPTION = booleanPreferencesKey("second_option")
        val THIRD_OPTION = booleanPreferencesKey("third_option")
        val PORTRAIT_COLUMNS = intPreferencesKey("portrait_columns")
        val LANDSCAPE_COLUMNS = intPreferencesKey("landscape_columns")
    }
}
