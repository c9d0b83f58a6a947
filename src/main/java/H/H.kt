/*
 * Adapts three material (2) composables, Text, IconButton and BottomSheetScaffold, to calls that
 * spell out every argument plus composer and change bits. Each method wraps the real call in a
 * composable lambda and invokes that lambda directly with the given composer. Any argument a
 * method does not forward falls back to the callee's default.
 */
package H

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/** material (2) Text for compiled-form callers: text, modifier, colour and font size. */
object a1_2 {
    /**
     * Only text, modifier, colour and font size reach Text. The colour is a packed Long turned
     * into a Color. The font size's low 32 bits are read as float bits and always used as sp, so a
     * low word of 0x41600000 gives 14.sp whatever the high word holds.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Composer, changed: Int, changed1: Int, default: Int
    ) {
        // A composable lambda compiles to a function of Composer and Int, which is why the cast
        // below can call it with the caller's composer; 0 is passed as the change bits.
        val body: @Composable () -> Unit = {
            androidx.compose.material.Text(text, modifier ?: Modifier, Color(color.toULong()), TextUnit(Float.fromBits(fontSize.toInt()), TextUnitType.Sp))
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** material (2) IconButton(onClick, modifier, enabled, interactionSource, content); enabled and interactionSource by default bits 2 and 3. */
object h0_2 {
    /**
     * Only mask 4 of default is tested: when it is set, enabled is forced to true, otherwise the
     * caller's value is used. interactionSource is not forwarded.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, interactionSource: Any?, content: Any, composer: Composer, changed: Int, default: Int) {
        // onClick is wrapped because IconButton takes a Unit-returning lambda, so its result is
        // dropped.
        val body: @Composable () -> Unit = {
            androidx.compose.material.IconButton(
                { onClick() }, modifier ?: Modifier, if (default and 4 != 0) true else enabled,
                content = content as @Composable () -> Unit
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

object P_2 {
    /**
     * material `BottomSheetScaffold(sheetContent, modifier, scaffoldState, topBar, snackbarHost, fab,
     * fabPosition, sheetGesturesEnabled, sheetShape, sheetElevation, sheetBackgroundColor,
     * sheetContentColor, sheetPeekHeight, backgroundColor, contentColor, content)`. The caller gives
     * the slots, the state and the peek height; null/0/false in the other places are the defaults.
     */
    @JvmStatic
    fun a(
        sheetContent: Any, modifier: Modifier, scaffoldState: BottomSheetScaffoldState, topBar: Any?, snackbarHost: Any,
        floatingActionButton: Any?, fabPosition: Int, sheetGesturesEnabled: Boolean, sheetShape: Shape?, sheetElevation: Float,
        sheetBackgroundColor: Long, sheetContentColor: Long, sheetPeekHeight: Float, backgroundColor: Long, contentColor: Long,
        content: Any, composer: Composer, changed: Int, changed1: Int
    ) {
        // The fab, fabPosition, gesture flag, shape, elevation and all colours are not forwarded,
        // so the scaffold uses its own values whatever arrives. The peek height is a plain float
        // read as dp, so 56f gives a 56.dp peek.
        @Suppress("UNCHECKED_CAST")
        val body: @Composable () -> Unit = {
            BottomSheetScaffold(
                sheetContent = Y.slot<@Composable ColumnScope.() -> Unit>(sheetContent),
                modifier = modifier,
                scaffoldState = scaffoldState,
                topBar = Y.slot<(@Composable () -> Unit)?>(topBar),
                snackbarHost = Y.slot<@Composable (SnackbarHostState) -> Unit>(snackbarHost),
                sheetPeekHeight = Dp(sheetPeekHeight),
                content = Y.slot<@Composable (PaddingValues) -> Unit>(content)
            )
        }
        // The suppression covers the cast to a plain function of Composer and Int.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
