package app.icons2

import settings.SettingsStore


/**
 * Stores the selected portrait column count.
 */
suspend fun SetPortraitColumnsJob(repo: SettingsStore, columns: Int) {
    // Suspends until the repository call returns; PreferenceToggleHandler type 0 launches it on an
    // IO coroutine.
    repo.setPortraitColumns(columns)
}
