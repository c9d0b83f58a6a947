package helpers

import androidx.compose.runtime.Composer

object InlineHelpers {
    /** Stores the node's key hash in the slot and sets it on the node (the key-hash part of `Updater.set`). */
    @JvmStatic
    fun updateKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, Int, Unit>) {
        composer.updateRememberedValue(hash)
        @Suppress("UNCHECKED_CAST")
        composer.apply(value, setter as Any?.(Int) -> Unit)
    }
}
