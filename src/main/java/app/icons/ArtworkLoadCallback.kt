package app.icons

import android.graphics.Bitmap
import app.images.BitmapTarget
import com.evderex.radio.MainActivity

/**
 * Scales the loaded bitmap to 128×128 with filtering, not keeping aspect ratio, and adds it as a
 * shortcut under cacheKey.
 */
class ArtworkLoadCallback(private val activity: MainActivity, private val cacheKey: String) : BitmapTarget() {
    override fun onResourceReady(resource: Any?) {
        val loadedBitmap = resource as Bitmap
        val scaledBitmap = Bitmap.createScaledBitmap(loadedBitmap, 128, 128, true)
        MainActivity.addShortcut(activity, scaledBitmap, cacheKey)
    }

    override fun onLoadCleared() {
        // no action
    }
}
