package com.evderex.radio

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer
import java.io.File

/**
 * The program's start: the stub server up, RadioService bound, the real MainActivity launched under
 * Robolectric (onCreate, setContent, onStart), the station list loaded from the served feed; prints
 * the texts on the screen (no screenshot: Robolectric's native graphics finds no system fonts here).
 * Properties: start.data (stubs/data), start.feed (feed file), start.intent.station (launch with the
 * shortcut extra), start.wait.ms (how long to let the program run). Binding, launching, running and
 * reading the screen are the tests' own (src/test/kotlin/com/evderex/radio/AppTestSupport.kt).
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {
    @Test
    fun start() {
        val data = File(System.getProperty("start.data", "stubs/data"))
        val feed = File(System.getProperty("start.feed", File(data, "feed.json").path))
        StubServer(data, feed).use { server ->
            server.useForApp()
            println("stub server: ${server.base}")
            bindRadioService()

            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            val intent = Intent(app, MainActivity::class.java).setAction(Intent.ACTION_MAIN)
            System.getProperty("start.intent.station")?.let { intent.putExtra("stationname", it) }
            val activity = launchMain(intent).get()
            println("MainActivity started: onCreate, setContent, onStart")
            val wait = System.getProperty("start.wait.ms", "3000").toLong()
            val end = System.currentTimeMillis() + wait
            activity.idleUntil(wait + 60_000) { System.currentTimeMillis() >= end }
            println("controller connected: ${activity.mediaController?.isConnected == true}")
            println("stations: ${activity.stationsState.value.map { it.name }}")
            println("screen texts:")
            activity.texts().forEach { println("  $it") }
            activity.finish()
        }
    }
}
