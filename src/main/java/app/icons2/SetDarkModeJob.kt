package app.icons2

import settings.SettingsStore as SettingsRepository

/**
 * Launched by PreferenceToggleHandler type 2 on an IO coroutine.
 */
suspend fun SetDarkModeJob(repo: SettingsRepository, active: Boolean) {
    repo.setDarkMode(active)
}
