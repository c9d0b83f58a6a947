package W2

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import app.div.engine.DivUtils
import app.player.media.Shoutcast

/**
 * A station as a full-width row of the grid (kind 1): DivUtils.musicListItem, a tap handing
 * (index, station) to [itemContent]; this layout has no favourite action, so its button does nothing.
 */
class v_2(
    private val items: List<*>,
    private val kind: Int,
    private val itemContent: (Any?, Any?) -> Any?
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        val station = items[index] as Shoutcast
        DivUtils.musicListItem(station, { itemContent(index, station) }, { _, _ -> Unit }, composer, 0)
    }
}
