/*
 * Runs as a one-argument traversal callback over nodes, with [mode] choosing one of three checks
 * that share the boolean [flag]. Mode 0 checks each attached drag target's pendingTarget at
 * session start, mode 1 records whether any scrollable container is enabled, and every other mode
 * looks for a consumed node.
 */
package app.dragdrop

import com.yandex.metrica.c_2

import functions.OneArgAction

import gestures.ScrollableContainerNode

import input.ConsumableNode

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import traversal.TraversableNode
import traversal.TraversalAction

import util.Preconditions

/**
 * Traversal callback shared by the drag-and-drop and scroll lookups; [mode] selects which one runs.
 */
class DragTraversalCallback(
    val flag: Ref.BooleanRef,
    val mode: Int
) : Lambda<Any?>(1), OneArgAction {

    constructor(metricaEvent: c_2, dragTarget: DragTargetNode, flag: Ref.BooleanRef) : this(
        flag = flag,
        mode = 0
    )

    override fun invoke(o: Any?): Any? = when (mode) {
        0 -> {
            val target = o as DragTargetNode
            // A detached target is not checked, and none of its descendants are visited.
            if (!target.isAttached) {
                TraversalAction.SkipSubtreeAndContinueTraversal
            } else {
                if (target.pendingTarget != null) {
                    Preconditions.throwIllegalState(
                        "DragAndDropTarget self reference must be null at the " +
                                "start of a drag and drop session"
                    )
                }
                target.pendingTarget = null
                flag.element = flag.element
                TraversalAction.ContinueTraversal
            }
        }
        1 -> {
            val traversable = o as TraversableNode
            // Once the flag is true it stays true, and the callback returns false from then on;
            // for example, a disabled then an enabled container yields true, then false.
            flag.element = flag.element || (traversable as ScrollableContainerNode).enabled
            !flag.element
        }
        else -> {
            // Stops at the first consumed node after clearing the flag; nodes that are not
            // consumed leave the flag as the caller set it.
            if ((o as ConsumableNode).isConsumed) {
                flag.element = false
                TraversalAction.CancelTraversal
            } else {
                TraversalAction.ContinueTraversal
            }
        }
    }
}
