/*
 * A serializable start route for the promotion list, made of an optional type filter and a flag
 * for the back button.
 */
package app.lambdas

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.zennetix.ui.promotion.list.PromotionList")
data class PromotionList(
    val type: String? = null,
    val showBackButton: Boolean = true,
)
