/*
 * When validation changed the text, moves the cursor by the length change from the old selection
 * end, capped at the new length; on failure it goes to the end.
 */
package app.common

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import logging.Logger

fun TextFieldValue.adjustSelection(validValue: String, old: TextFieldValue): TextFieldValue =
	if (validValue != text) {
		try {
			val lengthDiff = validValue.length - old.text.length
			val newSelectionStart = (old.selection.end + lengthDiff)
				.coerceAtMost(validValue.length)
			copy(text = validValue, selection = TextRange(newSelectionStart))
		} catch (e: Exception) {
			Logger.e(e)
			copy(text = validValue, selection = validValue.cursor())
		}
	} else this
