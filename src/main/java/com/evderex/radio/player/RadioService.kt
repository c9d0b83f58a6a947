package com.evderex.radio.player

import I4.e_2
import M1.J
import M1.O_2
import M1.Z_2
import M1.f
import R1.p_2
import T1.H_2
import T4.j0_2
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import androidx.appcompat.widget.t_2
import androidx.media3.session.E0
import androidx.media3.session.Y0_2
import androidx.media3.session.i0_2
import download.DownloadListener
import helper.MediaHelper
import java.util.HashMap
import l2.k_2
import playback.CurrentStationState
import playback.DownloadResultState
import playback.FirstItemState
import playback.LastItemState
import playback.LoadingState
import app.player.media.MediaLibraryCallback
import app.player.media.PlayerEventListener
import playback.TaskRemovedState
import q7.a_2
import z7.C_2
import z7.K

/**
 * Media library service that also receives download results. The player and session are built in
 * onCreate and released in onDestroy.
 */
class RadioService : Y0_2(), O_2, DownloadListener {

    override fun n(timeline: Z_2, reason: Int) {
    }

    var mediaController: i0_2? = null

    lateinit var mediaHelper: MediaHelper

    lateinit var sharedPreferences: SharedPreferences

    private val scope = C_2.a(a_2.K(K.b, C_2.c()))

    private val dataSourceFactory = p_2().apply {
        d = true
    }

    private val bitmapLoader = t_2(this)

    private var state = 3

    private val sessionCallback = MediaLibraryCallback(this)

    override fun onBind(intent: Intent?): IBinder? {
        // A null intent gets no binder. Any action other than the library one falls through to the
        // base class.
        if (intent == null)
            return null
        // Клиентам медиатеки отдаём биндер сессии
        if ("androidx.media3.session.MediaLibraryService" == intent.action) {
            synchronized(b) {
                val e = this.e
                P1.b_2.l(e)
                return e
            }
        }
        return super.onBind(intent)
    }

    override fun onCreate() {
        super.onCreate()
        println("onCreateService")
        mediaHelper = MediaHelper(this)
        // Параметры плеера задаются напрямую в его билдере
        val playerBuilder = T1.p_2(this)
        // Every builder assignment is preceded by a check that z is still false. z is set just
        // before H_2 is built, so no builder field may be assigned after that point.
        P1.b_2.k(!playerBuilder.z)
        playerBuilder.k = f.g
        playerBuilder.l = true
        P1.b_2.k(!playerBuilder.z)
        playerBuilder.n = true
        P1.b_2.k(!playerBuilder.z)
        playerBuilder.x = true
        val mediaSourceFactory = e2.p_2(e_2(this, 19), k_2())
        mediaSourceFactory.b = dataSourceFactory
        // При смене фабрики данных сбрасываем закешированные фабрики источников
        val factoryLoader = mediaSourceFactory.a
        // This is an identity comparison. Passing the same instance again keeps both caches, while
        // a new factory clears them so no entries built from the old one are reused.
        if (dataSourceFactory !== factoryLoader.e) {
            factoryLoader.e = dataSourceFactory
            (factoryLoader.c as HashMap<*, *>).clear()
            (factoryLoader.d as HashMap<*, *>).clear()
        }
        P1.b_2.k(!playerBuilder.z)
        playerBuilder.d = T1.n_2(0, mediaSourceFactory)
        P1.b_2.k(!playerBuilder.z)
        playerBuilder.m = 2
        P1.b_2.k(!playerBuilder.z)
        playerBuilder.z = true
        val player = H_2(playerBuilder)
        // The same empty bundle is passed for both bundle arguments.
        val bundle = Bundle.EMPTY
        val cachedBitmapLoader = t_2(R1.k_2(this))
        mediaController = i0_2(
            this,
            player,
            j0_2.f,
            sessionCallback,
            bundle,
            bundle,
            cachedBitmapLoader,
        )

        val playerListener = PlayerEventListener(this, player)
        player.n.a(playerListener)
        // onDestroy reads this lateinit field, so it has to be assigned during onCreate.
        sharedPreferences = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)

    }

    override fun m(error: J) {
        println("error player")
        // Codes not listed here produce only the generic line above.
        when (error.b) {
            6003 -> {println("ERROR_CODE_DRM_CONTENT_ERROR")}
            2004 -> {println("ERROR_CODE_IO_BAD_HTTP_STATUS")}
            2001 -> {println("ERROR_CODE_IO_NETWORK_CONNECTION_FAILED")}
            2002 -> {println("ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT")}
            1003 -> {println("ERROR_CODE_TIMEOUT")}
            1000000 -> {println("CUSTOM_ERROR_CODE_BASE")}
        }    }

    override fun onDestroy() {
        // The position is saved before the controller is released and nulled below. Without a
        // controller, the index is stored as 0.
        sharedPreferences.edit()?.let {
            it.putInt("currentIndex", mediaController?.c()?.getCurrentMediaItemIndex() ?: 0)
            it.putString("currentStation", CurrentStationState.liveData.d())
            it.apply()
        }
        mediaController?.let { MediaController ->
            MediaController.c().release()
            // Any exception is swallowed, so mediaController is still cleared and super.onDestroy
            // still runs.
            try {
                synchronized(E0.b) { E0.c.remove(MediaController.a.i) }
               MediaController.a.B()
            } catch (e: Exception) {

            }
            mediaController = null
        }
        println("OnDestroy")
        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        println("onTaskRemoved")
        // Pauses only when playWhenReady is true.
        mediaController?.c()?.apply { if (mediaController!!.c().playWhenReady) mediaController!!.c().pause() }
        stopSelf()
        println("OnTaskRemovedApp = ${TaskRemovedState.liveData.d()}")
        TaskRemovedState.liveData.g(true)
    }

    override fun onDownloadResult(string: String) {
        state = 3
        println("oneDownloaderResult")
        // Whatever string the downloader reports is used as the new URI.
        var uri = Uri.parse(string)
        // Заменяем текущий элемент копией с полученным адресом
        mediaController?.c()?.t0()?.a()?.apply {
            l = mediaController?.c()?.o0()?.let {
                it.a().apply { m = uri }.a()
            }!!
        }?.a()?.let { s ->
            mediaController?.c()?.n0(mediaController?.c()?.currentMediaItemIndex!!, s)
        }
        // Observers are notified after the item has been replaced.
        DownloadResultState.liveData.g(string)
    }

    companion object {

        const val defaultFlags = 0


        internal fun syncPlaybackState(radioService: RadioService) {
            // Если в списке один элемент, он одновременно первый и последний
            if (radioService.mediaController?.c()?.u0() == 1) {
                FirstItemState.liveData.g(true)
                LastItemState.liveData.g(true)
            } else
                if (radioService.mediaController?.c()?.currentMediaItemIndex == 0) {
                FirstItemState.liveData.g(true)
                LastItemState.liveData.g(false)
            } else

                    if (radioService.mediaController?.c()?.currentMediaItemIndex == radioService.mediaController?.c()?.u0()?.minus(1)) {
                // Если последнее воспроизведение, то устанавливаем в "Последний"
                FirstItemState.liveData.g(false)
                LastItemState.liveData.g(true)
            } else {
                // Во всех остальных случаях устанавливаем в "Нет"
                FirstItemState.liveData.g(false)
                LastItemState.liveData.g(false)
            }
            // Only buffering resets state to 3, the same value a download result sets. Ended
            // changes nothing.
            when (radioService.mediaController?.c()?.playbackState) {

                2 -> {
                    println("STATE_BUFFERING")
                    LoadingState.liveData.g(true) //is Loading
                    radioService.state = 3 //is state source player

                }
                3 -> {
                    println("STATE_READY")
                    LoadingState.liveData.g(false) //is Loading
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
