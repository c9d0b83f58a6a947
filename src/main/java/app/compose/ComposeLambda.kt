/*
 * Dispatches a two-argument call on kind, using primary and secondary as the values captured for
 * that kind. Kind 12 passes a station name and an image string to a bitmap flow that ends in
 * MainActivity.addShortcut. Kinds 13 and 17 are composable bodies that take a Composer and change
 * flags. Any other kind does nothing.
 */
package app.compose

import M.C0_2
import M.n1_2
import Q.*
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope

import android.content.Context
import android.graphics.BitmapFactory

import app.icons.ArtworkLoadCallback
import com.bumptech.glide.Glide
import com.evderex.radio.MainActivity

import kotlin.jvm.internal.Lambda

class ComposeLambda(
    val primary: Any?,
    val kind: Int,
    val secondary: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Builds a kind-17 instance with the click handler as primary and the button colors as
     * secondary.
     */
    constructor(onClick: () -> Any?, kind: Int, colors: ButtonColors) : this(onClick as Any?, 17, colors as Any?)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val emptySlot = Composer.Empty

        when (kind) {
            12 -> {
                val imageIcon = p1 as String
                val stationName = p2 as String
                val activity = primary as MainActivity
                // An empty icon string uses a bundled resource at once. Otherwise Glide loads the
                // image asynchronously and ArtworkLoadCallback receives the bitmap, so the
                // shortcut is added later. The !! throws if decoding returns null.
                if (imageIcon.length == 0) {
                    val bitmap = BitmapFactory.decodeResource(activity.resources, 2131230799)
                    MainActivity.addShortcut(activity, bitmap!!, stationName)
                } else {
                    val context = secondary as Context
                    Glide.with(context).asBitmap()
                        .load(imageIcon)
                        .into(ArtworkLoadCallback(activity, stationName))
                }
            }

            13 -> {
                val composer = p1 as Composer
                // When the masked flags equal 2 and the composer is skipping, the group is skipped
                // and nothing is emitted again.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val menuState = secondary as M.e0_2
                    val scope = primary as CoroutineScope
                    C0_2.f(n1_2(scope, menuState, 2), null, false, null, null, app.icons.NavIconLambdas.MENU_ICON, composer, 196608)
                }
            }

            17 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val onClick = primary as () -> Any?
                    val changed = composer.changed(onClick)
                    var cached = composer.rememberedValue()
                    // The wrapper is rebuilt only when onClick changed or the slot is still empty,
                    // so later recompositions reuse the remembered instance.
                    if (changed || cached === emptySlot) {
                        cached = app.music.ui.InvokeWrapperLambda(18, onClick as () -> Unit)
                        composer.updateRememberedValue(cached)
                    }
                    C0_2.i(
                        cached as () -> Unit, null, false, null, secondary as ButtonColors,
                        null, null, null, null, app.icons2.TextButtonContent.primaryLabelContent, composer, 805306368
                    )
                }
            }
        }
        // Every kind returns Unit, including unmatched ones.
        return Unit
    }
}
