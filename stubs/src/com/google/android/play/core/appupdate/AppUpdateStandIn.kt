// Stand-in for the outside Play Core in-app update library (com.google.android.play.core.appupdate),
// which can't be had here. Only the members the program calls, under the names it calls them:
// `j_2.a()` the flexible update options; AppUpdateInfo (`a`, `a(options)`, `h`) is in
// AppUpdateInfo.java. No store is contacted: the update manager reports what the system property
// `stub.update.available` says ("true": an update is available; otherwise, the default, none).
package com.google.android.play.core.appupdate

import android.content.Context
import com.google.android.play.core.tasks.Task

/** Update options; `a()` gives the default options of a FLEXIBLE update. */
class j_2 private constructor() {
    companion object {
        @JvmStatic
        fun a() = j_2()
    }
}

class AppUpdateManager internal constructor(private val context: Context) {
    val appUpdateInfo: Task<AppUpdateInfo>
        get() = Task(AppUpdateInfo(context, if (System.getProperty("stub.update.available") == "true") 2 else 1))
}

object AppUpdateManagerFactory {
    @JvmStatic
    fun create(context: Context) = AppUpdateManager(context)
}
