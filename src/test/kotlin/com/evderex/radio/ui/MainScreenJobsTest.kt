/*
 * Drives the main screen's favourites, navigation drawer and feed-failure retry through the real
 * MainActivity, against a stub server whose feed file can be swapped while it runs. The Before
 * hook binds a RadioService for each test. The After hook destroys it and settles, so posted
 * values land before the next test. Screen state is read as a list of strings through texts() and
 * waited on with idleUntil.
 */
package com.evderex.radio.ui

import com.evderex.radio.bindRadioService
import com.evderex.radio.click
import com.evderex.radio.clickUnlabelled
import com.evderex.radio.idleUntil
import com.evderex.radio.launchMain
import com.evderex.radio.settle
import com.evderex.radio.stubServer
import com.evderex.radio.texts
import com.evderex.radio.player.RadioService
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The main screen's jobs through the real MainActivity and the stub feed. */
@RunWith(RobolectricTestRunner::class)
class MainScreenJobsTest {
    private lateinit var service: RadioService

    @Before
    fun start() { service = bindRadioService() }

    @After
    fun stop() {
        service.onDestroy()
        settle()
    }

    @Test
    fun favouriteButtonAndToggleThenARelaunchWithTheSecondFeedKeepsTheFavourite() {
        stubServer().use { server ->
            val first = launchMain()
            val a = first.get()
            a.idleUntil { "Dune News" in a.texts() }
            a.click("[favorite]", 1) // Brass Harbor Radio's button
            a.click("[favorite list]")
            // With the favourites filter on, only the marked station stays and the three others
            // are gone.
            a.idleUntil { a.texts().let { "Favorites" in it && "Brass Harbor Radio" in it && "Aurora FM" !in it && "Dune News" !in it } }
            // The first activity is destroyed before the feed changes, so the relaunch loads the
            // second feed afresh.
            first.pause().stop().destroy()

            // The server keeps running and only the file it serves changes.
            server.feedFile = File("stubs/data/feed2.json")
            val b = launchMain().get()
            // Still the favourites list (the toggle is kept); the changed station keeps its mark.
            b.idleUntil { b.texts().let { "Brass Harbor Classics" in it && "Ember Rock" !in it && "Aurora FM" !in it } }
            // Turning the toggle off shows the whole second feed, which has neither Cobalt Jazz
            // nor Brass Harbor Radio.
            b.click("[favorite list]")
            b.idleUntil { b.texts().let { "Ember Rock" in it && "Aurora FM" in it && "Dune News" in it && "Cobalt Jazz" !in it && "Brass Harbor Radio" !in it } }
        }
    }

    @Test
    fun theDrawerOpensWithItsItemsAndEachOpensItsRoute() {
        stubServer().use {
            val a = launchMain().get()
            a.idleUntil { "Dune News" in a.texts() }
            // Each pair is a drawer item and the title its route shows; Home's route is titled
            // Radio stations.
            for ((item, title) in listOf("Settings" to "Settings", "Sleep timer" to "Sleep timer", "Support" to "Support", "Home" to "Radio stations")) {
                // Opens the drawer, as the next wait checks through the close description and the
                // five items.
                a.clickUnlabelled()
                a.idleUntil { a.texts().let { "[Close navigation menu]" in it && it.containsAll(listOf("Home", "Settings", "Sleep timer", "Exit", "Support")) } }
                a.click(item)
                // The drawer must be closed. Home needs its title at least once and the station
                // list. Every other route needs its title at least twice and no station list.
                a.idleUntil { a.texts().let { "[Close navigation menu]" !in it && it.count { t -> t == title } >= (if (item == "Home") 1 else 2) && ("Dune News" in it) == (item == "Home") } }
            }
        }
    }

    @Test
    fun aFailedFeedShowsTheSnackbarAndRetryLoadsTheStations() {
        // The stub starts on a feed file that is not there, so the first load fails and the
        // snackbar shows.
        stubServer("missing.json").use { server ->
            val a = launchMain().get()
            a.idleUntil { a.texts().containsAll(listOf("No connection to the station list", "Retry")) }
            // The real feed is served before Retry, so the retry loads the stations and the
            // snackbar's Retry disappears.
            server.feedFile = File("stubs/data/feed.json")
            a.click("Retry")
            a.idleUntil { "Dune News" in a.texts() && "Retry" !in a.texts() }
        }
    }
}
