package app.music.ui

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope

suspend fun SwipeScopeAltCoroutine(
    scope: PointerInputScope,
    offsetState: ParcelableSnapshotMutableFloatState,
    onSwipeLeft: () -> Unit,
    onSwipeRight: () -> Unit
) {
    // Suspends until SwipeDetectAltCoroutine and any children it launches in this scope complete.
    coroutineScope {
        SwipeDetectAltCoroutine(scope, offsetState, onSwipeLeft, onSwipeRight)
    }
}
