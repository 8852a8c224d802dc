/*
 * Computes a Poly1305 tag over a message with a 32-byte one-time key, using radix-2^26 arithmetic
 * in Longs, and also holds two formatting helpers for sizes and counts. computeMac reads the key's
 * first half as r, clamped, and its second half as s. It absorbs the message 16 bytes at a time
 * into an accumulator multiplied by r modulo 2^130-5, then fully reduces it, adds s and writes the
 * 16-byte tag little-endian through load32 and storeUInt32Little.
 */
package app.common

import kotlin.math.min

object Poly1305 {

    // Poly1305 one-time authenticator; r and the accumulator are held in five 26-bit limbs.
    fun computeMac(key: ByteArray, msg: ByteArray): ByteArray {
        // Any other key size throws. An empty message skips the loop, so h stays 0 and the tag
        // equals key bytes 16..31.
        if (key.size != 32) throw IllegalArgumentException("The key length in bytes must be 32.")
        val limbMask = 0x3ffffffL
        val r0 = load32(key, 0) and limbMask
        // The reads start at bytes 3, 6, 9 and 12 and are shifted so that each limb takes the next
        // 26 bits; the masks apply the standard Poly1305 clamping of r.
        val r1 = (load32(key, 3) shr 2) and 0x3ffff03L
        val r2 = (load32(key, 6) shr 4) and 0x3ffc0ffL
        val r3 = (load32(key, 9) shr 6) and 0x3f03fffL
        val r4 = (load32(key, 12) shr 8) and 0xfffffL
        // 2^130 is congruent to 5 mod p, so these multiples fold product terms above 2^130 back
        // into the low limbs.
        val s1 = r1 * 5L
        val s2 = r2 * 5L
        val s3 = r3 * 5L
        val s4 = r4 * 5L
        val msgBlock = ByteArray(17)
        var h0 = 0L
        var h1 = 0L
        var h2 = 0L
        var h3 = 0L
        var h4 = 0L

        var offset = 0
        while (offset < msg.size) {
            val max = min(16, msg.size - offset)
            msg.copyInto(msgBlock, 0, offset, offset + max)
            // A 1 byte right after the data marks the block's end. A 5-byte final block becomes
            // five data bytes, a 1 at index 5 and zeros up to index 16.
            msgBlock[max] = 1
            if (max != 16)
                msgBlock.fill(0, max + 1, 17)
            h0 += load32(msgBlock, 0) and limbMask
            h1 += (load32(msgBlock, 3) shr 2) and limbMask
            h2 += (load32(msgBlock, 6) shr 4) and limbMask
            h3 += (load32(msgBlock, 9) shr 6) and limbMask
            // Byte 16 lands at bit 24 of limb 4, which is bit 128 of the block; for a full block
            // this is the 2^128 pad bit.
            h4 += ((load32(msgBlock, 12) shr 8) and limbMask) or (msgBlock[16].toInt() shl 24).toLong()
            // This is the schoolbook product of h and r with wrapped terms taken through s, and
            // each d adds the previous one's overflow above 26 bits.
            val d0 = h0 * r0 + h1 * s4 + h2 * s3 + h3 * s2 + h4 * s1
            val d1 = h0 * r1 + h1 * r0 + h2 * s4 + h3 * s3 + h4 * s2 + (d0 shr 26)
            val d2 = h0 * r2 + h1 * r1 + h2 * r0 + h3 * s4 + h4 * s3 + (d1 shr 26)
            val d3 = h0 * r3 + h1 * r2 + h2 * r1 + h3 * r0 + h4 * s4 + (d2 shr 26)
            val d4 = h0 * r4 + h1 * r3 + h2 * r2 + h3 * r1 + h4 * r0 + (d3 shr 26)
            h4 = d4 and limbMask
            // The carry out of d4 weighs 2^130, so it re-enters limb 0 multiplied by 5.
            val c = (d4 shr 26) * 5L + (d0 and limbMask)
            h1 = (d1 and limbMask) + (c shr 26)
            h2 = d2 and limbMask
            h3 = d3 and limbMask
            h0 = c and limbMask
            offset += 16
        }

        // Finishes carrying so that every limb is below 2^26 before the comparison with p.
        var carry = h2 + (h1 shr 26)
        h2 = carry and limbMask
        carry = h3 + (carry shr 26)
        h3 = carry and limbMask
        carry = h4 + (carry shr 26)
        h4 = carry and limbMask
        carry = (carry shr 26) * 5L + h0
        h0 = carry and limbMask
        h1 = (h1 and limbMask) + (carry shr 26)

        // h - p, selected instead of h when it does not go negative
        val g0 = h0 + 5L
        val g1 = h1 + (g0 shr 26)
        val g2 = h2 + (g1 shr 26)
        val g3 = h3 + (g2 shr 26)
        // 67108864 is 2^26. Subtracting it at the top limb together with the +5 at limb 0 gives h
        // + 5 - 2^130, which is h - p.
        val g4 = h4 + (g3 shr 26) - 67108864L
        // The arithmetic shift gives all ones when g4 is negative (h < p) and zero otherwise, so
        // the select needs no branch.
        val isNegative = g4 shr 63
        val notNegative = isNegative.inv()
        h0 = (h0 and isNegative) or (g0 and limbMask and notNegative)
        h1 = (h1 and isNegative) or (g1 and limbMask and notNegative)
        h2 = (h2 and isNegative) or (g2 and limbMask and notNegative)
        h3 = (h3 and isNegative) or (g3 and limbMask and notNegative)
        h4 = (g4 and notNegative) or (h4 and isNegative)

        // Repacks the 26-bit limbs into four 32-bit words and adds s word by word with carry; the
        // last carry is dropped, which makes the sum mod 2^128.
        val finalSum = load32(key, 16) + ((h0 or (h1 shl 26)) and 0xffffffffL)
        val f1 = load32(key, 20) + (((h1 shr 6) or (h2 shl 20)) and 0xffffffffL) + (finalSum shr 32)
        val f2 = load32(key, 24) + (((h2 shr 12) or (h3 shl 14)) and 0xffffffffL) + (f1 shr 32)
        val f3 = (load32(key, 28) + (((h4 shl 8) or (h3 shr 18)) and 0xffffffffL) + (f2 shr 32)) and 0xffffffffL

        val mac = ByteArray(16)
        (finalSum and 0xffffffffL).storeUInt32Little(mac, 0)
        (f1 and 0xffffffffL).storeUInt32Little(mac, 4)
        (f2 and 0xffffffffL).storeUInt32Little(mac, 8)
        f3.storeUInt32Little(mac, 12)
        return mac
    }

    /**
     * Reads 4 bytes from pos as an unsigned little-endian value by walking from pos+3 down to pos.
     * For example, bytes 01 02 03 04 give 0x04030201.
     */
    fun load32(buffer: ByteArray, pos: Int): Long {
        var value = 0L
        for (i in pos..pos + 3) {
            value = (value shl 8) or (buffer[pos + (pos + 3 - i)].toLong() and 255)
        }
        return value
    }

    /**
     * Writes the low 32 bits, least significant byte first, and drops any higher bits.
     */
    fun Long.storeUInt32Little(b: ByteArray, offset: Int) {
        var value = this
        for (i in 0..3) {
            b[offset + i] = (value and 255L).toByte()
            value = value shr 8
        }
    }

    /**
     * Gives whole megabytes by integer division and switches to gigabytes from 1000 on, truncating
     * the remainder. For example, 2,500,000,000 bytes gives 2384, which shows as "2 Гб".
     */
    fun formatSize(size: Long): String =
        (size / 1024 / 1024).let {
            when {
                it < 1000 -> "$it Мб"
                else -> "${it / 1000} Гб"
            }
        }

    /**
     * Only commas are replaced, so 1234567 becomes "1 234 567" only where the default locale
     * groups digits with commas.
     */
    fun formatCount(count: Long): String =
        String.format("%,d", count).replace(",", " ")
}
