// Library copies moved out of the build from src/main/java/app/ui/WindowStyleAction.kt; not compiled.
package app.ui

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
