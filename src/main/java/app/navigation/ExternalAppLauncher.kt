/*
 * Turns one chosen action into a single side effect: opening this app's store page, searching the
 * current title in one of several music or video apps, or copying the title to the clipboard. Each
 * title-based action reads the shared TitleState value when invoked, so one launcher object always
 * works with whatever title is current. An empty or null title stops each of those actions with a
 * long toast before any intent is built. Where a dedicated app cannot be started, most search
 * actions fall back to a web URL and then show a short toast.
 */
package app.navigation

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.state.TitleState
import com.evderex.radio.R
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * actionId picks one action. Unlisted ids do nothing; the rest start activities, copy or show
 * toasts.
 */
class ExternalAppLauncher(private val context: Context, private val actionId: Int) : () -> Unit {
    override fun invoke() {
        return when (actionId) {
            // Actions 2 through 6 follow one pattern: check the title, URL-encode it, try one
            // launch, then handle a missing activity.
            1 -> {
                // The store link is built from this app's own package name, so it points at
                // whichever build is running.
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(context, context.getString(R.string.error_not_install_app_store), Toast.LENGTH_SHORT).show()
                }
            }
            2 -> {
                val songName = TitleState
                // isNullOrEmpty covers both a null title and an empty string, so either one takes
                // the toast branch.
                if ((songName.value as CharSequence?).isNullOrEmpty()) {
                    Toast.makeText(context, context.getString(R.string.error_not_found_playing_media), Toast.LENGTH_LONG).show()
                } else {
                    val intent = Intent("android.intent.action.SEARCH")
                    var query: String? = null
                    try {
                        // The title is percent-encoded for use in URLs; for example "A B&C"
                        // becomes "A+B%26C". Every Java platform must support UTF-8, so the
                        // rethrow branch is not expected to run.
                        query = URLEncoder.encode(songName.value as String, "UTF-8")
                    } catch (enEx: UnsupportedEncodingException) {
                        throw RuntimeException(enEx)
                    }
                    // The package restriction means startActivity throws ActivityNotFoundException
                    // when that app is absent, and the catch below then handles the launch.
                    intent.setPackage("com.google.android.apps.youtube.music")
                    // The extra carries the raw title rather than the encoded query, because it is
                    // not part of a URL.
                    intent.putExtra("query", songName.value as String)
                    try {
                        context.startActivity(intent)
                    } catch (ex: ActivityNotFoundException) {
                        // The fallback opens the web search with the encoded query in any app that
                        // handles the URL. The toast then tells the user that the dedicated app
                        // was not found.
                        context.startActivity(Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://music.youtube.com/search?q=" + query)))
                        Toast.makeText(context, context.getString(R.string.external_app_not_found_youtube_music_us), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            3 -> {
                val songName = TitleState
                if ((songName.value as CharSequence?).isNullOrEmpty()) {
                    Toast.makeText(context, context.getString(R.string.error_not_found_playing_media), Toast.LENGTH_LONG).show()
                } else {
                    val intent = Intent(Intent.ACTION_VIEW)
                    var query: String? = null
                    try {
                        query = URLEncoder.encode(songName.value as String, "UTF-8")
                    } catch (enEx: UnsupportedEncodingException) {
                        throw RuntimeException(enEx)
                    }
                    // The app intent and the fallback use the same URL; only the package
                    // restriction differs between them.
                    intent.data = Uri.parse("https://www.youtube.com/results?search_query=$query")
                    intent.setPackage("com.google.android.youtube")
                    try {
                        context.startActivity(intent)
                    } catch (ex: ActivityNotFoundException) {
                        context.startActivity(Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.youtube.com/results?search_query=$query")))
                        Toast.makeText(context, context.getString(R.string.external_app_not_found_youtube_us), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            4 -> {
                val songName = TitleState
                if ((songName.value as CharSequence?).isNullOrEmpty()) {
                    Toast.makeText(context, context.getString(R.string.error_not_found_playing_media), Toast.LENGTH_LONG).show()
                } else {
                    val intent = Intent(Intent.ACTION_VIEW)
                    var query: String? = null
                    try {
                        query = URLEncoder.encode(songName.value as String, "UTF-8")
                    } catch (enEx: UnsupportedEncodingException) {
                        throw RuntimeException(enEx)
                    }
                    // As in action 3, only the package restriction separates the first attempt
                    // from the fallback, which has no restriction.
                    intent.setPackage("ru.yandex.music")
                    intent.setData(Uri.parse("https://music.yandex.ru/search?text=$query"))
                    try {
                        context.startActivity(intent)
                    } catch (ex: ActivityNotFoundException) {
                        context.startActivity(Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://music.yandex.ru/search?text=$query")))
                        Toast.makeText(context, context.getString(R.string.external_app_not_found_yandex_music), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            5 -> {
                val songName = TitleState
                if ((songName.value as CharSequence?).isNullOrEmpty()) {
                    Toast.makeText(context, context.getString(R.string.error_not_found_playing_media), Toast.LENGTH_LONG).show()
                } else {
                    var query: String? = null
                    try {
                        query = URLEncoder.encode(songName.value as String, "UTF-8")
                    } catch (enEx: UnsupportedEncodingException) {
                        throw RuntimeException(enEx)
                    }
                    // No package is set, so any handler of the URL can open it. When no handler
                    // exists, only a toast follows and there is no further fallback.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://open.spotify.com/search/$query"))
                    try {
                        context.startActivity(intent)
                    } catch (ex: ActivityNotFoundException) {
                        Toast.makeText(context, context.getString(R.string.error_not_found_api_us), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            6 -> {
                val songName = TitleState
                if ((songName.value as CharSequence?).isNullOrEmpty()) {
                    Toast.makeText(context, context.getString(R.string.error_not_found_playing_media), Toast.LENGTH_LONG).show()
                } else {
                    var query: String? = null
                    try {
                        query = URLEncoder.encode(songName.value as String, "UTF-8")
                    } catch (enEx: UnsupportedEncodingException) {
                        throw RuntimeException(enEx)
                    }
                    // This is a custom-scheme link. If no app handles the scheme, the catch shows
                    // a toast and nothing else is opened.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("zvukapp://action?name=open-search&query=$query"))
                    try {
                        context.startActivity(intent)
                    } catch (ex: ActivityNotFoundException) {
                        Toast.makeText(context, context.getString(R.string.error_not_found_zvak), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            7 -> {
                val songName = TitleState
                // The condition is inverted compared with the other actions, but an empty or null
                // title still ends in the same long toast.
                if (!(songName.value as CharSequence?).isNullOrEmpty()) {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The clipboard receives the raw title, not the encoded form, under the label
                    // "Song name".
                    val clip = ClipData.newPlainText("Song name", songName.value as CharSequence)
                    clipboard.setPrimaryClip(clip)
                } else {
                    Toast.makeText(context, context.getString(R.string.error_not_found_playing_media), Toast.LENGTH_LONG).show()
                }
            }
            else -> Unit
        }
    }
}
