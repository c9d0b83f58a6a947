package app.icons2

import settings.SettingsStore

/**
 * Autoplay switch row click (PreferenceToggleHandler type 6), launched on an IO coroutine.
 */
suspend fun SetAutoplayJob(repo: SettingsStore, enabled: Boolean) {
    repo.setAutoplay(enabled)
}
