/*
 * A Json builder action that lets decoding skip keys the serializers do not declare.
 */
package app.deezer

import kotlinx.serialization.json.JsonBuilder

object JsonConfigLambda : Function1<JsonBuilder, Unit> {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
