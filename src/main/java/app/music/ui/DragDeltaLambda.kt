/*
 * Accumulates horizontal drag deltas into a shared float state.
 */
package app.music.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Lambda

class DragDeltaLambda(
    private val offsetState: MutableFloatState,
    private val kind: Int
) : Lambda<Unit>(2), (PointerInputChange, Float) -> Unit {
    override fun invoke(event: PointerInputChange, delta: Float) {
        // Deltas are signed: steps of -120 and -200 lower the offset by 320, moving it toward a
        // left swipe.
        offsetState.value += delta
    }
}
