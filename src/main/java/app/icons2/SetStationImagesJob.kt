/*
 * Stores the station-images flag (row 1), suspending until DataStore saves it.
 */
package app.icons2

import settings.SettingsStore


suspend fun SetStationImagesJob(repo: SettingsStore, active: Boolean) {
    repo.setStationImages(active)
}
