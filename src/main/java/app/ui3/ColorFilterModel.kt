/*
 * Holds a color filter's selected-ids state and its color list. Equality and hashing use only
 * these two properties; the selected state holder is compared as an object, not by reading its
 * current value.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import java.util.ArrayList

class ColorFilterModel(
    val selected: MutableState<out Collection<Int>>,
    val colors: ArrayList<ColorInfo>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ColorFilterModel) {
            return false
        }
        if (selected != other.selected) {
            return false
        }
        if (colors != other.colors) {
            return false
        }
        return true
    }

    // The constant term stands for the fixed title's hash
    override fun hashCode(): Int = (selected.hashCode() - 1588698421) * 31 + colors.hashCode()

    /**
     * The title exists only in this text and is not a property.
     */
    override fun toString(): String =
        "ColorFilterModel(title=цвет кузова, selected=$selected, colors=$colors)"
}
