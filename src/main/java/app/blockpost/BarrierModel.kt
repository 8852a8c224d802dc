/*
 * Holds the display data for one barrier entry: number badge colors, title, optional description
 * and icon, and an enabled flag. backgroundColor just returns background.
 */
package app.blockpost

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

data class BarrierModel(
    val number: Number,
    val title: Title,
    val enabled: Boolean,
    val description: Title?,
    val background: Color,
    val arrowColor: Color,
    @DrawableRes val icon: Int?,
) {
    val backgroundColor: Color get() = background

    data class Number(
        val value: String,
        val color: Color,
        val background: Color,
        val border: Color,
    )

    data class Title(
        val text: String,
        val color: Color,
    )
}
