/*
 * Reads the whole body at the feed URL, taken from the radio.feed.url system property or its
 * default, and returns it with the line breaks removed. Any IOException, including an error status
 * raised when the input stream is read, makes fetch return the string "error" instead.
 */
package app.deezer

import http.HttpClient
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

class ShoutcastFetcher(private val owner: HttpClient) {
    private val url: String = System.getProperty("radio.feed.url", "https://shoutcasts.example/52/shoutcasts.json")
    suspend fun fetch(): String {
        var result = "error"
        val sb = StringBuilder()
        try {
            val conn = (URL(url).openConnection() as HttpURLConnection).apply {
                // The connection waits at most 1.5 s to connect and 2 s between reads before an
                // IOException ends the fetch.
                connectTimeout = 1500
                readTimeout = 2000
            }
            val reader = BufferedReader(InputStreamReader(BufferedInputStream(conn.inputStream)))
            reader.use {
                var line = reader.readLine()
                while (line != null) {
                    sb.append(line)
                    line = reader.readLine()
                }
            }
            // result changes from "error" only after the whole body has been read without an
            // exception.
            result = sb.toString()
        } catch (e: IOException) {
        }
        return result
    }
}
