/*
 * Maps DeezerItem to and from a three-element structure: title as a string, then artist and album
 * through their own serializers. deserialize accepts the elements in any order the decoder
 * reports, tracks each one in its own bit of a mask, and throws unless all three arrived.
 * serialize writes them back in index order 0, 1, 2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.deezer

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object DeezerItemSerializer : GeneratedSerializer<DeezerItem> {
    public override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evderex.radio.api.DeezerAPI.DeezerItem", this, 3).apply {
            addElement("title", false)
            addElement("artist", false)
            addElement("album", false)
        }

    /**
     * The entries follow the descriptor indices: 0 is the title string, 1 is ArtistSerializer and
     * 2 is AlbumSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(String.serializer(),
            ArtistSerializer, AlbumSerializer)
    
    override fun deserialize(decoder: Decoder): DeezerItem {
        val decoder = decoder.beginStructure(descriptor)
        var title: String? = null
        var artist: Artist? = null
        var album: Album? = null
        // Bit 0 marks title, bit 1 marks artist and bit 2 marks album, so a complete item ends
        // with the mask at 7.
        var bitMask0: Int = 0
        LOOP@ while (true) {
            val index = decoder.decodeElementIndex(descriptor)
            when (index) {
                DECODE_DONE -> break@LOOP
                0 -> {
                    title = decoder.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0.or(1.shl(0))
                }
                1 -> {
                    // Nested objects are decoded by their own serializers. The artist from an
                    // earlier key, if any, is handed in as the previous value.
                    artist = decoder.decodeSerializableElement(descriptor, 1, ArtistSerializer, artist)
                    bitMask0 = bitMask0.or(1.shl(1))
                }
                2 -> {
                    album = decoder.decodeSerializableElement(descriptor, 2, AlbumSerializer,
                            album)
                    bitMask0 = bitMask0.or(1.shl(2))
                }
                else -> throw
                        UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)
        // For example, a hit lacking album leaves the mask at 3 (binary 011), and 3 and 7 gives 3,
        // which is not 7. The exception then names the missing element, and none of the !! casts
        // below can fail.
        if (bitMask0.and(7) != 7) {
            throwMissingFieldException(bitMask0, 7, descriptor)
        }
        return DeezerItem(
            title = title!!,
            artist = artist!!,
            album = album!!)
    }
    override fun serialize(encoder: Encoder, value: DeezerItem) {
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeStringElement(descriptor, 0, value.title)
        // Nested values are written through the same serializers used for reading, so output can
        // be read back by deserialize.
        encoder.encodeSerializableElement(descriptor, 1, ArtistSerializer, value.artist)
        encoder.encodeSerializableElement(descriptor, 2, AlbumSerializer, value.album)
        encoder.endStructure(descriptor)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> =emptyArray()
}
