package com.evderex.radio.player

import android.app.Application
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.MediaController
import androidx.test.core.app.ApplicationProvider
import app.state.EqEnabledState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import playback.CurrentStationState
import playback.FirstItemState
import playback.LastItemState

@RunWith(RobolectricTestRunner::class)
class RadioServiceTest {
    private lateinit var service: ServiceController<RadioService>
    private lateinit var controller: MediaController
    private val stream = wav(seconds = 300)
    private val server = localServer(mapOf("/audio/" to { _ -> Answer("audio/wav", stream) }))

    @Before
    fun bind() {
        val (s, c) = bindRadioService(ApplicationProvider.getApplicationContext())
        service = s
        controller = c
    }

    @After
    fun release() {
        controller.release()
        service.destroy()
        server.stop(0)
    }

    /** Items as MainActivity.setPlaylist builds them: URI, station metadata, "artwork" extra. */
    private fun station(name: String) = MediaItem.Builder()
        .setMediaId(name)
        .setUri("http://127.0.0.1:${server.address.port}/audio/$name.wav")
        .setMediaMetadata(MediaMetadata.Builder().setTitle(name).setStation(name).build())
        .setRequestMetadata(MediaItem.RequestMetadata.Builder()
            .setExtras(Bundle().apply { putString("artwork", "http://127.0.0.1/img/$name.png") }).build())
        .build()

    private fun flags() = FirstItemState.liveData.d() to LastItemState.liveData.d()

    @Test
    fun playsStationListAndTracksFirstAndLast() {
        controller.setMediaItems(listOf(station("One"), station("Two"), station("Three")))
        controller.prepare()
        controller.play()
        val player = service.get().mediaController!!.player
        idleUntil(60_000, { "${controller.playbackState} ${controller.playerError}" }) { controller.isPlaying }
        assertEquals(3, player.mediaItemCount)
        assertEquals(true, EqEnabledState.d())
        assertEquals("One", CurrentStationState.liveData.d())
        assertEquals(true to false, flags())

        controller.seekToNextMediaItem()
        idleUntil { player.currentMediaItemIndex == 1 && flags() == (false to false) }
        assertEquals("Two", CurrentStationState.liveData.d())
        controller.seekToNextMediaItem()
        idleUntil { player.currentMediaItemIndex == 2 && flags() == (false to true) }
        controller.seekToPreviousMediaItem()
        idleUntil { player.currentMediaItemIndex == 1 && flags() == (false to false) }
        idleUntil(60_000, { "pwr=${player.playWhenReady} supp=${player.playbackSuppressionReason} st=${player.playbackState} pl=${player.isPlaying} c=${controller.isPlaying}" }) { controller.isPlaying }

        controller.pause()
        idleUntil { EqEnabledState.d() == false }
    }
}
