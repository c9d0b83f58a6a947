package com.evderex.radio

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.evderex.radio.player.RadioService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.StubServer
import kotlinx.coroutines.awaitCancellation
import java.io.File
import java.time.Duration

/** The stub server on stubs/data serving [feed], its settings applied for the app. */
fun stubServer(feed: String = "feed.json") = StubServer(File("stubs/data"), File("stubs/data", feed)).apply { useForApp() }

/** RadioService created and its binder handed out (Robolectric starts no service on bind). */
fun bindRadioService(): RadioService {
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    val component = ComponentName(app, RadioService::class.java)
    val service = Robolectric.buildService(RadioService::class.java).create()
    val binder = service.get().onBind(Intent("androidx.media3.session.MediaLibraryService").setComponent(component))
    shadowOf(app).setComponentNameAndServiceForBindService(component, binder)
    return service.get()
}

/**
 * Lets the values posted to the shared holders land before a test ends: Robolectric drops the
 * looper's queue between tests, and a LiveData whose post was dropped takes no later post.
 */
fun settle() = repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

/**
 * The real MainActivity launched (onCreate, setContent, onStart, onResume) with [intent]. Endless
 * animations (the buffering ring) hold still, as under Compose's own test rule: each of their frames
 * would move Robolectric's clock on and post the next one, so the looper would never be idle.
 */
@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
fun launchMain(intent: Intent? = null): ActivityController<MainActivity> {
    WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(HoldStill) }
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    return Robolectric.buildActivity(MainActivity::class.java, intent ?: Intent(app, MainActivity::class.java).setAction(Intent.ACTION_MAIN)).setup()
}

private object HoldStill : InfiniteAnimationPolicy {
    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
}

/** Runs the main looper (background threads work meanwhile), laying Compose out, until [done]. */
@OptIn(ExperimentalComposeUiApi::class)
fun Activity.idleUntil(timeoutMs: Long = 20_000, state: () -> Any? = { texts() }, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        roots().forEach { it.measureAndLayoutForTest() }
        if (done()) return
        check(System.currentTimeMillis() < end) { "not met within $timeoutMs ms: ${state()}" }
        Thread.sleep(5)
    }
}

private fun Activity.roots(): List<RootForTest> {
    val roots = mutableListOf<RootForTest>()
    fun walk(v: View) {
        if (v is RootForTest) roots += v
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    // every window of the app: the activity's and any dialog's (WindowManagerGlobal's views)
    val global = Class.forName("android.view.WindowManagerGlobal")
    val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null))
    @Suppress("UNCHECKED_CAST")
    ((views as List<View>).ifEmpty { listOf(window.decorView) }).toList().forEach(::walk)
    return roots
}

private fun Activity.nodes(): List<SemanticsNode> {
    val out = mutableListOf<SemanticsNode>()
    fun collect(n: SemanticsNode) { out += n; n.children.forEach(::collect) }
    roots().forEach { collect(it.semanticsOwner.unmergedRootSemanticsNode) }
    return out
}

/** The texts of a node, and icons' descriptions in brackets. */
private fun labels(n: SemanticsNode): List<String> =
    (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
        (n.config.getOrNull(SemanticsProperties.ContentDescription)?.map { "[$it]" } ?: emptyList())

/** The screen's texts, and icons' descriptions in brackets. */
fun Activity.texts(): List<String> = nodes().flatMap(::labels)

/** Clicks the [nth] (from 0) clickable node showing [label] (a text, or an icon's description in brackets). */
fun Activity.click(label: String, nth: Int = 0) {
    fun shows(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true ||
        n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { "[$it]" == label } == true
    val node = nodes().filter { n -> shows(n) && generateSequence(n) { it.parent }.any { it.config.getOrNull(SemanticsActions.OnClick) != null } }[nth]
    val target = generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
    target.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Clicks the first button with no text or description in it (an unlabelled icon button: the menu). */
fun Activity.clickUnlabelled() {
    fun labelled(n: SemanticsNode): Boolean = SemanticsProperties.Text in n.config || SemanticsProperties.ContentDescription in n.config || n.children.any(::labelled)
    nodes().first { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && !labelled(it) }.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Types [text] into the (first) text field on the screen. */
fun Activity.type(text: String) {
    val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
    field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
}

/** The on/off switches on the screen, in order. */
fun Activity.switches(): List<SemanticsNode> = nodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }

val SemanticsNode.isOn get() = config[SemanticsProperties.ToggleableState] == androidx.compose.ui.state.ToggleableState.On

fun SemanticsNode.click() { config[SemanticsActions.OnClick].action!!.invoke() }

/** Moves the (first) slider on the screen to [value]. */
fun Activity.slide(value: Float) {
    nodes().first { it.config.getOrNull(SemanticsActions.SetProgress) != null }.config[SemanticsActions.SetProgress].action!!.invoke(value)
}

/** Where the first node showing the text [label] lies on its window. */
fun Activity.boundsOf(label: String) =
    nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }.boundsInRoot

/** Drags horizontally by [dx] px from the middle of the first node showing [label] (a swipe on it). */
fun Activity.swipe(label: String, dx: Float) {
    val node = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
    val view = roots().first { r -> r.semanticsOwner.unmergedRootSemanticsNode.let { root -> generateSequence(node) { it.parent }.last().id == root.id } } as View
    val b = node.boundsInRoot
    val (x, y) = (b.left + b.right) / 2 to (b.top + b.bottom) / 2
    val t0 = android.os.SystemClock.uptimeMillis()
    fun send(action: Int, i: Int) = view.dispatchTouchEvent(android.view.MotionEvent.obtain(t0, t0 + i * 10L, action, x + dx * i / 10, y, 0))
    send(android.view.MotionEvent.ACTION_DOWN, 0)
    for (i in 1..10) send(android.view.MotionEvent.ACTION_MOVE, i)
    send(android.view.MotionEvent.ACTION_UP, 10)
}

/** The click actions in the newest window (a dialog or sheet), each with the labels beneath it. */
fun Activity.windowClicks(): List<Pair<List<String>, () -> Unit>> {
    fun under(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::under)
    return under(roots().last().semanticsOwner.unmergedRootSemanticsNode).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        .map { n -> under(n).flatMap(::labels) to { n.config[SemanticsActions.OnClick].action!!.invoke(); Unit } }
}
