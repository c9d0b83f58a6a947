package app.music.ui

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.ui.input.pointer.PointerInputScope
import t.G_2

suspend fun SwipeDetectThirdCoroutine(
    scope: PointerInputScope,
    offsetState: ParcelableSnapshotMutableFloatState,
    onSwipeLeft: () -> Unit,
    onSwipeRight: () -> Unit
) {
    // Same wiring as SwipeDetectCoroutine but with kind 2; all three actions read and write this
    // offsetState.
    val resetAction = ResetFloatStateAction(offsetState, 2)
    val decisionAction = SwipeDecisionLambda(onSwipeLeft, onSwipeRight, offsetState, 2)
    val dragAction = DragDeltaLambda(offsetState, 2)
    G_2.d(scope, resetAction, decisionAction, dragAction)
}
