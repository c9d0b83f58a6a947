/*
 * Receives a bitmap loaded by Glide, scales it to 128 by 128 pixels with filtering, and passes it
 * with the cache key to MainActivity.addShortcut; a cleared load has no effect.
 */
package app.icons

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.evderex.radio.MainActivity

class ArtworkLoadCallback(private val activity: MainActivity, private val cacheKey: String) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val loadedBitmap = resource
        val scaledBitmap = Bitmap.createScaledBitmap(loadedBitmap, 128, 128, true)
        MainActivity.addShortcut(activity, scaledBitmap, cacheKey)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // no action
    }
}
