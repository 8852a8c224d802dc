/*
 * Holds a shared empty big-endian buffer and copyBytes, which copies length bytes between absolute
 * indexes without moving either buffer's position or limit.
 */
package app.buffer

import java.nio.ByteBuffer
import java.nio.ByteOrder

val EMPTY_BIG_ENDIAN: ByteBuffer = ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN)

fun copyBytes(
    source: ByteBuffer,
    destination: ByteBuffer,
    sourcePosition: Int,
    length: Int,
    targetPosition: Int,
) {
    // Array-backed writable buffers copy directly, adding arrayOffset for buffers that start
    // partway into their array.
    if (source.hasArray() && destination.hasArray() && !source.isReadOnly && !destination.isReadOnly) {
        System.arraycopy(source.array(), source.arrayOffset() + sourcePosition, destination.array(), destination.arrayOffset() + targetPosition, length)
        return
    }
    // Otherwise duplicates, which share content but own their position and limit, bound the
    // transfer to exactly length bytes.
    val sourceDup = source.duplicate()
    sourceDup.position(sourcePosition)
    sourceDup.limit(sourcePosition + length)
    val targetDup = destination.duplicate()
    targetDup.position(targetPosition)
    targetDup.put(sourceDup)
}
