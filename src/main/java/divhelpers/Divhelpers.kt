/*
 * Gives callers that hold a Composer a vertical-scroll modifier and a remembered ScrollState,
 * which they pair.
 */
package divhelpers

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object DivHelpers {
    @JvmStatic
    fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    @JvmStatic
    fun rememberScrollState(composer: Composer): ScrollState {
        // Run with the caller's composer, so the state is remembered at the caller's place in the
        // composition.
        val remembered: @Composable () -> ScrollState = { rememberScrollState() }
        @Suppress("UNCHECKED_CAST")
        return (remembered as (Composer, Int) -> ScrollState)(composer, 0)
    }
}
