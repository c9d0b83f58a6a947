/*
 * Runs SwipeDetectThirdCoroutine inside a coroutineScope, which returns only after the detection
 * call and every child coroutine it starts complete.
 */
package app.music.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope

suspend fun SwipeScopeThirdCoroutine(
    scope: PointerInputScope,
    offsetState: MutableFloatState,
    onSwipeLeft: () -> Unit,
    onSwipeRight: () -> Unit
) {
    coroutineScope {
        SwipeDetectThirdCoroutine(scope, offsetState, onSwipeLeft, onSwipeRight)
    }
}
