/*
 * Draws the heart icon of a single station row as composable content. It picks the icon from the
 * row's favorite string, and it skips redrawing when Compose reports no changed input.
 */
package measure

import M.l0_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composer
import app.player.media.Shoutcast
import app.theme.AppColors

/** The favourite button's icon of a station row (kind 15): filled for a favourite, outlined otherwise. */
class IconContentLambda(private val kind: Int, private val item: Shoutcast) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits equal to 2 mean no argument changed. If the composer may also skip, the
        // previous output stands.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the exact string "1" selects Icons.Filled.Favorite; null, "0" or any other
            // value takes the other icon.
            l0_2.b(
                if (item.favorite == "1") Icons.Filled.Favorite else com.google.android.play.core.appupdate.b_2.c0(),
                "favorite", null, AppColors.CONTENT.value.toLong(), composer, 48, 4
            )
        }
    }
}
