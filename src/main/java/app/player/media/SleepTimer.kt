package app.player.media

import android.content.ComponentName
import android.os.CountDownTimer
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.evderex.radio.player.RadioService
import com.evderex.radio.player.TimerService
import com.google.common.util.concurrent.MoreExecutors
import playback.TimerRunningState
import player.SleepTimerMinutes

/**
 * The sleep timer TimerService starts: each second it publishes the whole minutes left (rounded
 * up); at the end it pauses RadioService's player, clears the timer state and stops the service.
 */
class SleepTimer(millis: Long, private val service: TimerService) : CountDownTimer(millis, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        SleepTimerMinutes.REMAINING.update(((millisUntilFinished + 59_999L) / 60_000L).toInt())
    }

    override fun onFinish() {
        // A controller on the application context, as MainActivity connects, so this works with
        // no activity and outlives the timer service that stops below.
        val context = service.applicationContext
        val token = SessionToken(context, ComponentName(context, RadioService::class.java))
        val future = MediaController.Builder(context, token).buildAsync()
        future.addListener({
            val controller = future.get()
            controller.pause()
            controller.release()
        }, MoreExecutors.directExecutor())
        SleepTimerMinutes.REMAINING.update(0)
        TimerRunningState.liveData.update(false)
        service.stopSelf()
    }
}
