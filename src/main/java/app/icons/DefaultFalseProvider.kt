/*
 * Creates a fresh Compose state holding false on each call; structural equality means writing an
 * equal value is not a change.
 */
package app.icons

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

object DefaultFalseProvider : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        val mutableStateOf = mutableStateOf(
            false,
            structuralEqualityPolicy<Boolean>()
        )
        return mutableStateOf
    }
}
