/*
 * Encodes and decodes a Kotlin Double directly as the format's primitive double, described by a
 * DOUBLE descriptor named "kotlin.Double".
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DoubleSerializer : KSerializer<Double> {

    override val descriptor = PrimitiveDescriptor("kotlin.Double", PrimitiveKind.DOUBLE)


    override fun deserialize(decoder: Decoder): Double {
        return decoder.decodeDouble()
    }

    override fun serialize(encoder: Encoder, value: Double) {
        encoder.encodeDouble(value)
    }
}
