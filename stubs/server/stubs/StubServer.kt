// A stand-in for the outside services the app talks to: the station feed host, the Deezer search
// API, the Google video search page, the thumbnail host and the radio streams. It answers on
// 127.0.0.1 only (a free port), from the data files in dataDir (stubs/data), for tests and the start
// command. Paths: /feed/..., /deezer/search, /google/search, /thumb/vi/<id>/0.jpg, /img/<file>,
// /audio/<name>; anything else is 404.
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.concurrent.thread
import kotlin.math.PI
import kotlin.math.sin

class StubServer(val dataDir: File, var feedFile: File = File(dataDir, "feed.json")) : AutoCloseable {
    private val loopback = InetAddress.getByName("127.0.0.1")
    private val pool: ExecutorService = Executors.newCachedThreadPool { r -> Thread(r, "stub-http").apply { isDaemon = true } }
    private val http = HttpServer.create(InetSocketAddress(loopback, 0), 0)

    // The streams are written by hand on a socket of their own: HttpServer sends header names as
    // "Icy-metaint", and media3 (on the JDK's HttpURLConnection) looks "icy-metaint" up by exact case.
    // /audio/... on the main port redirects there.
    private val streamSocket = ServerSocket(0, 50, loopback)
    private val streamClients = ConcurrentHashMap.newKeySet<Socket>()

    val port: Int = http.address.port
    val base: String = "http://127.0.0.1:$port"

    init {
        http.executor = pool
        http.createContext("/") { ex -> ex.use { route(it) } }
        http.start()
        thread(isDaemon = true, name = "stub-streams") {
            while (!streamSocket.isClosed) {
                val s = try { streamSocket.accept() } catch (e: Exception) { break }
                streamClients += s
                pool.execute { try { stream(s) } catch (e: Exception) { } finally { streamClients -= s; s.close() } }
            }
        }
    }

    /** Points the app's base-URL settings at this server. */
    fun useForApp() {
        System.setProperty("radio.feed.url", "$base/feed/shoutcasts.json")
        System.setProperty("radio.deezer.url", "$base/deezer")
        System.setProperty("radio.search.url", "$base/google")
        System.setProperty("radio.thumb.url", "$base/thumb")
    }

    override fun close() {
        http.stop(0)
        streamSocket.close()
        streamClients.forEach { it.close() }
        pool.shutdownNow()
    }

    private fun route(ex: HttpExchange) {
        val path = ex.requestURI.rawPath
        val q = query(ex.requestURI.rawQuery)["q"]?.lowercase()?.trim().orEmpty()
        when {
            path.startsWith("/feed/") && feedFile.isFile ->
                send(ex, 200, "application/json; charset=utf-8", withBase(feedFile.readText()).toByteArray())
            path == "/deezer/search" -> send(ex, 200, "application/json; charset=utf-8", deezer(q).toByteArray())
            path == "/google/search" -> send(ex, 200, "text/html; charset=utf-8", google(q).toByteArray())
            path.startsWith("/thumb/vi/") && path.endsWith("/0.jpg") ->
                image(ex, path.removePrefix("/thumb/vi/").removeSuffix("/0.jpg") + ".jpg")
            path.startsWith("/img/") -> image(ex, path.removePrefix("/img/"))
            path.startsWith("/audio/") -> {
                val target = path + (ex.requestURI.rawQuery?.let { "?$it" } ?: "")
                ex.responseHeaders.add("Location", "http://127.0.0.1:${streamSocket.localPort}$target")
                ex.sendResponseHeaders(302, -1)
            }
            else -> ex.sendResponseHeaders(404, -1)
        }
    }

    private fun send(ex: HttpExchange, code: Int, type: String, body: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, body.size.toLong())
        ex.responseBody.write(body)
    }

    private fun image(ex: HttpExchange, name: String) {
        val file = File(dataDir, "img/$name")
        if (name.contains('/') || name.startsWith(".") || !file.isFile) return ex.sendResponseHeaders(404, -1)
        send(ex, 200, if (name.endsWith(".png")) "image/png" else "image/jpeg", file.readBytes())
    }

    private fun withBase(text: String) = text.replace("{base}", base)

    private fun entries(name: String) = Json.parseToJsonElement(File(dataDir, name).readText()).jsonArray.map { it.jsonObject }

    private fun JsonObject.str(key: String) = get(key)?.jsonPrimitive?.content.orEmpty()

    /** The query matches "artist - title" when one holds the other, or when it holds the title. */
    private fun deezer(q: String): String {
        val hit = if (q.isEmpty()) null else entries("catalogue.json").firstOrNull {
            val full = "${it.str("artist")} - ${it.str("title")}".lowercase()
            full.contains(q) || q.contains(full) || q.contains(it.str("title").lowercase())
        }
        return buildJsonObject {
            put("data", buildJsonArray {
                if (hit != null) add(buildJsonObject {
                    put("title", hit.str("title"))
                    putJsonObject("artist") { put("name", hit.str("artist")) }
                    putJsonObject("album") { put("cover_big", withBase(hit.str("cover"))) }
                })
            })
            put("total", if (hit != null) 1 else 0)
        }.toString()
    }

    private fun google(q: String): String {
        val hit = if (q.isEmpty()) null else entries("videos.json").firstOrNull {
            val key = it.str("query").lowercase()
            key.isNotEmpty() && (q.contains(key) || key.contains(q))
        }
        val result = if (hit == null) "<p>No results</p>"
        else "<div class=\"g\"><div data-vid=\"${hit.str("vid")}\"><a href=\"/watch?v=${hit.str("vid")}\">${hit.str("query")}</a></div></div>"
        return "<!DOCTYPE html><html><head><title>search</title></head><body>$result</body></html>"
    }

    /** Query parameters; the value may come URL-encoded or raw (UTF-8 bytes read as Latin-1). */
    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { decode(it.substringBefore('=')) to decode(it.substringAfter('=', "")) }

    private fun decode(s: String): String {
        val bytes = ByteArrayOutputStream()
        var i = 0
        while (i < s.length) {
            val c = s[i]
            val hex = if (c == '%' && i + 2 < s.length) s.substring(i + 1, i + 3).takeIf { h -> h.all { it.isLetterOrDigit() } }?.toIntOrNull(16) else null
            when {
                c == '+' -> bytes.write(' '.code)
                hex != null -> { bytes.write(hex); i += 2 }
                c.code < 256 -> bytes.write(c.code)
                else -> bytes.write(c.toString().toByteArray())
            }
            i++
        }
        return bytes.toString(Charsets.UTF_8)
    }

    /** The ICY stream: a WAV tone that never ends, with "StreamTitle" blocks when asked for. */
    private fun stream(s: Socket) {
        val input = s.getInputStream()
        val target = line(input)?.split(' ')?.getOrNull(1) ?: return
        var icy = false
        while (true) {
            val header = line(input)
            if (header.isNullOrEmpty()) break
            if (header.substringBefore(':').trim().equals("Icy-MetaData", true) && header.substringAfter(':').trim() == "1") icy = true
        }
        val out = s.getOutputStream()
        val path = target.substringBefore('?')
        if (!path.startsWith("/audio/")) return out.write("HTTP/1.0 404 Not Found\r\nContent-Length: 0\r\n\r\n".toByteArray())
        val name = decode(path.removePrefix("/audio/"))
        val titleParam = query(target.substringAfter('?', ""))["title"]
        out.write(("HTTP/1.0 200 OK\r\nContent-Type: audio/wav\r\n" + (if (icy) "icy-metaint: $METAINT\r\n" else "") + "\r\n").toByteArray())
        var chunk = WAV_HEADER + TONE
        var pos = 0
        var untilMeta = METAINT
        while (true) {
            val n = minOf(chunk.size - pos, if (icy) untilMeta else chunk.size)
            out.write(chunk, pos, n)
            pos += n
            untilMeta -= n
            if (pos == chunk.size) { chunk = TONE; pos = 0 }
            if (icy && untilMeta == 0) {
                out.write(metadata(titleParam ?: title(name)))
                untilMeta = METAINT
            }
        }
    }

    /** Read for every block, so a test can change a title while the stream plays. */
    private fun title(name: String): String? = try {
        Json.parseToJsonElement(File(dataDir, "streams.json").readText()).jsonObject[name]?.jsonPrimitive?.content
    } catch (e: Exception) { null }

    private fun line(input: InputStream): String? {
        val sb = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0) return if (sb.isEmpty()) null else sb.toString()
            if (c == '\n'.code) return sb.toString().trimEnd('\r')
            sb.append(c.toChar())
        }
    }

    private companion object {
        const val RATE = 8000
        const val METAINT = 8000

        /** One second of a 400 Hz tone, 16-bit mono PCM; it loops seamlessly. */
        val TONE: ByteArray = ByteBuffer.allocate(RATE * 2).order(ByteOrder.LITTLE_ENDIAN).apply {
            for (i in 0 until RATE) putShort((sin(2 * PI * 400 * i / RATE) * 6000).toInt().toShort())
        }.array()

        /** A WAV header declaring about 37 hours of data, so the stream plays on. */
        val WAV_HEADER: ByteArray = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            val data = 0x7FFF0000
            put("RIFF".toByteArray()).putInt(data + 36).put("WAVE".toByteArray())
            put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(RATE).putInt(RATE * 2).putShort(2).putShort(16)
            put("data".toByteArray()).putInt(data)
        }.array()

        /** "StreamTitle='...';" padded to whole 16-byte blocks behind a length byte; 0 = no title. */
        fun metadata(title: String?): ByteArray {
            if (title == null) return byteArrayOf(0)
            val text = "StreamTitle='$title';".toByteArray()
            val blocks = minOf((text.size + 15) / 16, 255)
            return ByteArray(1 + blocks * 16).also { it[0] = blocks.toByte(); text.copyInto(it, 1, 0, minOf(text.size, blocks * 16)) }
        }
    }
}
