/*
 * Holds a map from keys to Float values in the same packed control-byte layout as ArrayMap, where
 * 128 marks an empty slot and 255 the sentinel after the last one. allocate sizes and resets the
 * metadata, key and value arrays, and clear returns an existing table to all-empty without
 * reallocating. findEmptySlot returns the first slot along the probe sequence whose byte is 128 or
 * 254.
 */
package ixrevex

class FloatValueMap<K> : FloatMapBase<K>() {

    var growth: Int = 0

    init {
        // Starts from capacityFor(6), the same default that ArrayMap uses.
        allocate(capacityFor(6))
    }

    fun clear() {
        size = 0
        if (metadata !== EmptyMetadata) {
            // Every control byte, the copy word included, goes back to 128, after which the
            // sentinel is set again; the Float values are left in place.
            metadata.fill(-0x7f7f7f7f7f7f7f80L)
            val table = metadata
            val tableCapacity = capacity
            // Marks the sentinel byte that follows the last slot
            val wordIndex = tableCapacity shr 3
            val sentinel = 255L shl ((tableCapacity and 7) shl 3)
            table[wordIndex] = (table[wordIndex] and sentinel.inv()) or sentinel
        }
        keys.fill(null, 0, capacity)
        // With size at 0, the full maxSize(capacity) budget is restored.
        growth = maxSize(capacity) - size
    }

    fun findEmptySlot(hash: Int): Int {
        val mask = capacity
        var index = hash and mask
        var probeOffset = 0

        while (true) {
            val table = metadata
            val wordIndex = index shr 3
            val shift = (index and 7) shl 3
            // Eight control bytes starting at index, read across the word boundary
            val low = table[wordIndex] ushr shift
            // When shift is 0, the sign mask is zero, which drops the next word instead of OR-ing
            // it in unshifted.
            val group = ((table[wordIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or low
            val empty = group and (group.inv() shl 7) and -0x7f7f7f7f7f7f7f80L
            if (empty != 0L) {
                return (index + (empty.countTrailingZeroBits() shr 3)) and mask
            }

            probeOffset += 8
            // Each step jumps 8 slots further than the last, wrapping through the capacity mask.
            index = (index + probeOffset) and mask
        }
    }

    fun allocate(capacity: Int) {
        val newCapacity = if (capacity > 0) maxOf(7, capacity.calculateCapacity()) else 0
        this.capacity = newCapacity
        val table = if (newCapacity == 0) EmptyMetadata
                    else LongArray(((newCapacity + 15) and 7.inv()) shr 3).also { it.fill(-0x7f7f7f7f7f7f7f80L) }
        metadata = table
        val wordIndex = newCapacity shr 3
        val sentinel = 255L shl ((newCapacity and 7) shl 3)
        table[wordIndex] = (table[wordIndex] and sentinel.inv()) or sentinel
        growth = maxSize(this.capacity) - size
        keys = arrayOfNulls<Any?>(newCapacity)
        values = FloatArray(newCapacity)
    }
}
