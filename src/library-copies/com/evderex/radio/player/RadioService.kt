// Library copies moved out of the build from src/main/java/com/evderex/radio/player/RadioService.kt; not compiled.
package com.evderex.radio.player
import M1.f
import T1.H_2
import java.util.HashMap
import T4.j0_2
import androidx.media3.session.i0_2
import androidx.media3.session.E0
import android.os.IBinder

// RadioService.onBind (a copy of media3 MediaLibraryService.onBind, which RadioService now inherits):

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

// Inlined library code (media3 DefaultHttpDataSource.Factory.setAllowCrossProtocolRedirects: its field write) replaced in the program by the real call; moved here as found.
        d = true

// Inlined library code (media3 ExoPlayer.Builder setters and build(): checkState(!buildCalled) and field writes; DefaultMediaSourceFactory.setDataSourceFactory: its field write and the clearing of the factory caches; ExoPlayerImpl construction) replaced in the program by the real call; moved here as found.
        P1.b_2.k(!playerBuilder.z)
        playerBuilder.k = f.g
        playerBuilder.l = true
        P1.b_2.k(!playerBuilder.z)
        playerBuilder.n = true
        P1.b_2.k(!playerBuilder.z)
        playerBuilder.x = true
        mediaSourceFactory.b = dataSourceFactory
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

// Inlined library code (media3 MediaLibrarySession.Builder.build(): the session constructor call) replaced in the program by the real call; moved here as found.
        mediaController = i0_2(
            this,
            player,
            j0_2.f,
            sessionCallback,
            bundle,
            bundle,
            cachedBitmapLoader,
        )

// Inlined library code (media3 MediaSession.release(): removal from the session map and the impl's release) replaced in the program by the real call; moved here as found.
                synchronized(E0.b) { E0.c.remove(MediaController.a.i) }
               MediaController.a.B()
