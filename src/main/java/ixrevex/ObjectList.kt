/*
 * A growable list of nullable elements backed by an Any? array. add grows the array by half, or at
 * least enough for one more element, and remove deletes the first match found by indexOf and
 * shifts the tail left.
 */
package ixrevex

class ObjectList<T>(capacity: Int = 16) : ListBase<T>() {

    init {
        elements = if (capacity == 0) ObjectArray.Empty
        else arrayOfNulls<Any?>(capacity)
    }

    fun add(element: T) {
        val newSize = size + 1
        if (elements.size < newSize) {
            // A full list of 16 grows to 24; from 0 or 1 the needed size wins, giving 1 and then
            // 2.
            val newArray = elements.copyOf(maxOf(newSize, elements.size * 3 / 2))
            elements = newArray
        }

        elements[size++] = element
    }

    fun remove(element: T) {
        val index = indexOf(element)
        if (index >= 0) {
            if (index !in 0 until size) {
                throw IndexOutOfBoundsException("Index $index must be in 0..${size - 1}")
            }
            val array = elements
            if (index != size - 1) {
                array.copyInto(array, index, index + 1, size)
            }
            // Nulls the freed last cell so the array no longer references the removed element.
            array[--size] = null
        }
    }
}
