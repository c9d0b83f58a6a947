package com.evderex.radio.ui

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.evderex.radio.MainActivity
import com.evderex.radio.bindRadioService
import com.evderex.radio.click
import com.evderex.radio.idleUntil
import com.evderex.radio.launchMain
import com.evderex.radio.settle
import com.evderex.radio.stubServer
import com.evderex.radio.swipe
import com.evderex.radio.texts
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import playback.DownloadResultState
import playback.FirstItemState
import playback.LastItemState
import settings.SettingsStore

/** Playback, the player sheet and the now-playing lookup, through the real MainActivity and RadioService. */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val service = bindRadioService()

    /** The service's session goes; then the values posted to the shared holders land. */
    @After
    fun release() {
        service.onDestroy()
        settle()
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
    fun tapPlaysAndNextPreviousMoveThroughThePlaylistWithTitleAndCover() {
        stubServer().use { server ->
            val a = started()
            a.click("Aurora FM")
            // the catalogue knows the ICY title: its cover
            a.nowPlaying("Aurora FM", "Aurora Vale - Northern Lights", "${server.base}/img/cover-aurora.jpg")
            assertEquals(4, service.mediaController!!.player.mediaItemCount)
            assertEquals(true to false, FirstItemState.liveData.d() to LastItemState.liveData.d())
            assertEquals("Aurora FM", a.sharedPreferences.getString("currentStation", null))
            a.click("[next]")
            a.nowPlaying("Brass Harbor Radio", "Brass Harbor - Tidewater", "${server.base}/img/cover-brass.jpg")
            // only the video page knows it: the thumbnail
            a.click("[next]")
            a.nowPlaying("Cobalt Jazz", "Cobalt Static - Signal Lost", "${server.base}/thumb/vi/vidCobalt01/0.jpg")
            // nobody knows it: the station's picture after the retries
            a.click("[next]")
            a.nowPlaying("Dune News", "Dune Echo - Nowhere Found", "${server.base}/img/dune.png")
            assertEquals(false to true, FirstItemState.liveData.d() to LastItemState.liveData.d())
            a.click("[previous]")
            a.playing("Cobalt Jazz")
            assertEquals(false to false, FirstItemState.liveData.d() to LastItemState.liveData.d())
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
    fun miniPlayerSwipesChangeStationAndATapExpandsTheFullPlayer() {
        stubServer().use { server ->
            val a = started()
            a.click("Aurora FM")
            a.nowPlaying("Aurora FM", "Aurora Vale - Northern Lights", "${server.base}/img/cover-aurora.jpg")
            // swipe left on the mini player: next; right: previous
            a.swipe("Aurora Vale - Northern Lights", -600f)
            a.playing("Brass Harbor Radio")
            a.idleUntil { "Brass Harbor - Tidewater" in a.texts() }
            a.swipe("Brass Harbor - Tidewater", 600f)
            a.playing("Aurora FM")
            a.idleUntil { "Aurora Vale - Northern Lights" in a.texts() }
            // a tap expands the sheet: the mini player gives way to the full player with its cover
            a.click("Aurora Vale - Northern Lights")
            a.idleUntil { a.texts().count { it == "Aurora Vale - Northern Lights" } == 1 && "[cover picture]" in a.texts() }
        }
    }

    @Test
    fun shortcutIntentPlaysThatStation() {
        stubServer().use {
            started(Intent(app, MainActivity::class.java).setAction(Intent.ACTION_MAIN).putExtra("stationname", "Dune News")).playing("Dune News")
        }
    }
}
