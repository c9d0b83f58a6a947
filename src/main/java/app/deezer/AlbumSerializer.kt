/*
 * Maps Album to and from a one-element structure whose only element, cover_big, sits at index 0.
 * deserialize reads element indices in whatever order the decoder reports them until DECODE_DONE,
 * records each element it sees in a bit mask, and rejects input that never supplied cover_big.
 * serialize writes that one element back.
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
object AlbumSerializer : GeneratedSerializer<Album> {
    public override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evderex.radio.api.DeezerAPI.Album", this, 1).apply {
            // The false flag marks cover_big as not optional, which matches the mask check in
            // deserialize.
            addElement("cover_big", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
    
    override fun deserialize(decoder: Decoder): Album {
        val decoder = decoder.beginStructure(descriptor)
        var field: String? = null
        // Bit 0 is set once cover_big is read. A repeated key only overwrites field and leaves the
        // mask at 1.
        var bitMask0: Int = 0
        LOOP@ while (true) {
            val index = decoder.decodeElementIndex(descriptor)
            when (index) {
                DECODE_DONE -> break@LOOP
                0 -> {
                    field = decoder.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0.or(1.shl(0))
                }
                else -> throw
                        // This branch is reached only for an index outside the one-element
                        // descriptor.
                        UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)
        // If the input ends without cover_big, the mask stays 0, 0 and 1 gives 0, and
        // throwMissingFieldException reports the element, so field!! below cannot be null.
        if (bitMask0.and(1) != 1) {
            throwMissingFieldException(bitMask0, 1, descriptor)
        }
        return Album(
            cover_big = field!!)
    }
    override fun serialize(encoder: Encoder, value: Album) {
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeStringElement(descriptor, 0, value.cover_big)
        encoder.endStructure(descriptor)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> =emptyArray()
}
