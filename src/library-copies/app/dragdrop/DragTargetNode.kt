package app.dragdrop

import android.view.DragEvent

import com.yandex.metrica.c_2

import geometry.HitTest

import kotlin.jvm.internal.Ref

import lambdas.CapturedCallback

import traversal.DelegatableNode
import traversal.NodeTraversal
import traversal.TraversableNode

import ui.ModifierNode

class DragTargetNode : ModifierNode(), TraversableNode, DelegatableNode {

    /**
     * This node's own target; a drag session must start with it cleared.
     */
    var pendingTarget: DragTargetNode? = null

    /**
     * The child target that the drag is currently over, if any.
     */
    var currentTarget: DragTargetNode? = null

    /**
     * Clearing both references lets the next session pass the start check, which requires
     * pendingTarget to be null.
     */
    override fun onReset() {
        pendingTarget = null
        currentTarget = null
    }

    /**
     * Asks the [currentTarget], or this node's own target when there is none; false if neither exists.
     */
    fun dispatchDragStarted(dragEvent: c_2): Boolean {
        // Unlike entered and moved, this prefers the child target over this node's own target.
        val currentTarget = currentTarget
        return if (currentTarget == null) {
            pendingTarget?.dispatchDragStarted(dragEvent) ?: false
        } else {
            currentTarget.dispatchDragStarted(dragEvent)
        }
    }

    /**
     * Forwards the entered event to [pendingTarget], or to [currentTarget] when there is none.
     */
    fun dispatchDragEntered(dragEvent: c_2) {
        if (pendingTarget == null) {
            currentTarget?.dispatchDragEntered(dragEvent)
        } else {
            pendingTarget?.dispatchDragEntered(dragEvent)
        }
    }

    /**
     * Dispatches the exit to [pendingTarget] and [currentTarget], then clears [currentTarget].
     */
    fun dispatchDragExited(dragEvent: c_2) {
        pendingTarget?.dispatchDragExited(dragEvent)
        currentTarget?.dispatchDragExited(dragEvent)
        currentTarget = null
    }

    /**
     * Finds the child target under the drag position and sends enter, move and exit
     * events as the target changes.
     */
    fun updateDragTarget(dragEvent: c_2) {
        // Held in a local so every comparison below sees the value from before this update; the
        // field is reassigned only at the end.
        val currentTarget = currentTarget
        val newTarget: DragTargetNode? =
            if (currentTarget != null &&
                (dragEvent.c as DragEvent).let {
                    HitTest.contains(currentTarget, com.bumptech.glide.d_2.c(it.x, it.y))
                }
            ) {
                currentTarget
            } else if (!node.isAttached) {
                null
            } else {
                val found = Ref.ObjectRef<TraversableNode?>()
                // found stays null when no descendant matches, which leaves no child target.
                NodeTraversal.traverseDescendants(this, CapturedCallback(found, this, dragEvent, 23))
                found.element as DragTargetNode?
            }

        when {
            // In every transition the new target gets enter and update before the old one gets
            // exit. Here this node's own target gives way to the first child.
            newTarget != null && currentTarget == null -> {
                newTarget.dispatchDragEntered(dragEvent)
                newTarget.updateDragTarget(dragEvent)
                pendingTarget?.dispatchDragExited(dragEvent)
            }
            newTarget == null && currentTarget != null -> {
                // Leaving the last child hands the drag back to this node's own target.
                pendingTarget?.let {
                    it.dispatchDragEntered(dragEvent)
                    it.updateDragTarget(dragEvent)
                }
                currentTarget.dispatchDragExited(dragEvent)
            }
            newTarget != currentTarget -> {
                newTarget?.dispatchDragEntered(dragEvent)
                newTarget?.updateDragTarget(dragEvent)
                currentTarget?.dispatchDragExited(dragEvent)
            }
            // Same child as before, so only recurse to let it update its own children.
            newTarget != null -> {
                newTarget.updateDragTarget(dragEvent)
            }
            else -> {
                pendingTarget?.updateDragTarget(dragEvent)
            }
        }
        this.currentTarget = newTarget
    }

    fun dispatchDragMoved(dragEvent: c_2) {
        if (pendingTarget == null) {
            currentTarget?.dispatchDragMoved(dragEvent)
        } else {
            pendingTarget?.dispatchDragMoved(dragEvent)
        }
    }

    override fun traverseKey(): Any = DragTargetKey.instance
}
