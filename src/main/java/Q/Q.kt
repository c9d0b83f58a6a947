/*
 * Wraps Compose's PathBuilder so that path commands are issued through short member names. The
 * accumulated nodes are read back through c. Each call appends one node to the single builder the
 * instance owns, so the call order is the path order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package Q

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow

/** The Compose runtime under the names compiled-form code uses. */
/** PathBuilder under its compiled member names; [c] is the node list. */
class P0_2(capacity: Int) {
    private val builder = PathBuilder()
    /**
     * This is read again on each access, so it reflects every command issued so far.
     */
    val c: List<PathNode> get() = builder.nodes
    /**
     * Starts a new subpath at absolute x, y; later relative commands measure from the current
     * point.
     */
    fun w(x: Float, y: Float) { builder.moveTo(x, y) }
    fun u(x: Float, y: Float) { builder.lineTo(x, y) }
    fun v(dx: Float, dy: Float) { builder.lineToRelative(dx, dy) }
    fun s(x: Float) { builder.horizontalLineTo(x) }
    fun t(dx: Float) { builder.horizontalLineToRelative(dx) }
    fun A(y: Float) { builder.verticalLineTo(y) }
    fun B(dy: Float) { builder.verticalLineToRelative(dy) }
    fun m(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { builder.curveTo(x1, y1, x2, y2, x3, y3) }
    fun n(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    /**
     * The first control point is the mirror of the previous curve's second control point around
     * the current point.
     */
    fun x(x1: Float, y1: Float, x2: Float, y2: Float) { builder.reflectiveCurveTo(x1, y1, x2, y2) }
    fun y(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    /**
     * Closes the current subpath back to its starting point.
     */
    fun l() { builder.close() }
}
