package app.icons2

import settings.SettingsStore


/**
 * Stores the selected landscape column count.
 */
suspend fun SetLandscapeColumnsJob(repo: SettingsStore, columns: Int) {
    // Suspends until stored; PreferenceToggleHandler type 1 launches it on an IO coroutine.
    repo.setLandscapeColumns(columns)
}
