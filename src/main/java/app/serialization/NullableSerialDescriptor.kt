/*
 * Wraps a descriptor to mark it nullable, delegating everything to original except serialName with
 * "?" appended, elementNames, isNullable and toString. Equality and hashing depend only on
 * original.
 */
package app.serialization

import kotlinx.serialization.descriptors.SerialDescriptor

class NullableSerialDescriptor(val original: SerialDescriptor) :
    SerialDescriptor by original, NullableDescriptorMarker
{

    override val serialName: String = "${original.serialName}?"
    override val elementNames: Set<String> = original.deserializedNames
    override val isNullable: Boolean get() = true


    override fun toString(): String = "$original?"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NullableSerialDescriptor) return false
        return other.original == original
    }

    // Multiplying by 31 keeps the wrapper's hash apart from the wrapped descriptor's own.
    override fun hashCode(): Int = original.hashCode() * 31
}
