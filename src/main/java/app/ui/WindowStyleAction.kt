package app.ui

import android.app.Activity
import android.os.Build
import android.view.View

import colorspace.N_2
import colorspace.v_2

import kotlin.jvm.internal.Lambda

import o1.t0_2
import o1.t_2
import o1.u0_2
import o1.v0_2

/**
 * The mode value picks the action; a target of the wrong type for its mode throws
 * ClassCastException.
 */
class WindowStyleAction(
    val mode: Int,
    val target: Any?,
    val flag: Boolean
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            2 -> {
                val view = target as View
                val window = (view.context as Activity).window
                window.statusBarColor = N_2.D(v_2.h)
                window.navigationBarColor = N_2.D(v_2.b)
                // t_2 is attached only on API 30 and later.
                if (Build.VERSION.SDK_INT >= 30) {
                    t_2(17, view).d = view
                }
                // The controller type depends on the platform version.
                val sdk = Build.VERSION.SDK_INT
                val controller = when {
                    sdk >= 30 -> v0_2(window)
                    sdk >= 26 -> u0_2(window)
                    else -> t0_2(window)
                }
                // The controller receives the opposite of flag.
                controller.v0(!flag)
                return Unit
            }
            else -> throw IllegalArgumentException()
        }
    }
}
