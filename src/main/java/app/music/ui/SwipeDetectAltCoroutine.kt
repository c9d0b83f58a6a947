/*
 * Listens for horizontal drags with three callbacks that share offsetState: a
 * ResetFloatStateAction at drag start, a delta adder on each move, and a swipe decision at drag
 * end, all built with kind 1.
 */
package app.music.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.foundation.gestures.detectHorizontalDragGestures

suspend fun SwipeDetectAltCoroutine(
    scope: PointerInputScope,
    offsetState: MutableFloatState,
    onSwipeLeft: () -> Unit,
    onSwipeRight: () -> Unit
) {
    val resetAction = ResetFloatStateAction(offsetState, 1)
    val decisionAction = SwipeDecisionLambda(onSwipeLeft, onSwipeRight, offsetState, 1)
    val dragAction = DragDeltaLambda(offsetState, 1)
    // This call suspends while gestures are tracked; a cancelled drag runs no decision, because
    // onDragCancel keeps its default.
    scope.detectHorizontalDragGestures(onDragStart = resetAction, onDragEnd = decisionAction, onHorizontalDrag = dragAction)
}
