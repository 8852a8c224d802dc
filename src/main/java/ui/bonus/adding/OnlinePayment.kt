/*
 * Serializable payment record. SerialName fixes its type name, and outerFlow defaults to false.
 */
package ui.bonus.adding

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.zennetix.ui.bonus.adding.OnlinePayment")
data class OnlinePayment(
    val link: String,
    val orderNumber: String,
    val outerFlow: Boolean = false
)
