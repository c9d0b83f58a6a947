/*
 * Listens for horizontal drags with three callbacks built with kind 2 around one offsetState: a
 * ResetFloatStateAction at start, a delta adder for each move, and a swipe decision when the drag
 * ends.
 */
package app.music.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.foundation.gestures.detectHorizontalDragGestures

suspend fun SwipeDetectThirdCoroutine(
    scope: PointerInputScope,
    offsetState: MutableFloatState,
    onSwipeLeft: () -> Unit,
    onSwipeRight: () -> Unit
) {
    val resetAction = ResetFloatStateAction(offsetState, 2)
    val decisionAction = SwipeDecisionLambda(onSwipeLeft, onSwipeRight, offsetState, 2)
    val dragAction = DragDeltaLambda(offsetState, 2)
    // The call suspends for as long as gestures are tracked; with onDragCancel at its default, a
    // cancelled drag makes no swipe decision.
    scope.detectHorizontalDragGestures(onDragStart = resetAction, onDragEnd = decisionAction, onHorizontalDrag = dragAction)
}
