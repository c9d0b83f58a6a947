package widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** material3 bottom sheets for compiled-form callers. */
object BottomSheets {
    /**
     * ModalBottomSheet(onDismissRequest, modifier, sheetState, sheetMaxWidth, shape, containerColor,
     * contentColor, tonalElevation, scrimColor, dragHandle, windowInsets, properties, content): the 0 / null
     * placeholders of sheetMaxWidth, shape, scrimColor, dragHandle, windowInsets and properties take the defaults.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun modalBottomSheet(
        onDismissRequest: () -> Unit, modifier: Modifier, sheetState: SheetState, sheetMaxWidth: Float, shape: Shape?,
        containerColor: Color, contentColor: Color, tonalElevation: Float, scrimColor: Long, dragHandle: Any?,
        windowInsets: Any?, properties: Any?, content: Any, composer: Composer, changed: Int, changed1: Int
    ) {
        val sheet: @Composable () -> Unit = {
            ModalBottomSheet(
                onDismissRequest, modifier, sheetState,
                containerColor = containerColor, contentColor = contentColor, tonalElevation = tonalElevation.dp,
                content = cast<@Composable ColumnScope.() -> Unit>(content)
            )
        }
        (sheet as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** An unchecked cast: a composable lambda object is invoked as its JVM function type, not checked by arity. */
@Suppress("UNCHECKED_CAST")
private fun <T> cast(x: Any?): T = x as T
