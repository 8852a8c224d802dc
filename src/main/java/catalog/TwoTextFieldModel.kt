/*
 * Describes a pair of numeric inputs whose texts and error messages live in MutableState that the
 * screen reads and callers write. Prefixes default to "от " and "до ", and digit formatting is on
 * by default.
 */
package catalog

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.MutableState

@Immutable
data class TwoTextFieldModel(
    val placeholder: String?,
    val leftText: MutableState<String>,
    val leftError: MutableState<String?>,
    val leftPlaceholder: String? = null,
    val leftPostfix: String?,
    val rightText: MutableState<String>,
    val rightError: MutableState<String?>,
    val rightPlaceholder: String? = null,
    val rightPostfix: String?,
    val useDigitFormat: Boolean = true,
    val leftPrefix: String? = "от ",
    val rightPrefix: String? = "до ",
)
