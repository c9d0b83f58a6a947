package j3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageScope

/** coil's SubcomposeAsyncImage for compiled-form callers (model, description, modifier, error, onSuccess, contentScale). */
object q_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(
        model: Any?, contentDescription: String?, modifier: Modifier, error: Any?, onSuccess: Any?,
        contentScale: ContentScale, composer: Composer, changed: Int, changed1: Int, default: Int
    ) {
        val image: @Composable () -> Unit = {
            SubcomposeAsyncImage(
                model, contentDescription, modifier,
                error = cast<(@Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit)?>(error),
                onSuccess = cast<((AsyncImagePainter.State.Success) -> Unit)?>(onSuccess),
                contentScale = contentScale
            )
        }
        (image as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** An unchecked cast: a composable lambda object is invoked as its JVM function type, not checked by arity. */
@Suppress("UNCHECKED_CAST")
private fun <T> cast(x: Any?): T = x as T
