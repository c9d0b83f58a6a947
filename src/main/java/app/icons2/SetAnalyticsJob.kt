package app.icons2

import settings.SettingsStore as SettingsRepository

/**
 * Stores the changed toggle value.
 */
suspend fun SetAnalyticsJob(repo: SettingsRepository, enabled: Boolean) {
    // Launched by PreferenceToggleHandler type 4 on an IO coroutine.
    repo.setAnalytics(enabled)
}
