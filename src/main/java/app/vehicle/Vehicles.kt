/*
 * Gson model of a vehicle list split into cars and moto, both using the same Item shape.
 */
package app.vehicle

import com.google.gson.annotations.SerializedName

data class Vehicles(
    var cars: List<Item>,
    var moto: List<Item>
){
    /**
     * The keys uid, slug, car_number and brand_img map to renamed properties. Only brandSlug and
     * brandLogo are nullable.
     */
    data class Item(
        @SerializedName("uid")
        var id: String,
        var vin: String,
        var brand: String,
        @SerializedName("slug")
        var brandSlug: String?,
        var model: String,
        @SerializedName("car_number")
        var number: String,
        @SerializedName("brand_img")
        var brandLogo: String?,
        var img: List<String>
    )
}
