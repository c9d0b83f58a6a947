package app.icons

import android.app.SearchManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

/** The options sheet's "find the song" row: a web search for the playing track's title. */
class ContextAction(private val context: Context, private val title: String?) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, title)
        try {
            context.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            // no app answers web searches: nothing to open
        }
    }
}
