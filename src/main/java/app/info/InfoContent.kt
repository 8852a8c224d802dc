package app.info

import androidx.annotation.DrawableRes

/**
 * What app.vehicle2.InfoDialog shows: a title, a text whose lines are drawn one under another,
 * and the picture beside them.
 */
data class InfoContent(
    val title: String,
    val text: String,
    @DrawableRes val iconRes: Int,
)
