package app.icons2

import settings.SettingsStore as SettingsRepository

/**
 * Launched by PreferenceToggleHandler type 5, which SwitchRowsContent type 1 selects.
 */
suspend fun SetVibrationJob(repo: SettingsRepository, enabled: Boolean) {
    repo.setAnalytics(enabled)
}
