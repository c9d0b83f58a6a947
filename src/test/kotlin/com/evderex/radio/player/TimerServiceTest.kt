package com.evderex.radio.player

import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import playback.TimerRunningState
import player.SleepTimerMinutes
import java.time.Duration
import java.util.concurrent.TimeUnit

// Waits here (outside the test build) until TimerService, SleepTimer, MainActivity and RadioService
// compile; then it moves to src/test/kotlin. It passed against a plain MediaLibraryService stand-in.
@RunWith(RobolectricTestRunner::class)
class TimerServiceTest {
    private lateinit var app: Application
    private lateinit var radio: ServiceController<RadioService>
    private lateinit var controller: MediaController
    private val main get() = shadowOf(Looper.getMainLooper())

    /** RadioService bound as a media session (Robolectric does not start services on bind), playing. */
    @Before
    fun bindRadioService() {
        app = ApplicationProvider.getApplicationContext()
        val component = ComponentName(app, RadioService::class.java)
        radio = Robolectric.buildService(RadioService::class.java).create()
        val binder = radio.get().onBind(Intent("androidx.media3.session.MediaLibraryService").setComponent(component))
        shadowOf(app).setComponentNameAndServiceForBindService(component, binder)
        val future = MediaController.Builder(app, SessionToken(app, component)).buildAsync()
        idleUntil { future.isDone }
        controller = future.get(0, TimeUnit.SECONDS)
        controller.play()
        idleUntil { controller.playWhenReady }
        TimerRunningState.liveData.g(false)
    }

    @After
    fun release() {
        controller.release()
        radio.destroy()
    }

    private fun startTimer(minutes: Int): ServiceController<TimerService> {
        val timer = Robolectric.buildService(TimerService::class.java, Intent().putExtra("time", minutes)).create()
        timer.startCommand(0, 1)
        return timer
    }

    @Test
    fun pausesPlaybackWhenTheMinuteHasPassed() {
        val timer = startTimer(1)
        main.idle()
        assertEquals(true, TimerRunningState.liveData.d())
        assertEquals(1, SleepTimerMinutes.REMAINING.d())
        val nm = app.getSystemService(NotificationManager::class.java)!!
        val notification = shadowOf(nm).getNotification(1)
        assertNotNull(notification)
        // the notification's channel exists (it is created under the id the notification uses)
        assertNotNull(nm.getNotificationChannel(notification.channelId))

        main.idleFor(Duration.ofSeconds(61))
        idleUntil { !controller.playWhenReady }
        assertEquals(false, TimerRunningState.liveData.d())
        assertEquals(0, SleepTimerMinutes.REMAINING.d())
        assertTrue(shadowOf(timer.get()).isStoppedBySelf)
    }

    @Test
    fun secondStartCancelsTheTimer() {
        val timer = startTimer(1)
        main.idle()
        timer.get().onStartCommand(Intent().putExtra("time", 1), 0, 2)
        assertEquals(false, TimerRunningState.liveData.d())
        assertNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1))

        main.idleFor(Duration.ofSeconds(61))
        assertTrue(controller.playWhenReady)
        assertEquals(false, TimerRunningState.liveData.d())
    }

    private fun idleUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
            main.idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }
}
