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
    val stationImages: Flow<Boolean> = dataFlow.map { it[STATION_IMAGES] ?: true }

    /** Keep the screen on while the app is open (row 2). */
    val keepScreenOn: Flow<Boolean> = dataFlow.map { it[KEEP_SCREEN_ON] ?: false }

    /** Play the last station on start (row 3). */
    val autoplay: Flow<Boolean> = dataFlow.map { it[AUTOPLAY] ?: false }

    /** The fourth switch; the screen draws no row for it. */
    val fourthSwitch: Flow<Boolean> = dataFlow.map { it[FOURTH_SWITCH] ?: false }

    /** Station grid columns in portrait (1 to 6). */
    val portraitColumns: Flow<Int> = dataFlow.map { it[PORTRAIT_COLUMNS] ?: 4 }

    /** Station grid columns in landscape (3 to 10). */
    val landscapeColumns: Flow<Int> = dataFlow.map { it[LANDSCAPE_COLUMNS] ?: 6 }

    fun getData(): Flow<Preferences> = dataFlow

    /** Portrait columns (PreferenceToggleHandler type 0). */
    suspend fun setPortraitColumns(columns: Int) {
        dataStore.edit { it[PORTRAIT_COLUMNS] = columns }
    }

    /** Landscape columns (PreferenceToggleHandler type 1). */
    suspend fun setLandscapeColumns(columns: Int) {
        dataStore.edit { it[LANDSCAPE_COLUMNS] = columns }
    }

    /** Station images, row 1 (PreferenceToggleHandler types 2 and 3). */
    suspend fun setStationImages(enabled: Boolean) {
        dataStore.edit { it[STATION_IMAGES] = enabled }
    }

    /** Keep screen on, row 2 (PreferenceToggleHandler types 4 and 5). */
    suspend fun setKeepScreenOn(enabled: Boolean) {
        dataStore.edit { it[KEEP_SCREEN_ON] = enabled }
    }

    /** Autoplay, row 3 (PreferenceToggleHandler types 6 and 7). */
    suspend fun setAutoplay(enabled: Boolean) {
        dataStore.edit { it[AUTOPLAY] = enabled }
    }

    /** The fourth switch (PreferenceToggleHandler types 8 and 9). */
    suspend fun setFourthSwitch(enabled: Boolean) {
        dataStore.edit { it[FOURTH_SWITCH] = enabled }
    }

    private companion object {
        val STATION_IMAGES = booleanPreferencesKey("enabled_option")
        val KEEP_SCREEN_ON = booleanPreferencesKey("keep_screen_on")
        val AUTOPLAY = booleanPreferencesKey("second_option")
        val FOURTH_SWITCH = booleanPreferencesKey("third_option")
        val PORTRAIT_COLUMNS = intPreferencesKey("portrait_columns")
        val LANDSCAPE_COLUMNS = intPreferencesKey("landscape_columns")
    }
}
