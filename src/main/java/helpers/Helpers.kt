@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE_ARGUMENT", "EXPOSED_PARAMETER_TYPE_ARGUMENT")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package helpers

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

object InlineHelpers {
    /** Stores the key hash and applies it to the current node (the inserting / changed test is the caller's). */
    @JvmStatic
    internal fun updateKeyHash(hash: Int, composer: Composer, value: Int, block: ComposeUiNode.(Int) -> Unit) =
        d.b_2.r(hash, composer, value, block)
}
