@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package runtime

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/** The applier of layout nodes (compiled code checks it before emitting nodes by hand). */
typealias UiApplier = Applier<*>

object RuntimeHelpers {
    /** `Updater.set(value, setter)` on the current node. */
    @JvmStatic
    fun setNodeValue(composer: Composer, value: Any?, setter: Function2<*, *, Unit>) {
        @Suppress("UNCHECKED_CAST")
        Updater<Any>(composer).set(value, setter as Any.(Any?) -> Unit)
    }

    @JvmStatic
    fun invalidApplier() = androidx.compose.runtime.invalidApplier()
}
