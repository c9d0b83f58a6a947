/*
 * Runs a sleep-timer countdown as a foreground service, with an ongoing notification that opens
 * MainActivity. onCreate creates the channel on API 26 and up and posts notification id 1 before
 * calling startForeground with the same id. Each onStartCommand toggles on isRunning. The first
 * start runs a SleepTimer for the given minutes and sets TimerRunningState to true, and the next
 * start sets it to false and stops the service. onDestroy cancels the timer and the notification.
 */
package com.evderex.radio.player

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.CountDownTimer
import android.os.IBinder
import com.evderex.radio.MainActivity
import com.evderex.radio.R
import androidx.core.app.NotificationCompat
import android.app.NotificationChannel
import app.player.media.SleepTimer
import playback.TimerRunningState

class TimerService : Service() {

    private lateinit var notificationManager: NotificationManager
    private lateinit var notificationBuilder: NotificationCompat.Builder
    private var countDownTimer: CountDownTimer? = null
    private var isRunning = false

    companion object {
        const val defaultFlags = 0
    }

    /**
     * Creates a foreground service notification with a timer icon and a channel name and description.
     */
    override fun onCreate() {
        super.onCreate()
        println("ONCREATE TIMER")
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Create an intent for the notification
        val notificationIntent = Intent(this, MainActivity::class.java).apply {
            // Brings an existing MainActivity to the front instead of stacking a new instance on
            // top of it.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            notificationIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // Create a notification channel for devices running Android Oreo (API level 26) or higher
        val channelId = "timer_channel"
        val channelName = getString(R.string.app_name)
        val channelDescription = getString(R.string.app_description)

        notificationBuilder = NotificationCompat.Builder(this, channelId).apply {
            setContentTitle(getString(R.string.sleep_timer))
            setContentText("")
            setSmallIcon(R.mipmap.ic_launcher)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setContentIntent(pendingIntent)
            setOngoing(true) // keeps the notification ongoing
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
                .apply {
                    description = channelDescription

                }
            notificationManager.createNotificationChannel(channel)
        }


        notificationManager.notify(1, notificationBuilder.build())
        // Uses the same id 1 as the notify call, so that notification becomes the foreground one,
        // and onDestroy removes it by that id.
        startForeground(1, notificationBuilder.build())
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        notificationManager.cancel(1)
        isRunning = false

    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // The extra is in minutes; a missing extra gives 0.
        val time = intent.getIntExtra("time", 0)

        // A start that comes while a countdown is running is treated as a stop request, whatever
        // time it carries.
        if (isRunning) {
            println("STOP")
            TimerRunningState.liveData.update(false)
            stopSelf()
            onDestroy()
        } else {
            println("START")
            TimerRunningState.liveData.update(true)
            // Minutes are turned into milliseconds; multiplying by 1000L makes the result a Long.
            // For example, 15 becomes 15 × 60 × 1000 = 900000 ms.
            countDownTimer = SleepTimer(time * 60 * 1000L, this)
            countDownTimer?.start()
            isRunning = true
        }
        // The service is not restarted after the system kills it, so a countdown that was cut
        // short does not resume.
        return START_NOT_STICKY
    }
}
