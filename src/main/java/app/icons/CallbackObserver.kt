/*
 * Wraps a MainActivityCallbacks as a LiveData Observer; equals and hashCode follow the wrapped
 * callback, so observers wrapping the same callback compare equal.
 */
package app.icons

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CallbackObserver(
    private val callback: MainActivityCallbacks
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> =
        callback

    override fun onChanged(value: Any?) {
        callback(value)
    }

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter)
            callback == other.functionDelegate
        else false

    override fun hashCode(): Int = callback.hashCode()
}
