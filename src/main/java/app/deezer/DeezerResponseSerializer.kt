/*
 * Maps DeezerResponse to and from a structure with one required element, data, that is a list of
 * DeezerItem. Both directions take the list serializer from DeezerResponse.serializers[0] rather
 * than building their own, so that array's index 0 must stay the list serializer. A missing data
 * key is rejected through the same bit-mask check the other serializers use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.deezer

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object DeezerResponseSerializer : GeneratedSerializer<DeezerResponse> {
    public override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evderex.radio.api.DeezerAPI.DeezerResponse", this, 1).apply {
            addElement("data", false)
        }

    /**
     * childSerializers reuses the companion instance, so it and the decoding paths share one list
     * serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf<KSerializer<*>>(DeezerResponse.serializers[0])
    
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): DeezerResponse {
        val decoder = decoder.beginStructure(descriptor)
        val serializers = DeezerResponse.serializers
        var field: List<DeezerItem>? = null
        var bitMask0: Int = 0
        LOOP@ while (true) {
            val index = decoder.decodeElementIndex(descriptor)
            when (index) {
                DECODE_DONE -> break@LOOP
                0 -> {
                    // The companion array is typed KSerializer<*>, so the decoded value comes back
                    // untyped and is cast. An empty data array gives an empty list and still sets
                    // bit 0.
                    field = decoder.decodeSerializableElement(descriptor, 0, serializers[0], field) as List<DeezerItem>?
                    bitMask0 = bitMask0.or(1.shl(0))
                }
                else -> throw
                        UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)
        // An object with no data key leaves the mask at 0 and throws here, before field!! is
        // reached.
        if (bitMask0.and(1) != 1) {
            throwMissingFieldException(bitMask0, 1, descriptor)
        }
        return DeezerResponse(
            data = field!!)
    }
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: DeezerResponse) {
        val encoder = encoder.beginStructure(descriptor)
        val serializers = DeezerResponse.serializers
        // This cast restores the element type that the companion array's type erases.
        encoder.encodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<List<DeezerItem>>, value.data)
        encoder.endStructure(descriptor)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> =emptyArray()
}
