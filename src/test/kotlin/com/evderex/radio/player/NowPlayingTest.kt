package com.evderex.radio.player

import android.app.Application
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.MediaController
import androidx.test.core.app.ApplicationProvider
import app.player.media.Shoutcast
import app.state.TitleState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import playback.DownloadResultState
import state.CurrentPlaylist

@RunWith(RobolectricTestRunner::class)
class NowPlayingTest {
    private lateinit var service: ServiceController<RadioService>
    private lateinit var controller: MediaController
    private val server: com.sun.net.httpserver.HttpServer = localServer(mapOf(
        // the catalogue knows only "Known Artist - Hit"
        "/deezer/search" to { q ->
            val hit = q!!.startsWith("q=Known Artist - Hit&")
            Answer("application/json", (if (hit) """{"data":[{"title":"Hit","artist":{"name":"Known Artist"},"album":{"cover_big":"$base/img/hit.jpg"}}],"total":1}""" else """{"data":[],"total":0}""").toByteArray())
        },
        // the video page knows only "Video Only"
        "/google/search" to { q ->
            Answer("text/html", (if (q!!.startsWith("q=Video Only&")) "<html><body><div data-vid=\"vid42\"></div></body></html>" else "<html><body></body></html>").toByteArray())
        },
    ))
    private val audio = icyServer(icyStream(wav(seconds = 300), "Known Artist - Hit", 4000), 4000)
    private val base: String get() = "http://127.0.0.1:${server.address.port}"

    @Before
    fun bind() {
        System.setProperty("radio.deezer.url", "$base/deezer")
        System.setProperty("radio.search.url", "$base/google")
        System.setProperty("radio.thumb.url", "$base/thumb")
        val (s, c) = bindRadioService(ApplicationProvider.getApplicationContext())
        service = s
        controller = c
    }

    @After
    fun release() {
        controller.release()
        service.destroy()
        server.stop(0)
        audio.close()
    }

    @Test
    fun streamTitleFindsCoverThumbnailOrStationPicture() {
        val station = Shoutcast("Rock FM", "http://127.0.0.1:${audio.localPort}/audio/rock", "$base/img/rock.png")
        CurrentPlaylist.data.g(listOf(station))
        controller.setMediaItem(MediaItem.Builder().setMediaId(station.name).setUri(station.stream)
            .setMediaMetadata(MediaMetadata.Builder().setTitle(station.name).setStation(station.name).build())
            .setRequestMetadata(MediaItem.RequestMetadata.Builder()
                .setExtras(Bundle().apply { putString("artwork", station.image) }).build())
            .build())
        controller.prepare()
        controller.play()
        val player = service.get().mediaController!!.player
        // the ICY title reaches TitleState, the catalogue's cover the result and the playing item
        idleUntil(60_000, { "${TitleState.d()} ${DownloadResultState.liveData.d()} ${controller.playerError} st=${player.playbackState} pos=${player.currentPosition} dur=${player.duration} md=${player.mediaMetadata.title}" }) {
            DownloadResultState.liveData.d() == "$base/img/hit.jpg"
        }
        assertEquals("Known Artist - Hit", TitleState.d())
        idleUntil { player.mediaMetadata.artworkUri.toString() == "$base/img/hit.jpg" }

        // a title only the video page knows gives its thumbnail
        service.get().oneDownloader.download(service.get().state, "Video Only", station.image)
        idleUntil { DownloadResultState.liveData.d() == "$base/thumb/vi/vid42/0.jpg" }

        // a title nobody knows falls back to the station's picture
        service.get().oneDownloader.download(service.get().state, "Nobody Knows", station.image)
        idleUntil(state = { DownloadResultState.liveData.d() }) { DownloadResultState.liveData.d() == station.image }
    }
}
