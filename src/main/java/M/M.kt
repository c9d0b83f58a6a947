package M

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/** material3 Icon for compiled-form callers: a = the painter form. */
object l0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int) {
        val icon: @Composable () -> Unit = { Icon(painter, contentDescription, modifier ?: Modifier, tint) }
        (icon as (Composer, Int) -> Unit)(composer, changed)
    }
}
