/*
 * When invoked with no arguments, it writes the fixed [value] into [state] and returns Unit; both
 * variant branches perform the same write.
 */
package app.icons2



import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/** Writes [value] into [state]. */
class IntStateSetter(val value: Int, val state: MutableState<Any?>, val variant: Int) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? = when (variant) {
        0 -> {
            state.value = value
            Unit
        }
        else -> {
            state.value = value
            Unit
        }
    }
}
