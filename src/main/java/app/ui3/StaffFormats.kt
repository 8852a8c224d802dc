package app.ui3

import androidx.compose.ui.graphics.Color
import app.style.AppColors

/*
 * How the staff lists show an employee's post, rating and status.
 */

/** A post as the cards show it: trimmed, first letter capitalised; blank gives null. */
fun formatPost(post: String?): String? = post?.trim()?.takeIf { it.isNotEmpty() }?.replaceFirstChar { it.uppercase() }

/** A rating with one decimal: 4.5 gives "4.5". */
fun formatRating(rating: Float): String = String.format(java.util.Locale.ROOT, "%.1f", rating)

/** The status dot: "1" at work is green, "0" absent is grey, another status (on leave, a trip ...) orange. */
fun statusColor(status: String?, comment: String?): Color = when (status) {
    "1" -> AppColors.positive
    "0", null, "" -> AppColors.neutral
    else -> AppColors.pending
}
