/*
 * Sets the sleep timer to one minute while a station plays. The tests check that turning it on
 * shows the time left, posts notification 1 on an existing channel and stops playback after the
 * minute, and that turning it off earlier cancels it. The switch only queues a start intent, so
 * TimerService is driven by hand through one ServiceController kept in timer. Time moves with
 * ShadowSystemClock rather than by idling the main looper.
 */
package com.evderex.radio.ui

import android.app.Application
import android.app.NotificationManager
import android.os.Looper
import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import com.evderex.radio.MainActivity
import com.evderex.radio.R
import com.evderex.radio.bindRadioService
import com.evderex.radio.click
import com.evderex.radio.idleUntil
import com.evderex.radio.isOn
import com.evderex.radio.launchMain
import com.evderex.radio.player.TimerService
import com.evderex.radio.slide
import com.evderex.radio.stubServer
import com.evderex.radio.switches
import com.evderex.radio.texts
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TimerScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so every read uses the shadow of the current notification manager.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * Null until the first flip; later flips reuse the same service, so its state carries over
     * from one command to the next.
     */
    private var timer: ServiceController<TimerService>? = null

    /** Flips the timer switch and runs the start command it sends (Robolectric creates no started service). */
    private fun MainActivity.flipTimer() {
        switches()[0].click()
        // Other services may be queued first, so started services are popped until the timer's
        // intent. first throws if the queue runs out without one.
        val intent = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == TimerService::class.java.name }
        // Each flip feeds the latest intent to the same service and runs its start command with
        // start id 1.
        timer = (timer ?: Robolectric.buildService(TimerService::class.java, intent).create()).apply { withIntent(intent).startCommand(0, 1) }
    }

    /** Plays a station, opens the timer route and sets the slider to 1 minute. */
    private fun timerAtOneMinute(): Pair<MainActivity, Player> {
        // The player comes from the bound service before launch, and the tests check playback on
        // it.
        val player = bindRadioService().mediaController!!.player
        val activity = launchMain().get()
        activity.idleUntil { "Dune News" in activity.texts() }
        activity.click("Dune News")
        activity.idleUntil { player.playWhenReady }
        activity.click("Sleep timer")
        activity.idleUntil { activity.switches().size == 1 }
        // Sets the slider so the screen reads 1 minute, as the next wait checks.
        activity.slide(1f)
        activity.idleUntil { "1 " + activity.getString(R.string.minutes_exactly_one) in activity.texts() }
        return activity to player
    }

    /**
     * The minute and a second passed at once; then the looper runs in short steps (each frame of the
     * playing screen's endless buffering ring moves Robolectric's clock on, so the looper is never idle).
     */
    private fun MainActivity.minutePassed(done: () -> Boolean) {
        // 61 s is one second past the one-minute timer, so the stop is already due when the looper
        // runs.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61))
        idleUntil(done = done)
    }

    @Test
    fun timerOnAtOneMinuteShowsMinutesNotifiesAndThenStopsPlayback() {
        stubServer().use {
            val (activity, player) = timerAtOneMinute()
            activity.flipTimer()
            val left = activity.getString(R.string.timer_stops_in) + " 1 " + activity.getString(R.string.minutes_exactly_one)
            // The switch must be on, and the screen must show the stopping text with the
            // one-minute wording.
            activity.idleUntil { activity.switches()[0].isOn && left in activity.texts() }
            // the notification, on a channel that exists
            assertNotNull(app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel(notifications.getNotification(1).channelId))

            // Playback and the switch both go off once the clock has passed the minute.
            activity.minutePassed { !player.playWhenReady && !activity.switches()[0].isOn }
            // The service ends itself once the timer fires.
            assertTrue(shadowOf(timer!!.get()).isStoppedBySelf)
        }
    }

    @Test
    fun timerOffBeforeTheMinuteCancelsItAndRemovesTheNotification() {
        stubServer().use {
            val (activity, player) = timerAtOneMinute()
            activity.flipTimer()
            activity.idleUntil { activity.switches()[0].isOn }
            // The second flip sends the new intent to the same service, which turns the timer off.
            activity.flipTimer()
            activity.idleUntil { !activity.switches()[0].isOn }
            // Turning the timer off removes notification 1.
            assertNull(notifications.getNotification(1))

            // The clock jumps past the minute; the condition is already true, so this only lets
            // the looper run once.
            activity.minutePassed { true }
            // Still playing, so the cancelled timer did not stop the player.
            assertTrue(player.playWhenReady)
        }
    }
}
