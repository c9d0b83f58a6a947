/*
 * Reaches the internal ColumnScopeInstance, with visibility checks suppressed, so callers outside
 * a Column scope can apply Column weight.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.layout

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.ui.Modifier

object ColumnLayouts {
    /** ColumnScope's weight modifier. */
    @JvmStatic
    fun weight(modifier: Modifier, weight: Float): Modifier = with(ColumnScopeInstance) { modifier.weight(weight) }
}
