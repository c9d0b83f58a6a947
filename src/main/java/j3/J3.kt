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
                error = error as (@Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit)?,
                onSuccess = onSuccess as ((AsyncImagePainter.State.Success) -> Unit)?,
                contentScale = contentScale
            )
        }
        (image as (Composer, Int) -> Unit)(composer, changed)
    }
}
