/*
 * Gathers the layout node's constructor and the setters that apply modifier, composition locals,
 * measure policy and composite key hash into fields of one object, so callers read them by fixed
 * names.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE_ARGUMENT", "EXPOSED_PARAMETER_TYPE_ARGUMENT")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package C0

import androidx.compose.ui.node.ComposeUiNode

/** The layout node's factory and setters (ComposeUiNode companions). */
object j_2 {
    /**
     * The factory is typed explicitly as producing a ComposeUiNode; the setters keep their
     * inferred types.
     */
    @JvmField internal val b: () -> ComposeUiNode = ComposeUiNode.Constructor
    @JvmField internal val d = ComposeUiNode.SetModifier
    @JvmField internal val e = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField internal val f = ComposeUiNode.SetMeasurePolicy
    @JvmField internal val g = ComposeUiNode.SetCompositeKeyHash
}
