/*
 * Holds an artist's name string taken from a search result.
 */
package app.deezer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ArtistSerializer::class)
data class Artist(@SerialName("name") val name: String)
