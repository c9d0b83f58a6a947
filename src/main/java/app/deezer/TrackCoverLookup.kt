package app.deezer

import app.downloader.OneDownloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.jsoup.Jsoup
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Finds a cover image for query and then calls one follow-up step. First it asks the search API
 * from radio.deezer.url for one hit and takes its album's cover_big. If that gives nothing, it
 * scrapes the first video id from the radio.search.url page and builds a thumbnail URL. The
 * literal string "null" marks failure at every stage, and it is also stored in downloader.lastUrl
 * and downloader.picture. Only the follow-up calls switch to Dispatchers.Main; the network reads
 * run in the caller's context.
 */
class TrackCoverLookup(private val query: String, private val downloader: OneDownloader, private val index: Int, private val fallbackQuery: String) {
    suspend fun run() {
        if (query.isNotEmpty()) {
            // A query that is the literal text "null" ends run without any follow-up call.
            if (query != "null") {
                val result = StringBuilder()
                val resultUrl = if (query.isNotEmpty()) {
                    try {
                        (URL(System.getProperty("radio.deezer.url", "https://api.deezer.com") + "/search?q=${URLEncoder.encode(query, "UTF-8")}&limit=1").openConnection() as HttpURLConnection).apply {
                            requestMethod = "GET"
                        }.takeIf { it.responseCode == 200 }?.inputStream?.let { stream ->
                            BufferedReader(InputStreamReader(stream)).use { it.apply {
                                var line = readLine()
                                while (line != null) {
                                    result.append(line)
                                    line = readLine()
                                }
                            } }
                            // JsonConfigLambda sets ignoreUnknownKeys, so extra fields in the
                            // reply do not fail decoding.
                            val jsonParser: Json = Json(builderAction = JsonConfigLambda)
                            try {
                                jsonParser.decodeFromString(
                                    DeezerResponse.serializer(),
                                    result.toString()
                                ).data.firstOrNull()?.album?.cover_big?.let { cover ->
                                    // a cover path without an artist id counts as missing
                                    if (cover.contains("/artist//")) "null" else cover
                                } ?: "null"
                            } catch (e: SerializationException) {
                                "null"
                            }
                        } ?: "null"
                    } catch (e: Exception) {
                        "null"
                    }
                } else "null"

                // lastUrl is overwritten on every run that gets this far, even with the "null"
                // marker.
                downloader.lastUrl = resultUrl
                if (resultUrl == "null") {
                    val pictureUrl = try {
                        // Unlike the API request, the query is inserted here without encoding.
                        val doc = Jsoup.connect(System.getProperty("radio.search.url", "https://www.google.com") + "/search?q=$query&tbm=vid").get()
                        // Only the first element carrying a data-vid attribute is used. A missing
                        // or empty attribute falls to "null".
                        val vid = doc.selectFirst("div[data-vid]")?.let { it.attr("data-vid")!! }
                        if (!vid.isNullOrEmpty()) {
                            (System.getProperty("radio.thumb.url", "https://img.youtube.com") + "/vi/$vid/0.jpg").apply { println(this) }
                        } else "null"
                    } catch (e: IOException) {
                        "null"
                    }
                    downloader.picture = pictureUrl
                    // Both lookups failed, so the retry task runs, and it acts only when index is
                    // above zero.
                    if (pictureUrl == "null"){
                        withContext(Dispatchers.Main){ DownloadRetryTask(index, downloader).run() }
                    } else {
                        withContext(Dispatchers.Main){ applyPicture(downloader) }
                    }
                } else {
                    withContext(Dispatchers.Main){ applyTitle(downloader) }
                }
            }
        } else {
            // An empty query skips both lookups and hands fallbackQuery straight to applyFallback.
            withContext(Dispatchers.Main){ applyFallback(downloader, fallbackQuery) }
        }
    }
}
