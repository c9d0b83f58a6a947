package app.music.ui

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.ui.input.pointer.PointerInputScope
import t.G_2

suspend fun SwipeDetectAltCoroutine(
    scope: PointerInputScope,
    offsetState: ParcelableSnapshotMutableFloatState,
    onSwipeLeft: () -> Unit,
    onSwipeRight: () -> Unit
) {
    // Same wiring as SwipeDetectCoroutine but with kind 1; the three actions still share one
    // offsetState.
    val resetAction = ResetFloatStateAction(offsetState, 1)
    val decisionAction = SwipeDecisionLambda(onSwipeLeft, onSwipeRight, offsetState, 1)
    val dragAction = DragDeltaLambda(offsetState, 1)
    G_2.d(scope, resetAction, decisionAction, dragAction)
}
