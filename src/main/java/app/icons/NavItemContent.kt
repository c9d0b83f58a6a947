/*
 * Acts either as a route-label composable or as a station-item click handler, depending on which
 * constructor built it. The first constructor stores the route, favourite flag and context under
 * kind 0; the second stores the favourite flag, item callback and selected-index state under kind
 * 1. invoke casts its two arguments according to kind, so callers must pass (Composer, change
 * flags) for kind 0 and (index, station) for kind 1.
 */
package app.icons

import android.content.Context
import M.L2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.text.font.FontWeight
import app.player.media.Shoutcast
import app.theme.AppColors
import com.evderex.radio.R

class NavItemContent : (Any?, Any?) -> Any? {
    private val kind: Int
    private val payload: Any?
    private val flag: Boolean
    private val holder: Any?

    constructor(route: String, isFavorite: Boolean, context: Context) {
        kind = 0
        payload = route
        flag = isFavorite
        holder = context
    }

    constructor(isFavorite: Boolean, onItem: Function3<Int, Shoutcast, Boolean, Any?>, selectedIndex: MutableIntState) {
        kind = 1
        flag = isFavorite
        payload = onItem
        holder = selectedIndex
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = first as Composer
                // Skips the body when the masked change bits equal 2 and the composer allows
                // skipping.
                if ((second as Number).toInt() and 0xb == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val route = payload as String
                    val context = holder as Context
                    // An unknown route gives an empty label; for "home", the favourite flag
                    // chooses between two strings.
                    val label: String = when (route) {
                        "support" -> context.getString(2131820701)
                        "home" -> if (flag) {
                            context.getString(2131820544)
                        } else {
                            context.getString(R.string.title_home)
                        }
                        "timer" -> context.getString(2131820859)
                        "settings" -> context.getString(2131820843)
                        else -> ""
                    }
                    val weight = FontWeight.Bold
                    val fontSize = com.google.android.play.core.appupdate.b_2.f0(20)
                    val color = AppColors.CONTENT.value.toLong()
                    L2_2.b(
                        label, null, color, fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 200064, 0, 131026
                    )
                }
                return Unit
            }
            else -> {
                val index = (first as Number).toInt()
                val item = second as Shoutcast
                val isFavorite = flag
                val onItem = payload as Function3<Int, Shoutcast, Boolean, Any?>
                // Both branches pass the favourite flag straight through, so the callback always
                // receives the same value as flag.
                if (isFavorite) {
                    onItem.invoke(index, item, true)
                } else {
                    onItem.invoke(index, item, false)
                }
                (holder as MutableIntState).intValue = index
                return Unit
            }
        }
    }
}
