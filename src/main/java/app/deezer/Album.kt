/*
 * Holds the single cover_big string read from a search result's album.
 */
package app.deezer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = AlbumSerializer::class)
data class Album(
    @SerialName("cover_big")
    val cover_big: String
)
