package com.evderex.radio.player

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.sun.net.httpserver.HttpServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Runs main-looper tasks (letting background threads work) until [done]. */
internal fun idleUntil(timeoutMs: Long = 30_000, state: () -> Any? = { null }, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "not met within $timeoutMs ms: ${state()}" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(5)
    }
}

/** RadioService created and bound to a MediaController (Robolectric starts no service on bind). */
internal fun bindRadioService(app: Application): Pair<ServiceController<RadioService>, MediaController> {
    val component = ComponentName(app, RadioService::class.java)
    val service = Robolectric.buildService(RadioService::class.java).create()
    val binder = service.get().onBind(Intent("androidx.media3.session.MediaLibraryService").setComponent(component))
    shadowOf(app).setComponentNameAndServiceForBindService(component, binder)
    val future = MediaController.Builder(app, SessionToken(app, component)).buildAsync()
    idleUntil { future.isDone }
    return service to future.get(0, TimeUnit.SECONDS)
}

internal class Answer(val type: String, val body: ByteArray, val headers: Map<String, String> = emptyMap())

/** A 127.0.0.1 server; [routes] maps a path prefix to the answer for the decoded query string. */
internal fun localServer(routes: Map<String, (String?) -> Answer>): HttpServer {
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    routes.forEach { (path, answer) ->
        server.createContext(path) { ex ->
            val a = answer(ex.requestURI.rawQuery?.let { java.net.URLDecoder.decode(it, "UTF-8") })
            val body = a.body
            ex.responseHeaders.add("Content-Type", a.type)
            a.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
    }
    server.executor = java.util.concurrent.Executors.newCachedThreadPool()
    server.start()
    return server
}

/** 16-bit mono PCM WAV of a 440 Hz tone. */
internal fun wav(seconds: Int, rate: Int = 8000): ByteArray {
    val samples = rate * seconds
    val pcm = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN)
    for (i in 0 until samples) pcm.putShort((Math.sin(2 * Math.PI * 440 * i / rate) * 8000).toInt().toShort())
    val h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
    h.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
    h.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
    h.put("data".toByteArray()).putInt(samples * 2)
    return ByteArrayOutputStream().apply { write(h.array()); write(pcm.array()) }.toByteArray()
}

/** [audio] as an ICY stream: a metadata block carrying StreamTitle after every [metaInt] bytes. */
internal fun icyStream(audio: ByteArray, title: String, metaInt: Int): ByteArray {
    val text = "StreamTitle='$title';".toByteArray()
    val blocks = (text.size + 15) / 16
    val out = ByteArrayOutputStream()
    var pos = 0
    while (pos < audio.size) {
        val n = minOf(metaInt, audio.size - pos)
        out.write(audio, pos, n)
        pos += n
        if (n == metaInt) {
            out.write(blocks)
            out.write(text.copyOf(blocks * 16))
        }
    }
    return out.toByteArray()
}

/**
 * A raw 127.0.0.1 stream server answering every request with [body] and a lower-case
 * `icy-metaint` header, as SHOUTcast servers send it (the JDK's HttpURLConnection, used under
 * Robolectric, matches header names case-sensitively; com.sun.net.httpserver capitalises them).
 */
internal fun icyServer(body: ByteArray, metaInt: Int): java.net.ServerSocket {
    val socket = java.net.ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"))
    Thread {
        while (!socket.isClosed) {
            val client = try { socket.accept() } catch (e: java.io.IOException) { break }
            Thread {
                client.use {
                    val input = it.getInputStream().bufferedReader()
                    while (!input.readLine().isNullOrEmpty()) { }
                    try {
                        it.getOutputStream().apply {
                            write(("HTTP/1.1 200 OK\r\nContent-Type: audio/wav\r\nicy-metaint: $metaInt\r\n" +
                                "Content-Length: ${body.size}\r\nConnection: close\r\n\r\n").toByteArray())
                            write(body)
                            flush()
                        }
                    } catch (e: java.io.IOException) { }
                }
            }.start()
        }
    }.apply { isDaemon = true }.start()
    return socket
}
