package com.evderex.radio

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
import org.robolectric.annotation.GraphicsMode
import stubs.StubServer
import java.io.File
import java.time.Duration

/**
 * The program's start: the stub server up, RadioService bound, the real MainActivity launched under
 * Robolectric (onCreate, setContent, onStart), the station list loaded from the served feed; prints
 * the texts on the screen and saves a screenshot where native graphics works.
 * Properties: start.data (stubs/data), start.feed (feed file), start.intent.station (launch with the
 * shortcut extra), start.wait.ms (how long to let the program run), start.screenshot (PNG path).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
            runFor(Duration.ofMillis(System.getProperty("start.wait.ms", "3000").toLong()))
            println("controller connected: ${activity.mediaController?.isConnected == true}")
            println("stations: ${activity.stationsState.value.map { it.name }}")
            println("screen texts:")
            screenTexts(activity).forEach { println("  $it") }
            screenshot(activity, File(System.getProperty("start.screenshot", "target/start.png")))
            activity.finish()
        }
    }

    private fun runFor(time: Duration) {
        val end = System.currentTimeMillis() + time.toMillis()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun screenTexts(activity: Activity): List<String> {
        val roots = mutableListOf<RootForTest>()
        fun walk(v: View) {
            if (v is RootForTest) roots += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        val out = mutableListOf<String>()
        fun collect(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += "[$it]" }
            n.children.forEach(::collect)
        }
        roots.forEach { collect(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    private fun screenshot(activity: Activity, file: File) {
        try {
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${file.path}")
        } catch (e: Throwable) {
            println("no screenshot (native graphics unavailable here): $e")
        }
    }
}
