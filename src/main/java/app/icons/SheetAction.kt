package app.icons

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Collapses the player sheet (kind 0: back press; 2 and 3: the full player's collapse button). */
class SheetAction(
    private val scope: CoroutineScope,
    private val sheet: BottomSheetScaffoldState,
    private val kind: Int
) : () -> Unit {
    @OptIn(ExperimentalMaterialApi::class)
    override fun invoke() {
        scope.launch { sheet.bottomSheetState.collapse() }
    }
}
