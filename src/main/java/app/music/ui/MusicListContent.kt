package app.music.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import app.player.media.Shoutcast
import lambdas.ComposableContent
import material.ViewState
import app.icons.MusicItemList
import app.icons2.SettingsScreenContent

class MusicListContent(
    val state: ViewState,
    val items: MusicItemList,
    val index: Int,
    val musicItem: Shoutcast,
    val context: Context,
    val onClick: (Any?, Any?) -> Any?
): (Any?) -> Unit {
    /**
     * Any argument other than a LazyListScope throws ClassCastException. This adds exactly one
     * item, whose content is built from this object's arguments.
     */
    override fun invoke(p1: Any?) {
        val composable = p1 as LazyListScope
        composable.item(content = ComposableContent(
            -1629486636,
            SettingsScreenContent(
                state = state,
                items = items,
                index = index,
                musicItem = musicItem,
                context = context,
                onClick = onClick
            ),
            true
        ))
    }
}
