/*
 * Decides, once a drag ends, whether the accumulated offset is a left swipe, a right swipe or
 * neither.
 */
package app.music.ui

import androidx.compose.runtime.MutableFloatState
import kotlin.jvm.internal.Lambda

class SwipeDecisionLambda(
    private val onSwipeLeft: () -> Unit,
    private val onSwipeRight: () -> Unit,
    private val offsetState: MutableFloatState,
    private val kind: Int
) : Lambda<Unit>(0), () -> Unit {
    // Only an offset beyond 300 in either direction counts as a swipe
    override fun invoke() {
        // The comparison is strict: -350 calls onSwipeLeft, while -300, 0 or 300 call nothing.
        if (offsetState.value < -300f) {
            println("swipe left")
            onSwipeLeft()
        } else if (offsetState.value > 300f) {
            println("swipe right")
            onSwipeRight()
        }
    }
}
