@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.div.engine

import androidx.compose.ui.node.ComposeUiNode

/** The layout node's factory and setters, for nodes the compiled code emits by hand. */
object NodeSetters {
    @JvmField val CONSTRUCTOR: () -> Any = ComposeUiNode.Constructor
    @JvmField val SET_MEASURE_POLICY: Function2<*, *, Unit> = ComposeUiNode.SetMeasurePolicy
    @JvmField val SET_LOCALS: Function2<*, *, Unit> = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val SET_KEY_HASH: Function2<*, Int, Unit> = ComposeUiNode.SetCompositeKeyHash
    @JvmField val SET_MODIFIER: Function2<*, *, Unit> = ComposeUiNode.SetModifier
}
