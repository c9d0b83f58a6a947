/*
 * Listens for horizontal drags with three callbacks built with kind 0 that share offsetState: a
 * ResetFloatStateAction on start, a delta adder per move, and a swipe decision at the end.
 */
package app.music.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.foundation.gestures.detectHorizontalDragGestures

suspend fun SwipeDetectCoroutine(
    scope: PointerInputScope,
    offsetState: MutableFloatState,
    onSwipeLeft: () -> Unit,
    onSwipeRight: () -> Unit
) {
    val resetAction = ResetFloatStateAction(offsetState, 0)
    val decisionAction = SwipeDecisionLambda(onSwipeLeft, onSwipeRight, offsetState, 0)
    val dragAction = DragDeltaLambda(offsetState, 0)
    // This suspends while drags are tracked; onDragCancel is left at its default, so a cancelled
    // drag triggers neither swipe callback.
    scope.detectHorizontalDragGestures(onDragStart = resetAction, onDragEnd = decisionAction, onHorizontalDrag = dragAction)
}
