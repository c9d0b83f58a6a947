package app.icons2

import settings.SettingsStore

/**
 * Fourth switch (PreferenceToggleHandler type 9 and above), launched on an IO coroutine.
 */
suspend fun SetFourthToggleSwitchJob(repo: SettingsStore, enabled: Boolean) {
    repo.setFourthSwitch(enabled)
}
