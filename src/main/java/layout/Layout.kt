/*
 * Gives callers that hold a Composer the measure policies of Column, Row and Box, and a row
 * child's weight modifier. The column and row policies are composable, so they run through lambdas
 * with the caller's composer. The Box policy and the weight modifier need no composer. The
 * visibility suppression lets the file reach these library functions and the row scope instance.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/** The measure policies the inlined Column, Row and Box use. */
object ColumnPolicies {
    @JvmStatic
    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy {
        val policy: @Composable () -> MeasurePolicy = { columnMeasurePolicy(arrangement, alignment) }
        @Suppress("UNCHECKED_CAST")
        return (policy as (Composer, Int) -> MeasurePolicy)(composer, 0)
    }
}

object RowPolicies {
    @JvmStatic
    fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy {
        val policy: @Composable () -> MeasurePolicy = { rowMeasurePolicy(arrangement, alignment) }
        @Suppress("UNCHECKED_CAST")
        return (policy as (Composer, Int) -> MeasurePolicy)(composer, 0)
    }
}

object BoxPolicies {
    @JvmStatic
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

object RowWeights {
    /** `Modifier.weight(1f)` of a row's child. */
    @JvmStatic
    fun weightOne(): Modifier = with(RowScopeInstance) { Modifier.weight(1f, true) }
}
