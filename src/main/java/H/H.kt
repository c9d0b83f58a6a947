package H

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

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
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
