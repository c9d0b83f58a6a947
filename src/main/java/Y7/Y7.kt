package Y7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.vector.ImageVector
import state.Holder
import state.observeAsState

/** A shared holder's value as Compose state, for compiled-form callers (hands the composer on). */
object d_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> L(holder: Holder<T>, composer: Composer): State<T?> {
        val read: @Composable () -> State<T?> = { holder.observeAsState() }
        return (read as (Composer, Int) -> State<T?>)(composer, 0)
    }

    /** Cached Outlined.Settings icon. */
    @JvmField var b: ImageVector? = null
}
