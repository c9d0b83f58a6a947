package app.icons

import app.compose.Composer
import app.graphics.ColorValue
import app.material.IconViews
import app.vectors.IconVectors

class FavoriteListContent(private val favorite: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Skips when the change bits show nothing changed. Otherwise it draws the selected icon
        // only when favorite is true.
        if (flags and 0xb == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            IconViews.icon(
                if (favorite) IconVectors.selectedIcon() else com.google.android.play.core.appupdate.b_2.c0(),
                "favorite list",
                null,
                ColorValue.CONTENT,
                composer,
                3120,
                4
            )
        }
    }
}
