@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.vector.PathBuilder as VectorPathBuilder
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow

/** A vector path builder (the argument is the compiled form's default mask). */
fun PathBuilder(default: Int): VectorPathBuilder = VectorPathBuilder()

object RuntimeHelpers {
    /** Updater.set: writes [value] into the current node through [block]. */
    @JvmStatic
    fun <T, V> setNodeValue(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    @JvmStatic
    fun invalidApplier(): Nothing = error("Invalid applier")

    /** flow.collectAsState(initial, context); a null context is the default one. */
    @JvmStatic
    fun <T> collectAsState(
        flow: Flow<T>, initial: T, context: CoroutineContext?, composer: Composer, changed: Int, default: Int
    ): State<T> {
        val collect: @Composable () -> State<T> = { flow.collectAsState(initial, context ?: EmptyCoroutineContext) }
        @Suppress("UNCHECKED_CAST")
        return (collect as (Composer, Int) -> State<T>)(composer, 0)
    }
}
