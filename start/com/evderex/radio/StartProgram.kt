package com.evderex.radio

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ApplicationProvider
import com.evderex.radio.player.RadioService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer
import java.io.File
import java.time.Duration

/**
 * The program's start: the stub server up, RadioService bound, the real MainActivity launched under
 * Robolectric (onCreate, setContent, onStart), the station list loaded from the served feed; prints
 * the texts on the screen (no screenshot: Robolectric's native graphics finds no system fonts here).
 * Properties: start.data (stubs/data), start.feed (feed file), start.intent.station (launch with the
 * shortcut extra), start.wait.ms (how long to let the program run).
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
            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            val component = ComponentName(app, RadioService::class.java)
            val service = Robolectric.buildService(RadioService::class.java).create()
            val binder = service.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(component))
            shadowOf(app).setComponentNameAndServiceForBindService(component, binder)

            val intent = Intent(app, MainActivity::class.java).setAction(Intent.ACTION_MAIN)
            System.getProperty("start.intent.station")?.let { intent.putExtra("stationname", it) }
            val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            println("MainActivity started: onCreate, setContent, onStart")
            runFor(activity, Duration.ofMillis(System.getProperty("start.wait.ms", "3000").toLong()))
            println("controller connected: ${activity.mediaController?.isConnected == true}")
            println("stations: ${activity.stationsState.value.map { it.name }}")
            println("screen texts:")
            screenTexts(activity).forEach { println("  $it") }
            activity.finish()
        }
    }

    /** Lets the program run; Robolectric does not draw, so Compose is measured and laid out here. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun runFor(activity: Activity, time: Duration) {
        val end = System.currentTimeMillis() + time.toMillis()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            roots(activity).forEach { it.measureAndLayoutForTest() }
            Thread.sleep(20)
        }
    }

    private fun roots(activity: Activity): List<RootForTest> {
        val roots = mutableListOf<RootForTest>()
        fun walk(v: View) {
            if (v is RootForTest) roots += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return roots
    }

    private fun screenTexts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun collect(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += "[$it]" }
            n.children.forEach(::collect)
        }
        roots(activity).forEach { collect(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }
}
