package androidx.appcompat.app

import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Compose helpers the compiled code reaches under this host name (not appcompat). */
object a_2 {
    /** `clip(shape)`. */
    @JvmStatic
    fun o(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** material `ContentAlpha.high`. */
    @JvmStatic
    fun z(changed: Int, composer: Composer): Float {
        val body: @Composable () -> Float = { ContentAlpha.high }
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> Float)(composer, changed)
    }
}
