/*
 * Single-argument lambda dispatched on mode, where only mode 2 is handled and any other value
 * throws IllegalArgumentException. The public constructor always builds mode 2. Given a
 * LazyGridScope, it registers one grid item per element of the items list and picks between two
 * item bodies. The choice comes from a MutableState flag that is read on each call, so the layout
 * follows the flag's value at that moment.
 */
package app.render

import C.u0_2
import Y.a_2
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.icons.NavRouteContent
import kotlin.jvm.internal.Lambda

/** One-argument lambda whose behaviour is chosen by [mode]. */
class LayoutLambda private constructor(
    @JvmField val mode: Int,
    @JvmField val source: Any,
    @JvmField val amount: Int,
    @JvmField val state: Any,
    @JvmField val target: Any,
    @JvmField val callback: Any
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Stores items as source, layoutParam as amount, the flag as state, itemContent as target and
     * cellContent as callback.
     */
    constructor(items: List<*>, firstLayoutSelected: MutableState<Any?>, itemContent: (Any?, Any?) -> Any?, cellContent: u0_2, layoutParam: Int) :
            this(2, items, layoutParam, firstLayoutSelected, itemContent, cellContent)

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            2 -> {
                // Adds the items to the grid with one of two item layouts
                val gridScope = p1 as LazyGridScope
                // Throws ClassCastException unless the state holds a non-null Boolean.
                val firstLayoutSelected = (this.state as MutableState<Any?>).value as Boolean
                // A null span gives every item the grid's default span of one cell.
                val span: (LazyGridItemSpanScope.(Int) -> GridItemSpan)? = null
                val itemContent = this.target as (Any?, Any?) -> Any?
                val items = this.source as List<*>

                if (firstLayoutSelected) {
                    val count = items.size
                    // The key argument passed to items is null, so items are tracked by position,
                    // and this lambda returns null for every index.
                    val keys: (Int) -> Any? = { null }
                    val content = W2.v_2(items, 1, itemContent)
                    // Both branches wrap their content with the same a_2 call and arguments, so
                    // only the content object differs.
                    val composable = a_2(1229287273, content, true)
                    gridScope.items(count, null, span, keys, Y.slot<@Composable LazyGridItemScope.(Int) -> Unit>(composable))
                } else {
                    val count = items.size
                    val keys: (Int) -> Any? = { null }
                    val cellContent = this.callback as u0_2
                    // amount, taken from layoutParam, is used only by this layout, together with
                    // the cellContent stored in callback.
                    val content = NavRouteContent(items, cellContent, this.amount, itemContent)
                    val composable = a_2(1229287273, content, true)
                    gridScope.items(count, null, span, keys, Y.slot<@Composable LazyGridItemScope.(Int) -> Unit>(composable))
                }
                return Unit
            }
            else -> throw IllegalArgumentException()
        }
    }
}
