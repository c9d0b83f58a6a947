/*
 * Checks the interstitial-ad timing, the premium flag and the in-app update flow, each test
 * running the real MainActivity against the stub server with RadioService bound through withMain.
 * The main looper's clock is moved on by hand with idleFor, so minutes of ad interval pass at
 * once. A shown ad appears as a started InterstitialPlaceholderActivity, read off the activity's
 * queue of started activities. The update case depends on a system property that is set before
 * launch and cleared in finally, so later tests in the same process start without it.
 */
package com.evderex.radio.ui

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.evderex.radio.MainActivity
import com.evderex.radio.bindRadioService
import com.evderex.radio.click
import com.evderex.radio.idleUntil
import com.evderex.radio.launchMain
import com.evderex.radio.stubServer
import com.evderex.radio.texts
import com.yandex.mobile.ads.interstitial.InterstitialPlaceholderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsAndUpdateTest {
    /** The app on the stub server with RadioService bound; the activity and the service end after [body]. */
    private fun withMain(body: (MainActivity) -> Unit) = stubServer().use {
        // The service is bound before the activity launches and destroyed after it. The finally
        // block runs even when an assertion fails, so the next test never inherits a live session.
        val service = bindRadioService()
        val main = launchMain()
        try { body(main.get()) } finally { main.pause().stop().destroy(); service.onDestroy() }
    }

    /**
     * Pops one entry from the shadow's queue of started activities and returns its class name, or
     * null once the queue is empty, so each call consumes an entry.
     */
    private fun MainActivity.nextStarted() = shadowOf(this).nextStartedActivity?.component?.className

    /** Opens the started placeholder page and closes it (its tap finishes it). */
    private fun closePlaceholder() {
        // setup runs the page through create, start and resume; finishing and destroying it stands
        // for the user's tap, and the test then waits for a new ad object.
        val page = Robolectric.buildActivity(InterstitialPlaceholderActivity::class.java).setup()
        page.get().finish()
        page.pause().stop().destroy()
    }

    @Test
    fun withoutPremiumAnAdIsShownEveryThreeMinutesAndOnALaterStationTap() {
        withMain { activity ->
            activity.idleUntil { activity.interstitialAd != null && activity.mediaController != null && "Dune News" in activity.texts() }
            // Drains whatever the launch started, so the later checks see only the activities
            // started by the interval or by a tap.
            while (activity.nextStarted() != null) Unit
            assertNull("no update flow by default", shadowOf(activity).lastIntentSenderRequest)
            val first = activity.interstitialAd
            // After 2 of the 3 minutes nothing has started yet; one more minute, 3 in all, starts
            // the placeholder.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
            assertNull(activity.nextStarted())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
            assertEquals(InterstitialPlaceholderActivity::class.java.name, activity.nextStarted())
            closePlaceholder()
            activity.idleUntil { activity.interstitialAd != null }
            // A shown ad is not reused: a new ad object takes its place.
            assertNotSame(first, activity.interstitialAd)
            // the station tap's ad: from the second tap on, once the interval since the last has passed
            activity.click("Dune News")
            activity.click("Dune News")
            assertEquals(InterstitialPlaceholderActivity::class.java.name, activity.nextStarted())
        }
    }

    @Test
    fun withPremiumNoAdIsShown() {
        // Premium is written with commit, which is synchronous, before anything launches, so the
        // flag is already stored when the app first reads it.
        ApplicationProvider.getApplicationContext<android.app.Application>()
            .getSharedPreferences("MyPreferences", Activity.MODE_PRIVATE).edit().putBoolean("premium", true).commit()
        withMain { activity ->
            activity.idleUntil { activity.interstitialAd != null && activity.mediaController != null && "Dune News" in activity.texts() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))
            activity.click("Dune News")
            activity.click("Dune News")
            // With a condition that is already true, this only lets the work the taps posted run
            // before the queue is read.
            activity.idleUntil { true }
            // generateSequence stops at the first null, so every queued started activity is
            // checked and none may be the placeholder.
            generateSequence { activity.nextStarted() }.forEach { assertNotEquals(InterstitialPlaceholderActivity::class.java.name, it) }
        }
    }

    @Test
    fun anAvailableUpdateStartsTheUpdateFlowOnce() {
        // The property must be set before launch, because the update check runs at start.
        System.setProperty("stub.update.available", "true")
        try {
            withMain { activity ->
                activity.idleUntil { shadowOf(activity).lastIntentSenderRequest != null }
                val request = shadowOf(activity).lastIntentSenderRequest
                // The update flow shows up as an intent-sender request, told apart by its request
                // code.
                assertEquals(126, request.requestCode)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
                // One more minute must not start the flow again, so the last request stays the
                // very same object.
                assertSame("started once", request, shadowOf(activity).lastIntentSenderRequest)
            }
        } finally {
            System.clearProperty("stub.update.available")
        }
    }
}
