/*
 * Drives StationSyncCoroutine against a local HttpServer whose /feed/stations.json reply is chosen
 * per step through the feed field. It then checks the stations and playlist states, the database,
 * and the shared NetworkErrorFlag and SearchEmpty flags. start and stop run around every test: the
 * server is created and radio.feed.url is pointed at it before, and both are undone after.
 */
package data

import app.icons.StationSyncCoroutine
import app.state.NetworkErrorFlag
import com.evderex.radio.MainActivity
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import state.SearchEmpty
import java.net.InetSocketAddress

/**
 * The feed sync and the search, through MainActivity's own repository and state.
 */
@RunWith(RobolectricTestRunner::class)
class StationSyncTest {
    /**
     * Null makes the handler answer 500 with no body, which the sync turns into a network error.
     */
    private var feed: String? = null
    private lateinit var server: HttpServer

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/feed/stations.json") { ex ->
            val body = feed?.toByteArray()
            if (body == null) ex.sendResponseHeaders(500, -1) else { ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) } }
            ex.close()
        }
        server.start()
        System.setProperty("radio.feed.url", "http://127.0.0.1:${server.address.port}/feed/stations.json")
    }

    @After
    fun stop() {
        System.clearProperty("radio.feed.url")
        server.stop(0)
    }

    private fun st(id: String, name: String, number: Int, stream: String = "http://s/$id") =
        """{"name":"$name","stream":"$stream","picture":"http://i/$id","number":"$number","identificator":"$id"}"""

    private fun activity(): MainActivity {
        // get() without create() runs no lifecycle method, so onCreate's setup doesn't happen and
        // the repository's database is set by hand next.
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        activity.stationRepository.database = activity.stationRepository.databaseHelper.writableDatabase
        return activity
    }

    @Test
    fun syncFillsThenMergesKeepingFavouritesAndErrorKeepsTheDatabase() {
        val activity = activity()
        feed = "[${st("1", "Rock FM", 1)},${st("2", "Jazz", 2)},${st("3", "News", 3)}]"
        runBlocking { StationSyncCoroutine(activity).run() }
        assertEquals(listOf("Rock FM", "Jazz", "News"), activity.stationsState.value.map { it.name })

        activity.stationRepository.setFavorite("Jazz", 1)
        // Second feed: id 1 keeps its name but has a new stream, id 2 is renamed, id 3 is gone and
        // id 4 is new. The favourite follows id 2 to Jazz Radio.
        feed = "[${st("1", "Rock FM", 1, "http://s/new")},${st("2", "Jazz Radio", 2)},${st("4", "Pop", 4)}]"
        runBlocking { StationSyncCoroutine(activity).run() }
        val rows = activity.stationsState.value
        assertEquals(listOf("Rock FM", "Jazz Radio", "Pop"), rows.map { it.name })
        assertEquals("http://s/new", rows[0].stream)
        assertEquals(listOf("0", "1", "0"), rows.map { it.favorite })
        // The playlist state holds only the favourite rows.
        assertEquals(listOf("Jazz Radio"), activity.playlistState.value.map { it.name })

        feed = null
        runBlocking { StationSyncCoroutine(activity).run() }
        // A failed fetch leaves the database as the last successful sync left it and raises the
        // error flag.
        assertEquals(rows, activity.stationRepository.getAll())
        assertEquals(true, NetworkErrorFlag.value)
    }

    @Test
    fun searchWithNoMatchSetsSearchEmpty() {
        val activity = activity()
        feed = "[${st("1", "Rock FM", 1)},${st("2", "Jazz", 2)},${st("3", "Classic Rock", 3)}]"
        runBlocking { StationSyncCoroutine(activity).run() }
        // SearchEmpty is shared global state, so it is reset first for the assertion to reflect
        // this search alone.
        SearchEmpty.data.update(false)
        MainActivity.runSearch(activity, "zzz")
        assertEquals(true, SearchEmpty.data.value)
    }
}
