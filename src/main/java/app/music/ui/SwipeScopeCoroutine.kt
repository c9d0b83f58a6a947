/*
 * Runs SwipeDetectCoroutine inside a coroutineScope, so this function returns only once detection
 * and any child coroutines have finished.
 */
package app.music.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope

suspend fun SwipeScopeCoroutine(
    scope: PointerInputScope,
    offsetState: MutableFloatState,
    onSwipeLeft: () -> Unit,
    onSwipeRight: () -> Unit
) {
    coroutineScope {
        SwipeDetectCoroutine(scope, offsetState, onSwipeLeft, onSwipeRight)
    }
}
