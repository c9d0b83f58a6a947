@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package runtime

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.vector.PathBuilder as VectorPathBuilder
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow

/** The Compose runtime under the names compiled-form code uses. */
typealias Composer = androidx.compose.runtime.Composer

typealias UiComposer = androidx.compose.runtime.Composer

typealias ScopeContext = MutableState<Any?>

fun Composer.canSkip(): Boolean = skipping

fun Composer.isSkipping(): Boolean = skipping

fun Composer.skip() = skipToGroupEnd()

fun Composer.endGroup(node: Boolean) = if (node) endNode() else endReplaceGroup()

fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/** A vector path builder (the argument is the compiled form's default mask). */
fun PathBuilder(default: Int): VectorPathBuilder = VectorPathBuilder()

object ComposerConstants {
    @JvmField val EMPTY: Any = Composer.Empty
}

object RuntimeMarker {
    @JvmField val STRUCTURAL_POLICY: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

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
    fun collectAsState(
        flow: Flow<Any?>, initial: Any?, context: CoroutineContext?, composer: Composer, changed: Int, default: Int
    ): State<Any?> {
        val collect: @Composable () -> State<Any?> = { flow.collectAsState(initial, context ?: EmptyCoroutineContext) }
        @Suppress("UNCHECKED_CAST")
        return (collect as (Composer, Int) -> State<Any?>)(composer, 0)
    }

    @JvmStatic
    fun mutableStateOf(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableState<Any?> =
        androidx.compose.runtime.mutableStateOf(value, policy)
}

typealias UiApplier = androidx.compose.runtime.Applier<*>
