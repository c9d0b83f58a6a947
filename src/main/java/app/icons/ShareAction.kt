package app.icons

import android.content.Context
import android.content.Intent

/** The options sheet's share row: sends the text (the station's share line) to an app the user picks. */
class ShareAction(private val context: Context, private val text: String) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, null))
    }
}
