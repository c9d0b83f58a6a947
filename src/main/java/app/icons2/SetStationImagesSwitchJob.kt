/*
 * Stores the station-images flag; until first written, SettingsStore reads it as true.
 */
package app.icons2

import settings.SettingsStore


suspend fun SetStationImagesSwitchJob(repo: SettingsStore, active: Boolean) {
    repo.setStationImages(active)
}
