package app.icons

import androidx.compose.runtime.MutableState

/** Sets a Boolean state: kind 0 shows (true), kind 1 hides (false) the options sheet. */
class ToggleAction(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Any?>).value = kind == 0
    }
}
