// Stand-in for the outside Play Core library's Task (com.google.android.play.core.tasks), which
// can't be had here. Only the member the program calls.
package com.google.android.play.core.tasks

import android.os.Handler
import android.os.Looper

/** An already-completed result; each success listener gets it on the main looper. */
class Task<T>(private val result: T) {
    fun addOnSuccessListener(listener: (T) -> Unit): Task<T> {
        Handler(Looper.getMainLooper()).post { listener(result) }
        return this
    }
}
