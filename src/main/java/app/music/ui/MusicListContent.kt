/*
 * Content lambda for a LazyColumn: when invoked with the list scope, it adds one item whose body
 * is a SettingsScreenContent built from the stored colours, action, index, item, context and click
 * callback.
 */
package app.music.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ListItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.player.media.Shoutcast
import app.icons.ContextAction
import app.icons2.SettingsScreenContent

class MusicListContent(
    val state: ListItemColors,
    val items: ContextAction?,
    val index: Int,
    val musicItem: Shoutcast,
    val context: Context,
    val onClick: (Any?, Any?) -> Any?
): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Throws ClassCastException if called with anything other than a LazyListScope.
        val composable = p1 as LazyListScope
        // composableLambdaInstance wraps the renderer as a tracked composable lambda under a fixed
        // key; cast lets the result be passed as the item's content type.
        composable.item(content = cast<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(
            -1629486636, true,
            SettingsScreenContent(
                colors = state,
                action = items,
                index = index,
                item = musicItem,
                context = context,
                itemAction = onClick
            )
        )))
    }
}

/** An unchecked cast: a composable lambda object is invoked as its JVM function type, not checked by arity. */
@Suppress("UNCHECKED_CAST")
private fun <T> cast(x: Any?): T = x as T
