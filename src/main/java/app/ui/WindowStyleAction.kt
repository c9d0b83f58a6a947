/*
 * Styles the window of the Activity behind target when mode is 2 and throws
 * IllegalArgumentException for any other mode. It makes the status bar transparent, the navigation
 * bar black, and sets the status bar icon appearance from flag.
 */
package app.ui

import android.app.Activity
import android.view.View

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat

import kotlin.jvm.internal.Lambda

class WindowStyleAction(
    val mode: Int,
    val target: Any?,
    val flag: Boolean
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            2 -> {
                val view = target as View
                // The cast fails when the view's context is not itself an Activity.
                val window = (view.context as Activity).window
                window.statusBarColor = Color.Transparent.toArgb()
                window.navigationBarColor = Color.Black.toArgb()
                // flag true sets isAppearanceLightStatusBars to false, giving light status bar
                // icons.
                WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !flag
                return Unit
            }
            else -> throw IllegalArgumentException()
        }
    }
}
