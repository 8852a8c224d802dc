/*
 * Maps keys to Int values by open addressing, keeping one control byte per slot in packed
 * LongArray metadata: 128 for empty, 254 for a slot erased by eraseSlot, 255 for the sentinel
 * after the last slot, and a 7-bit hash below 128 for a full slot. findIndex probes eight control
 * bytes at a time and either returns the slot that holds the key or claims a free one. When growth
 * has run out, it first rehashes in place or moves every entry into a larger table built by
 * allocate. putAt stores the key and value in the slot findIndex reports.
 */
package ixrevex

class ArrayMap<K> (capacity: Int = 6) : MapBase<K>() {

    /**
     * Counts how many more insertions into empty (128) slots are allowed before findIndex must
     * rehash or grow; allocate and the in-place rehash reset it to maxSize(capacity) - size.
     */
    var growth: Int = 0

    init {
        if (capacity < 0) {
            throw IllegalArgumentException("Capacity must be a positive value.")
        }
        // Zero is accepted and passed on to capacityFor; only negative values throw.
        allocate(capacityFor(capacity))
    }

    /**
     * Returns the first slot from hash whose byte has the top bit set and the lowest bit clear,
     * which is true of 128 and 254 but not of 255 or any hash byte. Groups are probed at growing
     * offsets 8, 16, 24 and so on, masked by capacity, and the method returns only once such a
     * slot turns up.
     */
    fun findEmptySlot(hash: Int): Int {
        val mask = capacity
        var index = hash and mask
        var probeOffset = 0

        while (true) {
            val table = metadata
            val wordIndex = index shr 3
            val shift = (index and 7) shl 3
            val low = table[wordIndex] ushr shift
            val group = ((table[wordIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or low
            val empty = group and (group.inv() shl 7) and -0x7f7f7f7f7f7f7f80L
            if (empty != 0L) {
                return (index + (empty.countTrailingZeroBits() shr 3)) and mask
            }
            probeOffset += 8
            index = (index + probeOffset) and mask
        }
    }

    // Returns the slot holding key, or the inverted slot where key was inserted
    fun findIndex(key: K): Int {
        // Scrambles the hash: the bits above the low seven pick the probe start, and the low seven
        // become the control byte stored for the key. A null key hashes as 0.
        val hash = (key?.hashCode() ?: 0) * -862048943
        val rehashed = hash xor (hash shl 16)
        val probeStart = rehashed ushr 7
        val hashByte = rehashed and 0x7f
        val mask = capacity
        var index = probeStart and mask
        var probeOffset = 0

        while (true) {
            val table = metadata
            val wordIndex = index shr 3
            val shift = (index and 7) shl 3
            val low = table[wordIndex] ushr shift
            // Joins the next word's low bytes above the shifted-out ones, so the group spans eight
            // slots. When shift is 0, a left shift by 64 is a no-op on the JVM, so the sign mask,
            // which is all ones only when shift > 0, drops that part.
            val group = ((table[wordIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or low
            val hashBits = hashByte.toLong()

            // Control bytes of the group equal to the hash byte
            val match = group xor (hashBits * 0x0101010101010101L)
            // Flags each zero byte of match, meaning each byte equal to the hash byte. A flag can
            // be a false positive, and the key comparison below rejects it.
            var offsets = match.inv() and (match - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (offsets != 0L) {
                val slot = (index + (offsets.countTrailingZeroBits() shr 3)) and mask
                if (keys[slot] == key) {
                    return slot
                }
                // Clears the lowest flag so the next candidate in the group is tried.
                offsets = offsets and (offsets - 1L)
            }

            // Top bit set with bit 1 clear selects only the empty byte 128, so a group with an
            // empty slot proves the key is absent. Erased slots do not stop the probe.
            if (((group.inv() shl 6) and group and -0x7f7f7f7f7f7f7f80L) != 0L) {
                var slot = findEmptySlot(probeStart)
                // Resizing is needed only when no growth is left and the free slot is not an
                // erased one: reusing a 254 slot costs nothing, but taking a 128 slot would.
                if (growth == 0 && ((metadata[slot shr 3] shr ((slot and 7) shl 3)) and 0xffL) != 254L) {
                    val currentCapacity = capacity
                    // Rehashes in place when capacity is above 8 and the table is at most 25/32
                    // full. With capacity 15, size 11 gives 352 <= 375, so erased slots are
                    // reclaimed; size 12 gives 384 > 375, so the table grows instead.
                    if (currentCapacity > 8 && (size * 32L).toULong() <= (currentCapacity * 25L).toULong()) {
                        // Rehash in place, reusing deleted slots
                        val rehashTable = metadata
                        val rehashCapacity = capacity
                        val keyArray = keys
                        val valueArray = values
                        prepareInPlaceRehash(rehashTable, rehashCapacity)
                        var i = 0
                        var freeIndex = -1
                        while (i != rehashCapacity) {
                            val iWord = i shr 3
                            val iShift = (i and 7) shl 3
                            val state = (rehashTable[iWord] shr iShift) and 0xffL
                            // Slots still marked 128 here count as free and serve as scratch space
                            // for swaps; only slots marked 254 have their key moved below.
                            if (state == 128L) {
                                freeIndex = i
                                i++
                                continue
                            }
                            if (state != 254L) {
                                i++
                                continue
                            }
                            val movedKey = keyArray[i]
                            val movedHash = (movedKey?.hashCode() ?: 0) * -862048943
                            val movedRehashed = movedHash xor (movedHash shl 16)
                            val movedStart = movedRehashed ushr 7
                            val target = findEmptySlot(movedStart)
                            val probeBase = movedStart and rehashCapacity
                            // If the target falls in the same eight-slot group as i, counted from
                            // the key's probe start, the entry is already reachable there, so it
                            // stays and only gets its hash byte back.
                            if (((target - probeBase) and rehashCapacity) / 8 == ((i - probeBase) and rehashCapacity) / 8) {
                                rehashTable[iWord] = ((movedRehashed and 0x7f).toLong() shl iShift) or
                                        (rehashTable[iWord] and (255L shl iShift).inv())
                                // Rewrites the last word as a copy of the first seven control
                                // bytes topped with an empty byte, so group reads past the end see
                                // the start of the table.
                                rehashTable[rehashTable.size - 1] = (rehashTable[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                                i++
                                continue
                            }
                            val targetWord = target shr 3
                            val targetBits = rehashTable[targetWord]
                            val targetShift = (target and 7) shl 3
                            // When the target is empty, the entry moves there and slot i becomes
                            // free scratch space.
                            if (((targetBits shr targetShift) and 0xffL) == 128L) {
                                rehashTable[targetWord] = ((movedRehashed and 0x7f).toLong() shl targetShift) or
                                        (targetBits and (255L shl targetShift).inv())
                                rehashTable[iWord] = (rehashTable[iWord] and (255L shl iShift).inv()) or (128L shl iShift)
                                keyArray[target] = keyArray[i]
                                keyArray[i] = null
                                valueArray[target] = valueArray[i]
                                valueArray[i] = 0
                                freeIndex = i
                            } else {
                                // When the target still holds an unplaced entry, the two swap
                                // through freeIndex, and i-- makes the next pass handle the entry
                                // now sitting at i.
                                rehashTable[targetWord] = ((movedRehashed and 0x7f).toLong() shl targetShift) or
                                        (targetBits and (255L shl targetShift).inv())
                                if (freeIndex == -1) {
                                    freeIndex = findEmptyIndex(rehashTable, i + 1, rehashCapacity)
                                }
                                keyArray[freeIndex] = keyArray[target]
                                keyArray[target] = keyArray[i]
                                keyArray[i] = keyArray[freeIndex]
                                valueArray[freeIndex] = valueArray[target]
                                valueArray[target] = valueArray[i]
                                valueArray[i] = valueArray[freeIndex]
                                i--
                            }
                            rehashTable[rehashTable.size - 1] = (rehashTable[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                            i++
                        }
                        // The erased slots are gone, so the budget is recomputed from capacity and
                        // size.
                        growth = maxSize(capacity) - size
                    } else {
                        val newCapacity = grownCapacity(capacity)
                        val oldTable = metadata
                        val oldKeys = keys
                        val oldValues = values
                        val oldCapacity = capacity
                        // allocate replaces metadata, keys and values and resets growth against
                        // the unchanged size, so the reinserts below do not consume it.
                        allocate(newCapacity)
                        val newTable = metadata
                        val newKeys = keys
                        val newValues = values
                        val newMask = capacity
                        for (i in 0 until oldCapacity) {
                            // Only full slots, whose hash bytes are below 128, are carried over;
                            // findEmptySlot now searches the new table.
                            if (((oldTable[i shr 3] shr ((i and 7) shl 3)) and 0xffL) < 128L) {
                                val oldKey = oldKeys[i]
                                val movedHash = (oldKey?.hashCode() ?: 0) * -862048943
                                val movedRehashed = movedHash xor (movedHash shl 16)
                                val target = findEmptySlot(movedRehashed ushr 7)
                                val targetWord = target shr 3
                                val targetShift = (target and 7) shl 3
                                val written = (newTable[targetWord] and (255L shl targetShift).inv()) or
                                        ((movedRehashed and 0x7f).toLong() shl targetShift)
                                newTable[targetWord] = written
                                // Stores the word again at its mirror position. For a slot among
                                // the first seven, this lands on the copy word after the sentinel;
                                // for any later slot, it is the same word again.
                                newTable[(((target - 7) and newMask) + (newMask and 7)) shr 3] = written
                                newKeys[target] = oldKey
                                newValues[target] = oldValues[i]
                            }
                        }
                    }
                    // The table has changed, so the free slot is searched for again.
                    slot = findEmptySlot(probeStart)
                }
                size++
                val currentGrowth = growth
                val insertTable = metadata
                val slotWord = slot shr 3
                val slotBits = insertTable[slotWord]
                val slotShift = (slot and 7) shl 3
                // Only taking an empty slot uses up growth; reusing an erased one is free.
                growth = currentGrowth - (if (((slotBits shr slotShift) and 0xffL) != 128L) 0 else 1)
                val tableCapacity = capacity
                val written = (slotBits and (255L shl slotShift).inv()) or (hashBits shl slotShift)
                insertTable[slotWord] = written
                insertTable[(((slot - 7) and tableCapacity) + (tableCapacity and 7)) shr 3] = written
                // The slot is inverted so callers can tell a newly claimed slot from a found one:
                // slot 3 returns -4. The caller still has to store the key and value.
                return slot.inv()
            }

            probeOffset += 8
            index = (index + probeOffset) and mask
        }
    }

    /**
     * Marks the slot erased (254) rather than empty, so probes for other keys keep going past it,
     * and drops the key reference. The Int value stays, and growth is not given back.
     */
    fun eraseSlot(index: Int) {
        size--
        val table = metadata
        val tableCapacity = capacity
        val wordIndex = index shr 3
        val shift = (index and 7) shl 3
        val written = (table[wordIndex] and (255L shl shift).inv()) or (254L shl shift)
        table[wordIndex] = written
        table[(((index - 7) and tableCapacity) + (tableCapacity and 7)) shr 3] = written
        keys[index] = null
    }

    /**
     * Handles new and existing keys alike: for a new key, findIndex has already written the
     * control byte and counted the size, so only the key and value remain to store.
     */
    fun putAt(value: Int, key: K) {
        var index = findIndex(key)
        if (index < 0) {
            index = index.inv()
        }
        keys[index] = key
        values[index] = value
    }

    fun allocate(capacity: Int) {
        // Capacities below 7 are raised to 7, and zero leaves the shared EmptyMetadata in place.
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
        values = IntArray(newCapacity)
    }
}
