/*
 * Writes the keep-screen-on flag through SettingsStore, suspending until DataStore's edit
 * finishes.
 */
package app.icons2

import settings.SettingsStore


suspend fun SetKeepScreenOnSwitchJob(repo: SettingsStore, enabled: Boolean) {
    repo.setKeepScreenOn(enabled)
}
