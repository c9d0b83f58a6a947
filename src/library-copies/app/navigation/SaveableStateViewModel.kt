package app.navigation

import a0.c_2
import androidx.lifecycle.M_2
import androidx.lifecycle.V_2
import app.util.ComposeUtils
import java.lang.ref.WeakReference
import java.util.UUID

class SaveableStateViewModel(handle: M_2) : V_2() {

    val key = "SaveableStateHolder_BackStackEntryKey"

    // a UUID kept in the saved state handle and used as the key for this entry's states in the holder
    val uuid: UUID

    lateinit var saveableStateHolderRef: WeakReference<c_2>

    init {
        val regular = handle.a
        val stored: Any? = try {
            regular.get(key)
        } catch (e: ClassCastException) {
            // a stored value of another type is dropped
            regular.remove(key)
            // The key is removed from every store of the handle, so the value of the other type
            // cannot be read back.
            ComposeUtils.release(handle.c.remove(key))
            handle.d.remove(key)
            null
        }
        // A UUID already in the handle is reused; otherwise a new one is generated and written
        // back under the same key.
        uuid = stored as UUID? ?: UUID.randomUUID().also { handle.b(it, key) }
    }

    /**
     * saveableStateHolderRef must be assigned before this runs, or the lateinit access throws. The
     * holder is weakly held and may already be gone.
     */
    override fun c() {
        val stateHolder = saveableStateHolderRef.get()
        if (stateHolder != null) {
            // drop the saved state of this entry from the holder
            stateHolder.f(uuid)
        }
        saveableStateHolderRef.clear()
    }
}
