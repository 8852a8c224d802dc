/*
 * Serializes a DoubleArray as a collection of doubles, using DoubleSerializer for each element.
 * Decoding goes through a DoubleArrayBuilder: toBuilder seeds it, readElement appends one value at
 * position and advances it.
 */
package app.serialization

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

internal object DoubleArraySerializer : PrimitiveArraySerializer<Double, DoubleArray, DoubleArrayBuilder>(DoubleSerializer)
{

    override fun DoubleArray.collectionSize(): Int = size
    override fun readElement(decoder: CompositeDecoder, index: Int, builder: DoubleArrayBuilder)
    {
        val value = decoder.decodeDoubleElement(descriptor, index)
        // make room for one more element before appending it
        builder.ensureCapacity()
        builder.buffer[builder.position++] = value
    }
    override fun DoubleArray.toBuilder(): DoubleArrayBuilder
    {
        val builder = DoubleArrayBuilder()
        // The existing array becomes the buffer, with position at its end, so decoded values are
        // appended after its contents.
        builder.buffer = this
        builder.position = size
        builder.ensureCapacity(10)
        return builder
    }
    override fun empty(): DoubleArray = DoubleArray(0)
    /**
     * Writes only indices 0 to size-1, each as its own double element.
     */
    override fun writeContent(encoder: CompositeEncoder, content: DoubleArray, size: Int) { for (i in 0 until size) encoder.encodeDoubleElement(descriptor, i, content[i])
    }
}
