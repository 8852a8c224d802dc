/*
 * Stores a Duration as an ISO-8601 string, writing it with toIsoString and reading it back with
 * parseIsoString, so the encoded form is text, not a number.
 */
package app.serialization

import kotlin.time.Duration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DurationSerializer : KSerializer<Duration> {

    override val descriptor = PrimitiveDescriptor("kotlin.time.Duration", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Duration {
        val string = decoder.decodeString()
        // Throws IllegalArgumentException when the text is not a valid ISO-8601 duration.
        return Duration.parseIsoString(string)
    }

    override fun serialize(encoder: Encoder, value: Duration) {
        encoder.encodeString(value.toIsoString())
    }
}
