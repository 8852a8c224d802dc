/*
 * Holds one car listing as parsed from JSON, with nested types for its price, photos, colour,
 * tags, options and specifications. The SerializedName annotations map JSON keys to differently
 * named properties, for example baseUrl to url and availabilityStatus to status. Its one method,
 * getBodyParams, pulls body dimensions out of the modification's specification groups.
 */
package app.model

import com.google.gson.annotations.SerializedName
import ru.zennetix.domain.Range

data class NewCar(
    val uid: String,
    val title: String,
    @SerializedName("baseUrl") val url: String,
    @SerializedName("availabilityStatus") val status: Status?,
    val isNew: Boolean,
    val isElectro: Boolean,
    val photos: List<Photo>,
    val complectation: Complectation?,
    val year: String?,
    val mileage: String?,
    val modification: Modification?,
    val bodyType: String?,
    val engineType: String?,
    val engineVolume: Int?,
    val enginePower: Int?,
    val gearboxType: String?,
    val driveType: String?,
    val type: Type?,
    val kvtPower: Int?,
    val seats: Int?,
    val price: Price,
    val locationPhone: Phone,
    val description: String?,
    val bannerList: List<CatalogBanner>?,
    val bodyIcon: String?,
    val bodyColor: BodyColor?,
    val calculatedRate: CalculateRate?,
    val brand: Title,
    val model: Title,
    val tags: List<Tag>,
    val category: Category?,
    val favorite: Boolean?
) {
    data class BodyColor(
        val title: String?,
        val hex: String?
    )

    /**
     * Not read from JSON but built only by getBodyParams. Any field is null when its specification
     * is missing or not a plain integer.
     */
    data class BodyParams(
        val length: Int?,
        val height: Int?,
        val clearance: Int?
    )


    data class CalculateRate(
        val defaultPrice: Int,
        val amount: Range<Int>,
        val month: Range<Int>,
        val kasco: Boolean,
        val osago: Boolean,
        val amountPerMonth: Long
    )

    data class Category(
        val title: String,
        val name: String,
        val slug: String
    )

    data class Complectation(
        val name: String,
        @SerializedName("optionsParsed") val items: List<Item>?
    ) {
        data class Item(
            val title: String,
            val list: List<String>
        )
    }

    /**
     * getBodyParams searches these specification groups by their title.
     */
    data class Modification(
        val name: String,
        @SerializedName("specificationsParsed") val items: List<Item>?
    ) {
        data class Item(
            val title: String,
            val list: List<TitleValue>
        )
    }

    data class Phone(
        val main: String,
        val additional: String?
    )

    data class Photo(
        val url: String
    )

    data class Price(
        val discountMax: Int,
        val discountCredit: Int,
        val discountTradeIn: Int,
        val discountInsurance: Int,
        val priceWithDiscount: Int,
        val default: Int
    )

    data class Status(
        val title: String,
        val color: String
    )

    data class Tag(
        val title: String,
        val titleColor: String,
        val backgroundColor: String
    )

    data class Title(
        val title: String,
        val slug: String
    )

    data class Type(
        val title: String
    )

    // Reads height, length and clearance from the "размеры" specification group.
    fun getBodyParams(): BodyParams? {
        /**
         * A missing modification or a null items list gives null instead of empty dimensions.
         */
        val list = modification?.items ?: return null

        /**
         * Titles match ignoring case. If two groups share the title, find takes the first.
         */
        val sizes = list
            .find { it.title.equals("размеры", true) }
            ?: return null

        val params = sizes.list

        /**
         * An empty group returns null rather than a BodyParams with all three fields null.
         */
        if (params.isNullOrEmpty()) {
            return null
        }

        /**
         * toIntOrNull turns "1500" into 1500, but "1 500" or "1500 мм" into null. Only that field
         * is then null; the other two are still filled.
         */
        val height = params
            .find { it.title.equals("высота", true) }
            ?.value?.toIntOrNull()

        val length = params
            .find { it.title.equals("длина", true) }
            ?.value?.toIntOrNull()

        /**
         * Unlike the other titles this one is capitalised, but equals with ignoreCase true matches
         * any case.
         */
        val clearance = params
            .find { it.title.equals("Клиренс", true) }
            ?.value?.toIntOrNull()

        /**
         * Arguments follow the constructor order (length, height, clearance), not the order of the
         * lookups above.
         */
        return BodyParams(length, height, clearance)

    }
}
