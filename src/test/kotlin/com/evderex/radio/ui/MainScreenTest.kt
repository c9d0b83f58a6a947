/*
 * On a fresh install the stub feed's stations are listed, and typing into the search field narrows
 * the list to the names that match the text. Lower-case "harbor" still finds Brass Harbor Radio,
 * and the message of the last check prints the whole screen text if Aurora FM is still listed.
 */
package com.evderex.radio.ui

import com.evderex.radio.bindRadioService
import com.evderex.radio.click
import com.evderex.radio.idleUntil
import com.evderex.radio.launchMain
import com.evderex.radio.stubServer
import com.evderex.radio.texts
import com.evderex.radio.type
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Test
    fun freshInstallListsTheFeedAndSearchShowsTheMatchingStations() {
        stubServer().use {
            bindRadioService()
            val activity = launchMain().get()
            activity.idleUntil { "Dune News" in activity.texts() }
            activity.click("[search station]")
            activity.idleUntil { activity.texts().contains("Search stations") }
            activity.type("harbor")
            activity.idleUntil { "Brass Harbor Radio" in activity.texts() }
            assertFalse(activity.texts().toString(), "Aurora FM" in activity.texts())
        }
    }
}
