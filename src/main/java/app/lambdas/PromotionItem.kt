/*
 * A serializable navigation route to one promotion, carrying only its id under a fixed serial
 * name.
 */
package app.lambdas

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.zennetix.ui.promotion.list.PromotionItem")
data class PromotionItem(
    val id: Long,
)
