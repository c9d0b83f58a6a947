/*
 * Short aliases for Compose PathNode move and relative-arc commands.
 */
package q0

import androidx.compose.ui.graphics.vector.PathNode

typealias m_2 = PathNode.MoveTo
typealias u = PathNode.RelativeMoveTo
typealias q_2 = PathNode.RelativeArcTo
