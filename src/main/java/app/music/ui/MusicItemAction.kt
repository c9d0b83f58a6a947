/*
 * Click handler for a Shoutcast item that uses mode to choose what it sends to a two-argument
 * callback: either the item's image and name, or its name with a favourite flag.
 */
package app.music.ui

import app.player.media.Shoutcast

class MusicItemAction(
    val item: Shoutcast,
    val onSelect: (Any?, Any?) -> Any?,
    val mode: Int,
): () -> Unit {
    /**
     * Defaults mode to 0, the branch that passes image and name.
     */
    constructor(onSelect: (Any?, Any?) -> Any?, item: Shoutcast) : this(item, onSelect, 0)

    override fun invoke() {
        when (mode) {
            0 -> onSelect.invoke(item.image, item.name)
            1, 2 -> {
                // Toggles the favourite flag: "1" means the item is currently a favourite
                if (item.favorite == "1"){
                    onSelect.invoke(item.name,0)
                } else{
                    onSelect.invoke(item.name,1)
                }
            }
            else -> {
                // Any mode other than 0, 1 or 2 toggles the flag the same way and also prints the
                // name.
                if (item.favorite == "1"){
                    onSelect.invoke(item.name,0)
                } else{
                    onSelect.invoke(item.name,1)
                }
                println("musicItem.identificator ${item.name}")
            }
        }
    }
}
