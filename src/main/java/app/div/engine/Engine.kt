@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE_ARGUMENT", "EXPOSED_PARAMETER_TYPE_ARGUMENT")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.div.engine

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.node.ComposeUiNode
import state.Holder
import state.observeAsState

/** The layout node's factory and setters (ComposeUiNode companions). */
object NodeSetters {
    @JvmField internal val CONSTRUCTOR: () -> ComposeUiNode = ComposeUiNode.Constructor
    @JvmField internal val SET_MEASURE_POLICY = ComposeUiNode.SetMeasurePolicy
    @JvmField internal val SET_LOCALS = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField internal val SET_KEY_HASH = ComposeUiNode.SetCompositeKeyHash
    @JvmField internal val SET_MODIFIER = ComposeUiNode.SetModifier
}

object GradientCenter {
    /** The holder's value as Compose state (state.observeAsState). */
    @JvmStatic
    fun observeAsState(holder: Holder<*>, composer: Composer): State<*> {
        val observed: @Composable () -> State<*> = { holder.observeAsState() }
        @Suppress("UNCHECKED_CAST")
        return (observed as (Composer, Int) -> State<*>)(composer, 0)
    }
}
