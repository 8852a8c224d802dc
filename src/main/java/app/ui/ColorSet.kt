/*
 * Holds six Long values and defines equality and hashing over all six, so two sets built from the
 * same values are equal and hash alike.
 */
package app.ui

import androidx.compose.ui.graphics.Color

class ColorSet(val color1: Long, val color2: Long, val color3: Long, val color4: Long, val color5: Long, val color6: Long) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // A subclass instance counts as a ColorSet here, so equality is decided only by the six
        // fields.
        if (other == null || other !is ColorSet) {
            return false
        }
        // Each channel (a packed Color value) is compared, and the first mismatch returns
        // false.
        if (color1 != other.color1) {
            return false
        }
        if (color2 != other.color2) {
            return false
        }
        if (color3 != other.color3) {
            return false
        }
        if (color4 != other.color4) {
            return false
        }
        if (color5 != other.color5) {
            return false
        }
        if (color6 != other.color6) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the six hashes with multiplier 31 in field order. Example: if only color5 hashes
        // to 1 and the rest hash to 0, the result is 31; if only color1 hashes to 1, it is 31 to
        // the fifth power.
        var result = color1.hashCode() * 31
        result = (result + color2.hashCode()) * 31
        result = (result + color3.hashCode()) * 31
        result = (result + color4.hashCode()) * 31
        result = (result + color5.hashCode()) * 31
        return color6.hashCode() + result
    }
}
