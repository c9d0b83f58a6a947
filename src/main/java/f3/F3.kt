package f3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object a_2 {
    /** `stringResource(id)`. */
    @JvmStatic
    fun T(id: Int, composer: Composer): String {
        val body: @Composable () -> String = { stringResource(id) }
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> String)(composer, 0)
    }
}
