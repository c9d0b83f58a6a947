package Y

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda

/** rememberComposableLambda(key, true, block) called from compiled form. */
object b_2 {
    @JvmStatic
    fun b(key: Int, composer: Composer, block: Any): ComposableLambda {
        val remembered: @Composable () -> ComposableLambda = { rememberComposableLambda(key, true, block) }
        @Suppress("UNCHECKED_CAST")
        return (remembered as (Composer, Int) -> ComposableLambda)(composer, 0)
    }
}

/** `composableLambdaInstance(key, tracked, block)` (a lambda built outside composition). */
fun a_2(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)

/**
 * A composable lambda as the function type of the slot it fills. The cast is left unchecked on
 * purpose: a ComposableLambda implements every arity at once, which a checked cast to a function
 * type (an arity test) rejects.
 */
@Suppress("UNCHECKED_CAST")
fun <T> slot(lambda: Any?): T = lambda as T
