/*
 * Checks SettingsStore's defaults: 4 portrait columns, 6 landscape columns and station images on.
 * It also checks that values set through one store are read back by a new store on the same
 * context, while a setting left alone keeps its default.
 */
package settings

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    @Test
    fun switchSurvivesNewStoreAndColumnsDefaultThenSet() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val store = SettingsStore(context)
        assertEquals(4, store.portraitColumns.first())
        assertEquals(6, store.landscapeColumns.first())
        assertEquals(true, store.stationImages.first())

        store.setKeepScreenOn(true)
        store.setPortraitColumns(2)
        val again = SettingsStore(context)
        assertEquals(true, again.keepScreenOn.first())
        assertEquals(2, again.portraitColumns.first())
        assertEquals(6, again.landscapeColumns.first())
    }
}
