package android.support.v4.media.session

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Compose helpers under the R8 host-class name compiled-form code uses (not the support library). */
object b_2 {
    /** activity-compose BackHandler(enabled, onBack). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int) {
        val handler: @Composable () -> Unit = { BackHandler(enabled, onBack) }
        (handler as (Composer, Int) -> Unit)(composer, 0)
    }
}
