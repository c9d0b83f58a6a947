/*
 * Shows an image that coil loads, inside the caller's composition.
 */
package imageui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.AsyncImage

object AsyncImages {
    /** coil `AsyncImage(model, contentDescription = null, modifier, placeholder)`; the other arguments are defaults. */
    @JvmStatic
    fun asyncImage(model: Any?, modifier: Modifier, placeholder: Painter?, error: Painter?, composer: Composer, changed: Int, default: Int) {
        // With no error painter, the placeholder is also shown when loading fails. The changed and
        // default arguments are unused.
        val body: @Composable () -> Unit = { AsyncImage(model, null, modifier, placeholder = placeholder, error = error ?: placeholder) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
