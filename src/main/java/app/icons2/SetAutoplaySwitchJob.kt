package app.icons2

import settings.SettingsStore

/**
 * Autoplay switch (PreferenceToggleHandler type 7), launched on an IO coroutine.
 */
suspend fun SetAutoplaySwitchJob(repo: SettingsStore, enabled: Boolean) {
    repo.setAutoplay(enabled)
}
