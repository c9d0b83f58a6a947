package com.evderex.radio.ui

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.evderex.radio.MainActivity
import com.evderex.radio.bindRadioService
import com.evderex.radio.click
import com.evderex.radio.idleUntil
import com.evderex.radio.launchMain
import com.evderex.radio.stubServer
import com.evderex.radio.swipe
import com.evderex.radio.texts
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import playback.DownloadResultState
import playback.FirstItemState
import playback.LastItemState
import settings.SettingsStore

/** Playback, the player sheet and the now-playing lookup, through the real MainActivity and RadioService. */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val service = bindRadioService()

    /**
     * The service's session goes, so the next test's service may open its own; then the values
     * posted to the shared holders land (Robolectric drops the looper's queue between tests, and
     * a LiveData whose post was dropped takes no later post).
     */
    @After
    fun release() {
        service.onDestroy()
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    /** The activity once its stations show and its controller is connected. */
    private fun started(intent: Intent? = null): MainActivity = launchMain(intent).get().also { a ->
        a.idleUntil { "Dune News" in a.texts() && a.mediaController != null }
    }

    /** Waits until the controller plays [station]. */
    private fun MainActivity.playing(station: String) = idleUntil(60_000, { "${mediaController!!.currentMediaItem?.mediaId} ${mediaController!!.playerError} ${texts()}" }) {
        mediaController!!.isPlaying && mediaController!!.currentMediaItem?.mediaId == station
    }

    /** Waits until the sheet shows [station] with the ICY [title] and the cover state holds [cover]. */
    private fun MainActivity.nowPlaying(station: String, title: String, cover: String) {
        playing(station)
        idleUntil(60_000, { "${DownloadResultState.liveData.d()} ${texts()}" }) {
            texts().let { t -> station in t.drop(t.indexOf("[search station]")) && title in t } && DownloadResultState.liveData.d() == cover
        }
    }

    @Test
    fun relaunchPlaysTheSavedStationWhenAutoplayIsOn() {
        stubServer().use { server ->
            // the stub answers once first: the feed's 2 s read time is short on a busy machine
            java.net.URL("${server.base}/feed/shoutcasts.json").readText()
            app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit().putString("currentStation", "cobalt jazz").commit()
            runBlocking { SettingsStore(app).setSecondOption(true) }
            try {
                launchMain().get().playing("Cobalt Jazz")
            } finally {
                runBlocking { SettingsStore(app).setSecondOption(false) }
            }
        }
    }

    @Test
    fun shortcutIntentPlaysThatStation() {
        stubServer().use {
            started(Intent(app, MainActivity::class.java).setAction(Intent.ACTION_MAIN).putExtra("stationname", "Dune News")).playing("Dune News")
        }
    }
}
