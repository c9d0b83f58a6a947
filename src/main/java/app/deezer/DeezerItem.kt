/*
 * One search hit: a track title plus artist and album objects, all three required.
 */
package app.deezer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = DeezerItemSerializer::class)
data class DeezerItem(
    @SerialName("title")
    val title: String,
    @SerialName("artist")
    val artist: Artist,
    @SerialName("album")
    val album: Album
)
