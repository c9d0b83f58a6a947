/*
 * Two Robolectric tests. The first serves a feed from a local HttpServer and points the
 * radio.feed.url system property at it, checking that ShoutcastFetcher returns the body on a 200
 * and the string "error" on a 500. The second fills the repository's table by hand and checks
 * search order, matching and favourites.
 */
package data

import androidx.test.core.app.ApplicationProvider
import app.deezer.ShoutcastFetcher
import com.sun.net.httpserver.HttpServer
import http.HttpClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import storage.StationRepository

/** The feed GET on the radio.feed.url setting, and the repository's search and favourites. */
@RunWith(RobolectricTestRunner::class)
class StationRepositoryTest {
    @Test
    fun fetchReadsTheFeedAndGivesErrorOnFailure() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/feed/ok") { ex -> ex.sendResponseHeaders(200, 4); ex.responseBody.use { it.write("[{}]".toByteArray()) } }
        // A length of -1 sends the 500 with no body, so the fetch sees only the failure status.
        server.createContext("/feed/bad") { ex -> ex.sendResponseHeaders(500, -1); ex.close() }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}/feed"
            System.setProperty("radio.feed.url", "$base/ok")
            assertEquals("[{}]", runBlocking { ShoutcastFetcher(HttpClient()).fetch() })
            System.setProperty("radio.feed.url", "$base/bad")
            assertEquals("error", runBlocking { ShoutcastFetcher(HttpClient()).fetch() })
        } finally {
            // Cleared in finally so a failed assertion can't leave the property pointing at a
            // stopped server for later tests.
            System.clearProperty("radio.feed.url")
            server.stop(0)
        }
    }

    @Test
    fun searchByPartOfNameAndFavourites() {
        val repo = StationRepository(ApplicationProvider.getApplicationContext())
        // The repository's queries run on repo.database, so the test opens the writable database
        // and sets it before inserting.
        repo.database = repo.databaseHelper.writableDatabase
        for ((name, number) in listOf("Rock FM" to 2, "Jazz" to 1, "Classic Rock" to 10)) {
            // identificator is set to the name, so each of the three rows is distinct.
            repo.database!!.execSQL(
                "INSERT INTO my_table (name, stream, image, number, identificator, favorite) VALUES (?, 's', 'i', ?, ?, 0)",
                arrayOf<Any>(name, number, name)
            )
        }
        // An empty query gives every row, ordered by number as a number: 1, 2, 10. Sorted as text,
        // "10" would come before "2" and Classic Rock would be second.
        assertEquals(listOf("Jazz", "Rock FM", "Classic Rock"), repo.search("").map { it.name })
        // Matching is on part of the name and ignores case, so "rock" finds both Rock FM and
        // Classic Rock.
        assertEquals(listOf("Rock FM", "Classic Rock"), repo.search("rock").map { it.name })
        assertEquals(emptyList<String>(), repo.search("Pop").map { it.name })
        repo.setFavorite("Jazz", 1)
        // Favourites come back with favorite as the string "1".
        assertEquals(listOf("Jazz" to "1"), repo.getFavorites().map { it.name to it.favorite })
        assertEquals("Rock FM", repo.getStation("Rock FM")!!.name)
        // getStation needs the whole name; the prefix "Rock" finds nothing and gives null.
        assertNull(repo.getStation("Rock"))
    }
}
