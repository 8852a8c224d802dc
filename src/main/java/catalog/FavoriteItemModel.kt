/*
 * Describes one favorite listing for display: preformatted title and price, optional
 * complectation, a sold flag defaulting to false, and Info badges with an image or color icon.
 */
package catalog

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import app.style.AppColors

data class FavoriteItemModel(
    val id: String,
    val image: String,
    val title: AnnotatedString,
    val complectation: String?,
    val price: String,
    val sold: Boolean = false,
    val infoItems: List<Info>,
    val favorite: Boolean
) {

    data class Info(
        val icon: Icon,
        val title: String,
        val color: Color,
        val backgroundColor: Color
    ) {

        sealed interface Icon {

            data class Image(val id: Int) : Icon

            /**
             * Fully qualified because this nested Color shadows the imported Compose Color inside
             * Icon.
             */
            data class Color(val color: androidx.compose.ui.graphics.Color) : Icon
        }

        /**
         * Builds an image badge; positive selects the AppColors positive text and background pair,
         * otherwise the negative pair.
         */
        constructor(title: String, imageId: Int, positive: Boolean) : this(
            icon = Icon.Image(imageId),
            title = title,
            color = if (positive) AppColors.positive else AppColors.negative,
            backgroundColor = if (positive) AppColors.positiveBackground else AppColors.negativeBackground
        )
    }
}
