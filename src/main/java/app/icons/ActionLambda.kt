/*
 * Runs one of several deferred actions, chosen by the type code given at construction, when
 * invoked with no arguments. source and target are untyped and cast inside each branch, so every
 * type code must be paired with matching argument types or the cast throws ClassCastException.
 * Every branch, including unknown codes, yields Unit.
 */
package app.icons

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import com.evderex.radio.R
import app.player.media.Shoutcast
import app.station.StationRow

class ActionLambda(
    private val source: Any?,
    private val type: Int,
    private val target: Any?
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (type) {
            // Calls source with an empty string first, then calls target.
            0 -> {
                (source as (String) -> Any?).invoke("")
                (target as () -> Any?).invoke()
                Unit
            }
            3 -> {
                val ctx = target as Context
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:")
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                intent.putExtra(Intent.EXTRA_SUBJECT, ctx.getString(R.string.title_home))
                intent.putExtra(Intent.EXTRA_TEXT, ctx.getString(R.string.state_updated))
                // If no app can handle the mailto intent, or if starting the activity throws, a
                // short toast is shown instead.
                if (intent.resolveActivity(source as PackageManager) != null) {
                    try {
                        ctx.startActivity(intent)
                    } catch (_: Exception) {
                        Toast.makeText(ctx, ctx.getString(R.string.theme_amoled_label), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(ctx, ctx.getString(R.string.theme_amoled_label), Toast.LENGTH_SHORT).show()
                }
                Unit
            }
            // Hands the target station to the row's click handler.
            5 -> {
                (source as StationRow).onClick.invoke(target as Shoutcast)
                Unit
            }
            else -> Unit
        }
    }
}
