package app.model

import com.google.gson.annotations.SerializedName

/** A barrier (block post) the old API lists for the user (DeviceZennetix, zone lists). */
data class BlockPostUser(
    val name: String? = null,
    /** 0 service, 1 parking, 2 and 3 the other sites' routes. */
    @SerializedName("type_route") val typeRoute: Int = 0,
    val ip: String = "",
    /** The gate. */
    val code: String = "",
    /** The relay. */
    val rele: String = "",
    @SerializedName("zone_out") val zoneOut: String = "",
    @SerializedName("zone_in") val zoneIn: String = "",
    /** The barrier's number. */
    @SerializedName("num_route") val numRoute: Int = 0,
    val description: String? = null,
    /** "нет" when passing costs a pass. */
    val free: String? = null,
    /** "1" for a camera a service master can take a work order's photos with (photos.PhotoListFragment). */
    @SerializedName("tech_travel") val techTravel: String? = null,
    /** A vendor of the other cars (ApiRequests.loadTravelList): its id, logo and title. */
    val carid: String? = null,
    val logo: String? = null,
    val title: String? = null,
)
