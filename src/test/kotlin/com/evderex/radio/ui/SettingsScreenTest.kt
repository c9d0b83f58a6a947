/*
 * Walks the settings screen in the real MainActivity: the keep-screen-on switch against the window
 * flag, the portrait column count against the station grid's layout, and the stored switch values
 * in a new activity. openSettings waits for the station list, opens the route and waits until all
 * three switches show, so each step starts from a loaded screen. The switches are addressed by
 * index, so their order on screen matters.
 */
package com.evderex.radio.ui

import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import com.evderex.radio.MainActivity
import com.evderex.radio.R
import com.evderex.radio.bindRadioService
import com.evderex.radio.boundsOf
import com.evderex.radio.click
import com.evderex.radio.idleUntil
import com.evderex.radio.isOn
import com.evderex.radio.launchMain
import com.evderex.radio.stubServer
import com.evderex.radio.switches
import com.evderex.radio.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private fun MainActivity.openSettings() {
        idleUntil { "Dune News" in texts() }
        click("Settings")
        // The count of three marks the screen as fully drawn; index 0 is Station images and index
        // 1 is Keep screen on.
        idleUntil { "In landscape orientation" in texts() && switches().size == 3 }
    }

    @Test
    fun rowsKeepScreenOnPortraitColumnsAndSwitchesAfterARestart() {
        stubServer().use {
            bindRadioService()
            val first = launchMain()
            val activity = first.get()
            activity.openSettings()
            listOf("Station images", "Keep screen on", "Play the last station on start", "In portrait orientation")
                .forEach { assertTrue(activity.texts().toString(), it in activity.texts()) }

            // keep screen on: the switch sets the window flag, and clears it again
            fun flag() = activity.window.attributes.flags and FLAG_KEEP_SCREEN_ON != 0
            // The window flag must match the keep-screen-on switch before the first click and
            // after each click.
            val was = activity.switches()[1].isOn
            assertEquals(was, flag())
            activity.switches()[1].click()
            // Each click must flip both the switch and the window flag; the second click restores
            // both.
            activity.idleUntil { activity.switches()[1].isOn != was && flag() != was }
            activity.switches()[1].click()
            activity.idleUntil { activity.switches()[1].isOn == was && flag() == was }

            // 2 portrait columns chosen in the dialog: the station grid shows two stations a row
            activity.click("In portrait orientation")
            activity.idleUntil { activity.getString(R.string.dialog_ok) in activity.texts() }
            // Picks the option 2 in the column dialog and then confirms with OK.
            activity.click("2")
            activity.click(activity.getString(R.string.dialog_ok))
            // The dialog is gone and the row now shows 2 as its value.
            activity.idleUntil { activity.getString(R.string.dialog_ok) !in activity.texts() && "2" in activity.texts() }
            activity.click("Home")
            activity.idleUntil { "Dune News" in activity.texts() }
            // With two columns the first two stations share a top, and the third starts below the
            // first one's bottom.
            val (a, b, c) = listOf("Aurora FM", "Brass Harbor Radio", "Cobalt Jazz").map { activity.boundsOf(it) }
            assertEquals(a.top, b.top)
            assertTrue("$a $c", c.top > a.bottom)
            // While station images are on, each card has an entry named after its station in
            // brackets.
            assertTrue(activity.texts().toString(), "[Aurora FM]" in activity.texts())

            // each switch flipped keeps its new value in a new activity
            activity.openSettings()
            val before = activity.switches().map { it.isOn }
            // Every switch is flipped once, station images included.
            activity.switches().forEach { it.click() }
            activity.idleUntil { activity.switches().map { it.isOn } == before.map { !it } }
            // station images off: Home shows the stations without their pictures
            activity.click("Home")
            activity.idleUntil { "Aurora FM" in activity.texts() && "[Aurora FM]" !in activity.texts() }
            // The first activity is destroyed before the relaunch, so the new one reads the stored
            // values.
            first.pause().stop().destroy()
            val again = launchMain().get()
            again.openSettings()
            // Every switch shows its flipped value in the new activity.
            again.idleUntil { again.switches().map { it.isOn } == before.map { !it } }
        }
    }
}
