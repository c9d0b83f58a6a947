package Y7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.vector.ImageVector
import state.Holder
import state.observeAsState

object d_2 {
    /** A shared holder's value as Compose state (`holder.observeAsState()`). */
    @JvmStatic
    fun <T> L(holder: Holder<T>, composer: Composer): State<T?> {
        val body: @Composable () -> State<T?> = { holder.observeAsState() }
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> State<T?>)(composer, 0)
    }

    /** Cached Outlined.Settings icon. */
    @JvmField var b: ImageVector? = null
}
