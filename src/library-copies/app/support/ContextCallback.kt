package app.support

import android.content.Context
import c7.u
import kotlin.jvm.internal.Lambda

/**
 * Returns the same shared empty result for any context.
 */
class ContextCallback(arity: Int) : Lambda<Any?>(arity), (Context) -> Any? {
    /**
     * The context is never read, so every call returns the same u.b.
     */
    override fun invoke(context: Context): Any? = u.b

    companion object {
        @JvmField
        val INSTANCE = ContextCallback(1)
    }
}
