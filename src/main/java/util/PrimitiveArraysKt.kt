package util

/**
 * Shared zero-length arrays, so empty results need no new allocation.
 */
@JvmField
public val emptyIntArray: IntArray = IntArray(0)

@JvmField
public val emptyLongArray: LongArray = LongArray(0)

@JvmField
public val emptyObjectArray: Array<Any?> = arrayOfNulls<Any?>(0)

// Searches the first `size` elements; returns the index or the inverted insertion point.
public fun binarySearchInt(
    size: Int,
    element: Int,
    array: IntArray
): Int {
    // The first `size` elements must be sorted ascending. With duplicates, any matching index may
    // be returned.
    var low: Int = 0
    var high: Int = size - 1
    while (low <= high) {
        // The unsigned shift keeps the midpoint correct even if low + high overflows Int.
        val mid: Int = (low + high).ushr(1)
        val midVal: Int = array[mid]
        val cmp: Int = midVal.compareTo(element)
        if (cmp < 0) {
            low = (mid + 1)
        } else if (cmp > 0) {
            high = (mid - 1)
        } else {
            return mid
        }
    }

    // Equals -(insertion point) - 1 and is always negative. Insertion point 2 gives -3, and size 0
    // gives -1.
    return low.inv()
}

// Searches the first `size` elements; returns the index or the inverted insertion point.
public fun LongArray.binarySearchLong(
    size: Int,
    element: Long
): Int {
    var low: Int = 0
    var high: Int = size - 1
    while (low <= high) {
        val mid: Int = (low + high).ushr(1)
        val midVal: Long = this[mid]
        val cmp: Int = midVal.compareTo(element)
        if (cmp < 0) {
            low = (mid + 1)
        } else if (cmp > 0) {
            high = (mid - 1)
        } else {
            return mid
        }
    }

    return low.inv()
}
