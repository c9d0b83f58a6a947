package app.icons2

import settings.SettingsStore


/**
 * Stores the changed toggle value.
 */
suspend fun SetKeepScreenOnJob(repo: SettingsStore, enabled: Boolean) {
    // Launched by PreferenceToggleHandler type 4 on an IO coroutine.
    repo.setKeepScreenOn(enabled)
}
