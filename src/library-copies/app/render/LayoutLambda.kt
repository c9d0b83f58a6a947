// Library copies moved out of the build from src/main/java/app/render/LayoutLambda.kt; not compiled.
package app.render

import A0.P_2
import A0.W_2
import A0.X_2
import E.v_2
import E5.j_2
import H.E0
import M.e0_2
import M.f0_2
import M.u1_2
import N.y_2
import Q.Y_2
import R5.c_2
import android.graphics.drawable.ColorDrawable
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import m5.h_2
import w.O_2
import w.w_2
import y.e_2

// class LayoutLambda, secondary constructors (modes 1, 0, 3):
    constructor(sheetState: e0_2, offset: Int, placeables: ArrayList<*>, sheetShown: Y_2<Boolean>, offsetState: ParcelableSnapshotMutableFloatState) :
            this(1, sheetState, offset, placeables, sheetShown, offsetState)

    /**
     * The arguments are reordered into the primary constructor's slots (mode, source, amount,
     * state, target, callback). The placeholder callback ends up in state and the preview callback
     * in target, which is where branch 0 reads them.
     */
    constructor(errorCollector: c_2, onPlaceholder: o7.c_2<Any?, Any?>, renderState: v_2, placeholderColor: Int, onPreview: o7.c_2<Any?, Any?>) :
            this(0, errorCollector, placeholderColor, onPlaceholder, onPreview, renderState)


    /**
     * Mode 3 is handled by the else branch of invoke. Placeables land in source, the cross-axis
     * size in amount, the spec in state, the scope in target and the positions in callback.
     */
    constructor(placeables: Array<X_2?>, alignmentSpec: w_2, crossAxisSize: Int, measureScope: P_2, positions: IntArray) :
            this(3, placeables, crossAxisSize, alignmentSpec, measureScope, positions)
// LayoutLambda.invoke(), branches of when (mode):
            0 -> {
                // Without a preview image a plain color is shown instead
                val image = p1 as j_2?
                if (image == null) {
                    // The missing image is reported to the error collector first. The placeholder
                    // color is shown after that.
                    val error = Throwable("Preview doesn't contain base64 image")
                    (this.source as c_2).b(error)
                    (this.callback as v_2).c as h_2
                    // The drawable is built from amount, which holds the placeholderColor passed
                    // to the mode 0 constructor.
                    val drawable = ColorDrawable(this.amount)
                    (this.state as o7.c_2<Any?, Any?>).invoke(drawable)
                } else {
                    (this.target as o7.c_2<Any?, Any?>).invoke(image)
                }
                return b7.A_2.a
            }

            1 -> {
                // Re-anchors the sheet when it is hidden or its closed offset changed, then places the children
                val scope = p1 as W_2
                val sheetState = this.source as e0_2
                val anchors = sheetState.a.g()
                val closed = f0_2.Closed
                val closedOffset = anchors.c(closed)
                // The closed anchor is expected at minus the offset. For example, an offset of 300
                // gives -300f.
                val targetOffset = -this.amount.toFloat()
                u1_2.a

                val sheetShown = this.target as Y_2<Boolean>
                // Anchors are rebuilt only on the first showing, or when the current closed anchor
                // differs from targetOffset. Otherwise the sheet keeps its anchors and only the
                // children are placed.
                if (!sheetShown.value || closedOffset != targetOffset) {
                    if (!sheetShown.value) {
                        sheetShown.value = true
                    }
                    val offsetState = this.callback as ParcelableSnapshotMutableFloatState
                    // The offset state is written before E0 is built from it, so the closed anchor
                    // read next comes from this new value.
                    offsetState.h(targetOffset)
                    val anchorsConfig = E0(offsetState)
                    val anchorsMap: MutableMap<Any?, Any?> = LinkedHashMap()
                    u1_2.a
                    // The new map holds two entries: Closed from anchorsConfig.g and Open from
                    // anchorsConfig.f_2.
                    anchorsMap[closed] = (anchorsConfig.g as ParcelableSnapshotMutableFloatState).g()
                    anchorsMap[f0_2.Open] = anchorsConfig.f_2
                    val newAnchors = y_2(anchorsMap)
                    val draggableState = sheetState.a
                    // A NaN offset skips the lookup. The sheet then keeps its current value.
                    val offsetIsNaN = draggableState.i.g().isNaN()
                    val currentValue = draggableState.g
                    val targetValue: Any?
                    if (!offsetIsNaN) {
                        // If the new anchors give no value for the current offset, the current
                        // value is kept.
                        targetValue = newAnchors.a(draggableState.i.g()) ?: currentValue.value
                    } else {
                        targetValue = currentValue.value
                    }
                    // The new anchors and the chosen value are handed to the draggable state
                    // together.
                    draggableState.p(newAnchors, targetValue)
                }

                val placeables = this.state as List<*>
                val size = placeables.size
                // Placement runs on every call, whether or not the anchors changed. Each child
                // goes to (0, 0).
                for (index in 0 until size) {
                    W_2.f(scope, placeables[index] as X_2, 0, 0)
                }

                return b7.A_2.a
            }


            else -> {
                // Places each child by its own cross-axis alignment, else by the default one
                val scope = p1 as W_2
                val placeables = this.source as Array<X_2?>
                for (index in placeables.indices) {
                    // Every entry must be non-null, or the !! throws.
                    val placeable = placeables[index]!!
                    val data = placeable.H()
                    val parentData = if (data is O_2) data else null
                    val layoutDirection = (this.target as P_2).layoutDirection
                    val alignmentSpec = this.state as w_2
                    // A child-specific alignment exists only when the parent data is an O_2 with a
                    // non-null c.
                    val crossAxisAlignment = parentData?.c

                    val position: Int
                    if (crossAxisAlignment != null) {
                        // The free space is the cross size minus the child's b. For example, 100 -
                        // 40 = 60 is what the alignment distributes.
                        position = crossAxisAlignment.a(this.amount - placeable.b, layoutDirection)
                    } else {
                        val space = this.amount - placeable.b
                        // Without its own alignment, the child is aligned through alignmentSpec.b
                        // over the range 0 to space.
                        position = alignmentSpec.b.a(0, space, layoutDirection)
                    }
                    // The main-axis coordinate comes from callback's IntArray at the same index,
                    // so that array must be at least as long as placeables.
                    W_2.d(scope, placeable, position, (this.callback as IntArray)[index])
                }
                return b7.A_2.a
            }

// Inlined library code (foundation LazyGridScope.items(count, ...): the LazyGridInterval construction and its addInterval on the interval list) replaced in the program by the real call; moved here as found.
                    val interval = e_2(span, keys, composable)
                    /**
                     * The count items are added as one interval that shares span, keys and
                     * composable. The second copy repeats this on the same list.
                     */
                    gridScope.b.c(count, interval)
                    val interval = e_2(span, keys, composable)
                    gridScope.b.c(count, interval)
