package app.graphics

import app.style.AppColors

/** The count badge's colours (app.inventory3.CountBadge). */
object BorderBrush {
    /** The ripple on accent-filled buttons (app.ui3.SearchButton). */
    val onAccent = AppColors.onPrimary
    val badgeBackground = AppColors.badgeBackground
    val badgeColor = AppColors.onPrimary
}
