/*
 * Maps a numeric kind to a one-argument callback whose argument is cast per kind, so a wrong type
 * throws ClassCastException: update info may show the update prompt, kind 1 finishes the task when
 * TaskRemovedState holds true, and string kinds run a search.
 */
package app.icons

import playback.TaskRemovedState
import app.state.SearchActiveFlag
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.j_2
import com.evderex.radio.MainActivity

class MainActivityCallbacks(private val activity: MainActivity, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val info = it as AppUpdateInfo
                // Only a equal to 3, or a equal to 2 with a non-null j_2 lookup, shows the update.
                if (info.a == 2 && info.a(j_2.a()) != null) {
                    MainActivity.showUpdate(activity, info)
                } else if (info.a == 3) {
                    MainActivity.showUpdate(activity, info)
                }
            }
            1 -> {
                val isSwipe = it as Boolean
                if (TaskRemovedState.liveData.value == true) {
                    activity.finishAndRemoveTask()
                }
            }
            2 -> {
                val query = it as String
                MainActivity.runSearch(activity, query)
            }
            else -> {
                val value = it as String
                activity.queryState.value = value
                MainActivity.runSearch(activity, value)
                // An empty query, e.g. "", clears the search flag.
                if (value.length > 0) {
                    SearchActiveFlag.update(true)
                } else {
                    SearchActiveFlag.update(false)
                }
            }
        }
    }
}
