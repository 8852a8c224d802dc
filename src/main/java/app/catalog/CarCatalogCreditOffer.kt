package app.catalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Каталог машин, экран с кредитным предложением
 */
@Serializable
@SerialName("ru.zennetix.ui.catalog.car.CarCatalogCreditOffer")
data class CarCatalogCreditOffer(
    val id: String
)
