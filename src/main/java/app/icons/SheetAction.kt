package app.icons

import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Collapses the player sheet (kind 0: back while expanded; 2, 3: the collapse button in portrait, landscape). */
class SheetAction(
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetScaffoldState,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch { sheetState.bottomSheetState.collapse() }
    }
}
