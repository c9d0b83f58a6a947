// Library copies moved out of the build from src/main/java/com/evderex/radio/player/RadioService.kt; not compiled.
package com.evderex.radio.player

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
