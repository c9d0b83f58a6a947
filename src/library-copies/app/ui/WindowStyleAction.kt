// Library copies moved out of the build from src/main/java/app/ui/WindowStyleAction.kt; not compiled.
package app.ui
import o1.t0_2
import o1.t_2
import o1.u0_2
import o1.v0_2

// class WindowStyleAction, secondary constructor (mode 3):
    /**
     * This constructor always picks mode 3, which runs target only when flag is true.
     */
    constructor(flag: Boolean, target: () -> Unit) : this(3, target, flag)
// WindowStyleAction.invoke(), branches of when (mode):
            // Passes the negation of flag, so true here reports false.
            0 -> {
                (target as (Boolean) -> Unit).invoke(!flag)
                return Unit
            }

            1 -> {
                val callback = target as e.a_2
                // a is set before c runs, so the callback sees the new value; a null c is skipped.
                callback.a = flag
                callback.c?.invoke()
                return Unit
            }

            else -> {
                if (flag) {
                    (target as () -> Unit).invoke()
                }
                return Unit
            }

// Inlined library code (core WindowCompat.getInsetsController: the WindowInsetsControllerCompat constructor picking its Impl by SDK, with the API-30 keyboard-controller view) replaced in the program by the real call; moved here as found.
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
