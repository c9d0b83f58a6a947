package app.icons2

import settings.SettingsStore as SettingsRepository

/**
 * Launched by PreferenceToggleHandler type 3, which SwitchRowsContent type 0 selects.
 */
suspend fun SetNotificationsJob(repo: SettingsRepository, active: Boolean) {
    repo.setDarkMode(active)
}
