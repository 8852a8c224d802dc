package app.graphics

import app.style.AppColors

/** The count badge's colours (app.inventory3.CountBadge). */
object BorderBrush {
    val badgeBackground = AppColors.badgeBackground
    val badgeColor = AppColors.onPrimary
}
