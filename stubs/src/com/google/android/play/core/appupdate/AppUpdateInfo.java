// Stand-in for the outside Play Core in-app update library's AppUpdateInfo, which can't be had here.
// Java, as the library is: the program reads `a(options).intentSender` straight off the nullable
// result, which Kotlin accepts only from a Java (platform) type. Only the members the program calls.
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * {@code a}: update availability (1 none, 2 available). {@code a(options)}: the flow's PendingIntent
 * when an update is available, else null. {@code h}: set once the flow has been started for this info.
 */
public final class AppUpdateInfo {
    private final Context context;
    public final int a;
    public boolean h;

    AppUpdateInfo(Context context, int a) {
        this.context = context;
        this.a = a;
    }

    public PendingIntent a(j_2 options) {
        if (a != 2) return null;
        // Placeholder of the store's update page: the app's own details page on this device.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
