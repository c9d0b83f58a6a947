package app.icons2

import settings.SettingsStore as SettingsRepository

/**
 * Stores the selected font scale.
 */
suspend fun SetFontScaleJob(repo: SettingsRepository, scale: Int) {
    // Suspends until the repository call returns; PreferenceToggleHandler type 0 launches it on an
    // IO coroutine.
    repo.setFontScale(scale)
}
