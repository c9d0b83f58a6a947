/*
 * Gives direct access to the internal factory and setter members of the ComposeUiNode companion.
 * The file-level suppressions allow these internal references.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE_ARGUMENT", "EXPOSED_PARAMETER_TYPE_ARGUMENT")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.div.engine

import androidx.compose.ui.node.ComposeUiNode

/** The layout node's factory and setters (ComposeUiNode companions). */
object NodeSetters {
    /**
     * These fields only pass on the companion values, so callers can build a layout node and set
     * its policy, locals, key hash and modifier.
     */
    @JvmField internal val CONSTRUCTOR: () -> ComposeUiNode = ComposeUiNode.Constructor
    @JvmField internal val SET_MEASURE_POLICY = ComposeUiNode.SetMeasurePolicy
    @JvmField internal val SET_LOCALS = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField internal val SET_KEY_HASH = ComposeUiNode.SetCompositeKeyHash
    @JvmField internal val SET_MODIFIER = ComposeUiNode.SetModifier
}
