package app.support

import androidx.compose.runtime.MutableState
import app.player.media.Shoutcast
import kotlin.jvm.internal.Lambda

/**
 * Shared body for many small lambdas: [kind] selects the body that runs,
 * [target] and [payload] are the values it captured.
 */
class DispatchLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : Lambda<Any?>(0), () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        else -> {
            // Every kind outside 0..28 ends here. A non-empty stream sets the flag to true, and it is
            // never reset to false.
            if (((target as MutableState<Any?>).value as Shoutcast).stream.length > 0) {
                (payload as MutableState<Any?>).value = true
            }
            Unit
        }
    }
}
