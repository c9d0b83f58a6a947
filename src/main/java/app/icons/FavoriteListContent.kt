/*
 * Draws the favourite-list icon as a composable lambda, tinted with the content colour. When
 * favorite is true it uses the filled Favorite icon, otherwise a different icon value.
 */
package app.icons

import M.l0_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composer
import app.theme.AppColors

class FavoriteListContent(private val favorite: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Skips the body when the masked change bits equal 2 and the composer allows skipping.
        if (flags and 0xb == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            l0_2.b(
                if (favorite) Icons.Filled.Favorite else com.google.android.play.core.appupdate.b_2.c0(),
                "favorite list",
                null,
                AppColors.CONTENT.value.toLong(),
                composer,
                3120,
                4
            )
        }
    }
}
