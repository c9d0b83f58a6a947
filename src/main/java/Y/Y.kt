package Y

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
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
