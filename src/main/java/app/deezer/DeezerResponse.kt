/*
 * Wraps the data array of a search reply. The companion's serializers array holds the list
 * serializer that DeezerResponseSerializer uses for element 0.
 */
package app.deezer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = DeezerResponseSerializer::class)
data class DeezerResponse(@SerialName("data") val data: List<DeezerItem>) {
    companion object {
    
        public val serializers: Array<KSerializer<*>> = 
                arrayOf(ListSerializer(DeezerItemSerializer)
        )
    }
}
