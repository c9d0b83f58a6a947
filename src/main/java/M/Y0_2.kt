package M

import android.content.Context
import com.evderex.radio.MainActivity

/**
 * The keep-screen-on switch the settings screen reports to (kind 14): true keeps the activity's
 * window on (WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 128), false lets it sleep.
 */
class Y0_2(private val activity: MainActivity, private val kind: Int, private val context: Context) : (Boolean) -> Unit {
    override fun invoke(keepScreenOn: Boolean) {
        if (keepScreenOn) {
            activity.window.addFlags(128)
        } else {
            activity.window.clearFlags(128)
        }
    }
}
