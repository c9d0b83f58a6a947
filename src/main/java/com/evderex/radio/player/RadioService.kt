/*
 * Hosts a Media3 library session around one ExoPlayer and mirrors the playlist position and
 * buffering status into shared live-data holders. onCreate builds the player so that every load
 * goes through an HTTP source that follows cross-protocol redirects. It then wraps the player in
 * the session with sessionCallback and registers both a PlayerEventListener and the service itself
 * as listeners. syncPlaybackState reads the session's player to set the first, last and loading
 * flags. onDownloadResult swaps the current item's artwork for the downloaded URI, and onDestroy
 * saves the index and station before releasing the player and then the session.
 */
package com.evderex.radio.player

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.datasource.DataSourceBitmapLoader
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.session.CacheBitmapLoader
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import app.downloader.OneDownloader
import download.DownloadListener
import helper.MediaHelper
import playback.CurrentStationState
import playback.DownloadResultState
import playback.FirstItemState
import playback.LastItemState
import playback.LoadingState
import app.player.media.MediaLibraryCallback
import app.player.media.PlayerEventListener
import playback.TaskRemovedState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import storage.StationRepository

class RadioService : MediaLibraryService(), Player.Listener, DownloadListener {

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    /**
     * The session handed to every connecting controller by onGetSession; it is null before
     * onCreate and after onDestroy, so each use goes through safe calls.
     */
    var mediaController: MediaLibraryService.MediaLibrarySession? = null

    lateinit var mediaHelper: MediaHelper

    lateinit var sharedPreferences: SharedPreferences

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private val dataSourceFactory = DefaultHttpDataSource.Factory().apply {
        setAllowCrossProtocolRedirects(true)
    }

    private val stationRepository = StationRepository(this)

    var state = 3

    val oneDownloader = OneDownloader(this)

    private val sessionCallback = MediaLibraryCallback(this)

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibraryService.MediaLibrarySession? = mediaController

    override fun onCreate() {
        super.onCreate()
        println("onCreateService")
        mediaHelper = MediaHelper(this)
        // Параметры плеера задаются напрямую в его билдере
        val playerBuilder = ExoPlayer.Builder(this)
        // Passing true makes the player request and give up audio focus itself, using the default
        // attributes.
        playerBuilder.setAudioAttributes(AudioAttributes.DEFAULT, true)
        // Pauses playback when the audio output becomes noisy, such as when headphones are
        // unplugged.
        playerBuilder.setHandleAudioBecomingNoisy(true)
        // Playback pauses after each item instead of moving on to the next one in the list.
        playerBuilder.setPauseAtEndOfMediaItems(true)
        val mediaSourceFactory = DefaultMediaSourceFactory(DefaultDataSource.Factory(this), DefaultExtractorsFactory())
        // При смене фабрики данных сбрасываем закешированные фабрики источников
        mediaSourceFactory.setDataSourceFactory(dataSourceFactory)
        playerBuilder.setMediaSourceFactory(mediaSourceFactory)
        // Holds the CPU and Wi-Fi wake locks during playback so a network stream keeps loading
        // with the screen off.
        playerBuilder.setWakeMode(C.WAKE_MODE_NETWORK)
        val player = playerBuilder.build()
        val bundle = Bundle.EMPTY
        // CacheBitmapLoader hands back the last bitmap when the same artwork URI is asked for
        // again, so the notification art is not fetched twice.
        val cachedBitmapLoader = CacheBitmapLoader(DataSourceBitmapLoader(this))
        mediaController = MediaLibraryService.MediaLibrarySession.Builder(
            this,
            player,
            sessionCallback,
        ).setExtras(bundle).setSessionExtras(bundle).setBitmapLoader(cachedBitmapLoader).build()

        val playerListener = PlayerEventListener(this, player)
        player.addListener(playerListener)
        // Added after PlayerEventListener, so onPlayerError and onTimelineChanged here see the
        // same events as that listener.
        player.addListener(this)
        sharedPreferences = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)

    }

    override fun onPlayerError(error: PlaybackException) {
        println("error player")
        // Only these codes are logged by name; any other code logs just "error player", and
        // nothing here prepares the player again.
        when (error.errorCode) {
            6003 -> {println("ERROR_CODE_DRM_CONTENT_ERROR")}
            2004 -> {println("ERROR_CODE_IO_BAD_HTTP_STATUS")}
            2001 -> {println("ERROR_CODE_IO_NETWORK_CONNECTION_FAILED")}
            2002 -> {println("ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT")}
            1003 -> {println("ERROR_CODE_TIMEOUT")}
            1000000 -> {println("CUSTOM_ERROR_CODE_BASE")}
        }    }

    override fun onDestroy() {
        // Runs before release because the index is read from the live player; with no session the
        // index is saved as 0.
        sharedPreferences.edit()?.let {
            it.putInt("currentIndex", mediaController?.player?.getCurrentMediaItemIndex() ?: 0)
            it.putString("currentStation", CurrentStationState.liveData.value)
            it.apply()
        }
        // The player is released before its session, and a failing session release is swallowed,
        // so mediaController is still set to null.
        mediaController?.let { MediaController ->
            MediaController.player.release()
            try {
               MediaController.release()
            } catch (e: Exception) {

            }
            mediaController = null
        }
        println("OnDestroy")
        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        println("onTaskRemoved")
        // Pauses only when playWhenReady is set. stopSelf then ends the service, which runs
        // onDestroy and its save of the current index and station.
        mediaController?.player?.apply { if (mediaController!!.player.playWhenReady) mediaController!!.player.pause() }
        stopSelf()
        // Logs the previous value before it is set to true below.
        println("OnTaskRemovedApp = ${TaskRemovedState.liveData.value}")
        TaskRemovedState.liveData.update(true)
    }

    override fun onDownloadResult(string: String) {
        state = 3
        println("oneDownloaderResult")
        // The string is parsed and used as the new artwork URI. If there is no current item,
        // nothing is replaced, but DownloadResultState is still updated.
        var uri = Uri.parse(string)
        // Заменяем текущий элемент копией с полученным адресом
        mediaController?.player?.currentMediaItem?.buildUpon()?.apply {
            setMediaMetadata(mediaController?.player?.mediaMetadata?.let {
                it.buildUpon().apply { setArtworkUri(uri) }.build()
            }!!)
        }?.build()?.let { s ->
            mediaController?.player?.replaceMediaItem(mediaController?.player?.currentMediaItemIndex!!, s)
        }
        DownloadResultState.liveData.update(string)
    }

    companion object {

        const val defaultFlags = 0


        /**
         * Example: with 5 items, index 0 gives first true and last false, index 4 gives first
         * false and last true, and index 2 gives both false; a single item gives both true.
         */
        internal fun syncPlaybackState(radioService: RadioService) {
            // Если в списке один элемент, он одновременно первый и последний
            if (radioService.mediaController?.player?.mediaItemCount == 1) {
                FirstItemState.liveData.update(true)
                LastItemState.liveData.update(true)
            } else
                if (radioService.mediaController?.player?.currentMediaItemIndex == 0) {
                FirstItemState.liveData.update(true)
                LastItemState.liveData.update(false)
            } else

                    if (radioService.mediaController?.player?.currentMediaItemIndex == radioService.mediaController?.player?.mediaItemCount?.minus(1)) {
                // Если последнее воспроизведение, то устанавливаем в "Последний"
                FirstItemState.liveData.update(false)
                LastItemState.liveData.update(true)
            } else {
                // Во всех остальных случаях устанавливаем в "Нет"
                FirstItemState.liveData.update(false)
                LastItemState.liveData.update(false)
            }
            // 2, 3 and 4 are Player.STATE_BUFFERING, STATE_READY and STATE_ENDED. STATE_IDLE, or
            // no session at all, falls to the else branch.
            when (radioService.mediaController?.player?.playbackState) {

                2 -> {
                    println("STATE_BUFFERING")
                    // Loading is cleared only on READY, so ENDED and idle leave the last value in
                    // place.
                    LoadingState.liveData.update(true) //is Loading
                    radioService.state = 3 //is state source player

                }
                3 -> {
                    println("STATE_READY")
                    LoadingState.liveData.update(false) //is Loading
                }
                4 -> {
                    println("STATE_ENDED")

                }
                else -> {
                    println("idle")
                }
            }
        }
    }
}
