package app.icons2

import settings.SettingsStore

/**
 * Fourth switch row click (PreferenceToggleHandler type 8), launched on an IO coroutine.
 */
suspend fun SetFourthToggleJob(repo: SettingsStore, enabled: Boolean) {
    repo.setFourthSwitch(enabled)
}
