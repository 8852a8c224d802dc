/*
 * Serializable value that carries only an offer id under a fixed serial name.
 */
package app.catalog3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.zennetix.ui.catalog.moto.MotoCatalogCreditOffer")
data class MotoCatalogCreditOffer(
  val id: String,
)
