package app.common

/*
 * The call forms in which the legacy View screens (bonus history and detail, call order) use CommonUtilsKt's helpers.
 */

/** [dpToPx] on an Int receiver (TextAdapter's paddings). */
fun Int.dpToPx(): Float = dpToPx(this)

/** [String.formatIntegerGrouped] called with its value as the argument (BonusDetailCallback); the value must be set. */
fun formatIntegerGrouped(value: String?): String = value!!.formatIntegerGrouped()
