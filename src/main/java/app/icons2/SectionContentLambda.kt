/*
 * Draws SliderDialog from the captured values and the Composer it receives, so each recomposition
 * redraws it with the same arguments.
 */
package app.icons2

import androidx.compose.runtime.Composer
import app.div.engine.SliderDialog
import runtime.RuntimeHelpers

/**
 * Composable content that draws the slider dialog with the captured arguments.
 */
class SectionContentLambda(
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
    private val message: String,
    private val minValue: Int,
    private val maxValue: Int,
    private val step: Int,
    private val formatter: (Int) -> Unit,
    private val changedBits: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(arg1: Composer, arg2: Int) {
        // Bit 0 of changedBits is set before RuntimeHelpers.updateChangedFlags, so 4 becomes 5.
        val invalidated = RuntimeHelpers.updateChangedFlags(changedBits or 1)
        SliderDialog(onConfirm, onCancel, message, minValue, maxValue, step, formatter, arg1, invalidated)
    }
}
