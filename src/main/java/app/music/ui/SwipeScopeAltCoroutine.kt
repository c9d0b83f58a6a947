/*
 * Runs SwipeDetectAltCoroutine inside a coroutineScope, which returns only after that detection
 * call and any coroutines started within it finish.
 */
package app.music.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope

suspend fun SwipeScopeAltCoroutine(
    scope: PointerInputScope,
    offsetState: MutableFloatState,
    onSwipeLeft: () -> Unit,
    onSwipeRight: () -> Unit
) {
    coroutineScope {
        SwipeDetectAltCoroutine(scope, offsetState, onSwipeLeft, onSwipeRight)
    }
}
