package app.music.ui

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.ui.input.pointer.PointerInputScope
import t.G_2

suspend fun SwipeDetectCoroutine(
    scope: PointerInputScope,
    offsetState: ParcelableSnapshotMutableFloatState,
    onSwipeLeft: () -> Unit,
    onSwipeRight: () -> Unit
) {
    // All three actions share one offsetState, so the decision reads the offset that the drag
    // deltas accumulated.
    val resetAction = ResetFloatStateAction(offsetState, 0)
    val decisionAction = SwipeDecisionLambda(onSwipeLeft, onSwipeRight, offsetState, 0)
    val dragAction = DragDeltaLambda(offsetState, 0)
    G_2.d(scope, resetAction, decisionAction, dragAction)
}
