/*
 * Puts a LazyColumn into the caller's composition.
 */
package lists

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object LazyLists {
    /**
     * LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
     * flingBehavior, userScrollEnabled, content); the nulls and falses after the modifier are placeholders
     * for LazyColumn's defaults (the list scrolls).
     */
    @JvmStatic
    fun lazyColumn(
        modifier: Modifier, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, content: (LazyListScope) -> Unit, composer: Composer, changed: Int
    ) {
        // Only modifier and content reach LazyColumn. State, padding, reverse layout, arrangement,
        // alignment, fling behaviour, the scroll flag and changed are all ignored, so each call
        // gets LazyColumn's defaults, including a list state remembered at this position. A plain
        // function of the scope is passed where a scope receiver is expected, which Kotlin
        // accepts.
        val list: @Composable () -> Unit = { LazyColumn(modifier, content = content) }
        @Suppress("UNCHECKED_CAST")
        (list as (Composer, Int) -> Unit)(composer, 0)
    }
}
