/*
 * Tests playback through the real MainActivity and a RadioService that is bound as a property, so
 * each test instance gets its own service, which the After hook destroys. The helper waits combine
 * the media controller's state, texts() and the shared LiveData holders for the first/last item
 * and the cover. Each wait has a 60 s limit and a message that prints the current item, the error
 * and the screen. The tests follow the playlist, autoplay, the mini player's swipes, the options
 * sheet, the cover placeholder and shortcut launches.
 */
package com.evderex.radio.ui

import android.app.Application
import android.app.SearchManager
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ShortcutManager
import androidx.test.core.app.ApplicationProvider
import com.evderex.radio.MainActivity
import com.evderex.radio.R
import com.evderex.radio.bindRadioService
import com.evderex.radio.click
import com.evderex.radio.idleUntil
import com.evderex.radio.launchMain
import com.evderex.radio.settle
import com.evderex.radio.stubServer
import com.evderex.radio.swipe
import com.evderex.radio.texts
import com.evderex.radio.windowClicks
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.RobolectricTestRunner
import playback.DownloadResultState
import playback.FirstItemState
import playback.LastItemState
import settings.SettingsStore
import java.io.File

/** Playback, the player sheet and the now-playing lookup, through the real MainActivity and RadioService. */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    /**
     * A getter, read on each use, because Robolectric makes a new Application for every test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Bound when JUnit builds the test instance, which happens once per test and before any
     * activity launches.
     */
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
        // Both the playing flag and the media id must match, so a buffering state or the previous
        // item keeps the wait going.
        mediaController!!.isPlaying && mediaController!!.currentMediaItem?.mediaId == station
    }

    /** Waits until the sheet shows [station] with the ICY [title] and the cover state holds [cover]. */
    private fun MainActivity.nowPlaying(station: String, title: String, cover: String) {
        playing(station)
        // The first lambda only builds the failure message; the second is the condition that is
        // polled.
        idleUntil(60_000, { "${DownloadResultState.liveData.value} ${texts()}" }) {
            // Only entries from the search button on are searched for the station name. The cover
            // state must equal the exact expected URL.
            texts().let { t -> station in t.drop(t.indexOf("[search station]")) && title in t } && DownloadResultState.liveData.value == cover
        }
    }

    @Test
    fun tapPlaysAndNextPreviousMoveThroughThePlaylistWithTitleAndCover() {
        stubServer().use { server ->
            val a = started()
            // A tap on a list entry makes all four feed stations the playlist, as the item count
            // below shows.
            a.click("Aurora FM")
            // the catalogue knows the ICY title: its cover
            a.nowPlaying("Aurora FM", "Aurora Vale - Northern Lights", "${server.base}/img/cover-aurora.jpg")
            assertEquals(4, service.mediaController!!.player.mediaItemCount)
            // Aurora FM is the first of the four items, so first is true and last is false.
            assertEquals(true to false, FirstItemState.liveData.value to LastItemState.liveData.value)
            // The tapped station is saved under currentStation, the key the autoplay test writes
            // before launch.
            assertEquals("Aurora FM", a.sharedPreferences.getString("currentStation", null))
            a.click("[next]")
            a.nowPlaying("Brass Harbor Radio", "Brass Harbor - Tidewater", "${server.base}/img/cover-brass.jpg")
            // only the video page knows it: the thumbnail
            a.click("[next]")
            a.nowPlaying("Cobalt Jazz", "Cobalt Static - Signal Lost", "${server.base}/thumb/vi/vidCobalt01/0.jpg")
            // nobody knows it: the station's picture after the retries
            a.click("[next]")
            a.nowPlaying("Dune News", "Dune Echo - Nowhere Found", "${server.base}/img/dune.png")
            // Dune News is the last item, so first is false and last is true. Previous then lands
            // on a middle item, where both flags are false.
            assertEquals(false to true, FirstItemState.liveData.value to LastItemState.liveData.value)
            a.click("[previous]")
            a.playing("Cobalt Jazz")
            assertEquals(false to false, FirstItemState.liveData.value to LastItemState.liveData.value)
            a.click("[pause]")
            // Pause clears playWhenReady, and isPlaying follows it.
            a.idleUntil { !a.mediaController!!.playWhenReady && !a.mediaController!!.isPlaying }
        }
    }

    @Test
    fun relaunchPlaysTheSavedStationWhenAutoplayIsOn() {
        stubServer().use { server ->
            // the stub answers once first: the feed's 2 s read time is short on a busy machine
            java.net.URL("${server.base}/feed/shoutcasts.json").readText()
            // The saved name is in lower case while the feed says Cobalt Jazz, so the start-up
            // lookup has to match names regardless of case.
            app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit().putString("currentStation", "cobalt jazz").commit()
            // runBlocking waits until the settings write has finished before the launch.
            runBlocking { SettingsStore(app).setAutoplay(true) }
            try {
                launchMain().get().playing("Cobalt Jazz")
            } finally {
                // Autoplay is switched back off even when the wait fails, so the setting does not
                // carry into other tests.
                runBlocking { SettingsStore(app).setAutoplay(false) }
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
            // The swipe target is found by its text, so the next swipe waits until the new title
            // shows.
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
    fun optionsSheetCopiesTheTitleFindsTheSongElsewhereAndPinsTheStation() {
        stubServer().use { server ->
            val a = started()
            a.click("Aurora FM")
            val title = "Aurora Vale - Northern Lights"
            a.nowPlaying("Aurora FM", title, "${server.base}/img/cover-aurora.jpg")
            a.click("[options]")
            a.idleUntil { "Copy song title" in a.texts() }

            // Each windowClicks entry pairs a clickable's texts with a click action; the first
            // entry holding the label is clicked.
            a.windowClicks().first { "Copy song title" in it.first }.second()
            assertEquals(title, a.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
            a.windowClicks().first { "Find the song" in it.first }.second()
            // Find the song starts an activity that carries the title as its search query.
            assertEquals(title, shadowOf(a).nextStartedActivity.getStringExtra(SearchManager.QUERY))

            // a browser and YouTube Music are there, the other apps not
            val pm = shadowOf(a.packageManager)
            // Registers two handlers, one for https view intents and one for search intents in the
            // music app's package. Each gets the default category that implicit starts require.
            for ((component, filter) in listOf(
                ComponentName("org.example.browser", "Browser") to IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("https") },
                ComponentName("com.google.android.apps.youtube.music", "Search") to IntentFilter(Intent.ACTION_SEARCH))) {
                pm.addActivityIfNotPresent(component)
                pm.addIntentFilterForActivity(component, filter.apply { addCategory(Intent.CATEGORY_DEFAULT) })
            }
            // From here on, Robolectric throws ActivityNotFoundException for a start that no
            // registered activity resolves.
            shadowOf(app).checkActivities(true)
            // The title with its spaces as plus signs, the form the search URLs use.
            val q = "Aurora+Vale+-+Northern+Lights"
            // the header's app icons in order: YouTube, Yandex Music, Spotify, Zvuk, YouTube Music
            val started = a.windowClicks().filter { it.first.isEmpty() }.map { (_, click) ->
                ShadowToast.reset()
                // The toast is reset before each click, so only that click's toast is read.
                click()
                // Each row holds the started intent's package, or its data URL when no package is
                // set, then its query extra and the latest toast.
                val intent = shadowOf(a).nextStartedActivity
                listOf(intent?.`package` ?: intent?.dataString, intent?.getStringExtra("query"), ShadowToast.getTextOfLatestToast())
            }
            // Two rows pair a browser URL with a not-found toast, one opens the URL silently, one
            // only toasts, and the music app gets the title as its query.
            assertEquals(listOf(
                listOf("https://www.youtube.com/results?search_query=$q", null, a.getString(R.string.external_app_not_found_youtube_us)),
                listOf("https://music.yandex.ru/search?text=$q", null, a.getString(R.string.external_app_not_found_yandex_music)),
                listOf("https://open.spotify.com/search/$q", null, null),
                listOf(null, null, a.getString(R.string.error_not_found_zvak)),
                listOf("com.google.android.apps.youtube.music", title, null)), started)

            // the station pinned to the home screen: its shortcut launches MainActivity with its name
            a.windowClicks().first { "Add to home screen" in it.first }.second()
            val shortcuts = app.getSystemService(ShortcutManager::class.java)!!
            // The pin is handled on the looper, so the wait lets it land before the shortcuts are
            // read.
            a.idleUntil { shortcuts.pinnedShortcuts.isNotEmpty() }
            // The shortcut's id is the station name, and exactly one pin must carry it.
            val intent = shortcuts.pinnedShortcuts.single { it.id == "Aurora FM" }.intent!!
            // This is the intent that the shortcut test below launches with.
            assertEquals(MainActivity::class.java.name to "Aurora FM", intent.component!!.className to intent.getStringExtra("stationname"))
        }
    }

    @Test
    fun theCoverCardShowsThePlaceholderWhenTheCoverFails() {
        stubServer().use { server ->
            // a title nobody knows and a station picture that is not there
            server.feedFile = File.createTempFile("feed", ".json").apply { deleteOnExit() }.apply { writeText(
                """[{"name": "Fog Radio", "stream": "{base}/audio/fog?title=Fog+Horn+-+Nowhere", "picture": "{base}/img/fog.png", "number": "1", "identificator": "st-fog"}]""") }
            // A one-station feed written to a temp file replaces the stub feed before launch; the
            // expected cover below shows {base} served as the server base.
            val a = launchMain().get()
            a.idleUntil { "Fog Radio" in a.texts() && a.mediaController != null }
            a.click("Fog Radio")
            // With no known cover for the title, the cover state falls back to the station picture
            // URL, even though that picture is missing.
            a.nowPlaying("Fog Radio", "Fog Horn - Nowhere", "${server.base}/img/fog.png")
            // The card shows an entry with an empty description, the placeholder, instead of the
            // cover picture.
            a.idleUntil { "[]" in a.texts() && "[cover picture]" !in a.texts() }
        }
    }

    @Test
    fun shortcutIntentPlaysThatStation() {
        stubServer().use {
            // Launching with the pin's extra plays that station without any tap.
            started(Intent(app, MainActivity::class.java).setAction(Intent.ACTION_MAIN).putExtra("stationname", "Dune News")).playing("Dune News")
        }
    }
}
