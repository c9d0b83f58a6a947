package app.icons2

import settings.SettingsStore as SettingsRepository

/**
 * Stores the selected text size.
 */
suspend fun SetTextSizeJob(repo: SettingsRepository, size: Int) {
    // Suspends until stored; PreferenceToggleHandler type 1 launches it on an IO coroutine.
    return repo.setTextSize(size)
}
