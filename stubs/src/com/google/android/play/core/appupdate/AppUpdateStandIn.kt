// Stand-in for the outside Play Core in-app update library (com.google.android.play.core.appupdate),
// which can't be had here. Only the members the program calls, under the names it calls them
// (`j_2.a()` the flexible update options, `AppUpdateInfo.a` / `.a(options)` / `.h`). No store is
// contacted: the update manager reports what the system property `stub.update.available` says
// ("true": an update is available; otherwise, the default, none).
package com.google.android.play.core.appupdate

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.google.android.play.core.tasks.Task

/** Update options; `a()` gives the default options of a FLEXIBLE update. */
class j_2 private constructor() {
    companion object {
        @JvmStatic
        fun a() = j_2()
    }
}

/**
 * `a`: update availability (1 none, 2 available). `a(options)`: the flow's PendingIntent when an
 * update is available, else null. `h`: set once the flow has been started for this info.
 */
class AppUpdateInfo internal constructor(private val context: Context, @JvmField val a: Int) {
    @JvmField
    var h = false

    fun a(options: j_2): PendingIntent? =
        if (a != 2) null
        else PendingIntent.getActivity(
            context, 0,
            // Placeholder of the store's update page: the app's own details page on this device.
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName)),
            PendingIntent.FLAG_IMMUTABLE
        )
}

class AppUpdateManager internal constructor(private val context: Context) {
    val appUpdateInfo: Task<AppUpdateInfo>
        get() = Task(AppUpdateInfo(context, if (System.getProperty("stub.update.available") == "true") 2 else 1))
}

object AppUpdateManagerFactory {
    @JvmStatic
    fun create(context: Context) = AppUpdateManager(context)
}
