package app.icons2

import app.div.engine.SliderDialog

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
) : Function2<Q.r_2, Int, Unit> {
    override fun invoke(arg1: Q.r_2, arg2: Int) {
        // Bit 1 is always set in the value passed on, whatever changedBits holds, so callers need
        // not set it themselves.
        val invalidated = Q.d_2.a0(changedBits or 1)
        SliderDialog(onConfirm, onCancel, message, minValue, maxValue, step, formatter, arg1, invalidated)
    }
}
