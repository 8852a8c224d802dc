/*
 * Serves the garage's ParkingApi by sending each call as one request of getNetworkSettings() and
 * returning the unwrapped body, or one field of it. The method names often differ from the
 * requests they send, so the request is the guide to what a method does. Photo and document
 * uploads share one private helper that differs only in the section name.
 */
package app.repository

import api.response.unwrapBody
import app.domain.ParkingApi
import app.vehicle.AddByVinVehicleBody
import app.vehicle.AddVehicleBody
import app.vehicle.ArchiveVehicle
import app.vehicle.DecodeStsBody
import app.vehicle.DecodeVinBody
import app.vehicle.DocumentDecodingResult
import app.vehicle.SaveImagesBody
import app.vehicle.VehicleConfirmationBody
import app.vehicle.VehicleFullInfo
import app.vehicle.VehicleInfo
import app.vehicle.Vehicles
import common.getNetworkSettings
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import ru.zennetix.data.network.BackendApi
import java.io.File

/**
 * The garage's data source: the main API's api/v2/transport calls and the photo uploads they take.
 */
class RemoteRepository : ParkingApi {
    /**
     * Loads the current vehicles list through getTransports.
     */
    override suspend fun setNotifications(enabled: Boolean): Vehicles = getNetworkSettings().getTransports().unwrapBody()

    override suspend fun loadAll(): List<ArchiveVehicle> = getNetworkSettings().getArchivedTransports().unwrapBody()

    override suspend fun fetchDetails(id: String): VehicleInfo = getNetworkSettings().getTransport(id).unwrapBody()

    suspend fun fetchFullInfo(id: String): VehicleFullInfo = getNetworkSettings().getTransportFull(id).unwrapBody()

    /**
     * Restores an archived vehicle by its id and returns the answer's string.
     */
    override suspend fun loadIcon(id: String): String =
        getNetworkSettings().restoreArchivedTransport(id).unwrapBody()

    override suspend fun requestCode(id: String): String =
        getNetworkSettings().deleteArchivedTransport(id).unwrapBody()

    /**
     * Asks the server to decode a VIN into document data.
     */
    override suspend fun checkStatus(vin: String): DocumentDecodingResult =
        getNetworkSettings().decodeVin(DecodeVinBody(vin)).unwrapBody()

    override suspend fun sendSms(image: String): DocumentDecodingResult =
        getNetworkSettings().decodeTransport(DecodeStsBody(image)).unwrapBody()

    /**
     * Adds a vehicle by its VIN with the given mileage; only the new vehicle's uid is returned.
     */
    override suspend fun fetchPage(vin: String, mileage: Int): String =
        getNetworkSettings().addVinToTransport(vin, AddByVinVehicleBody(mileage)).unwrapBody().uid

    override suspend fun updateStatus(id: String, mileage: Int): String =
        getNetworkSettings().addTransport(AddVehicleBody(id, mileage)).unwrapBody().uid

    /**
     * Replaces the vehicle's image list with the given photo strings and returns the updated
     * vehicle item.
     */
    override suspend fun uploadPhotos(id: String, photos: List<String>): Vehicles.Item =
        getNetworkSettings().updateTransportImage(id, SaveImagesBody(photos)).unwrapBody()

    override suspend fun confirmOwner(body: VehicleConfirmationBody): String =
        getNetworkSettings().findDoubleTransport(body).unwrapBody()

    /**
     * Uploads the certificate photo under the STS section; attachFile does the same under CARS.
     */
    override suspend fun saveDocument(file: String): String = upload(file, BackendApi.InventorySection.STS)

    override suspend fun attachFile(file: String): String = upload(file, BackendApi.InventorySection.CARS)

    /** Sends a picked photo to api/v1/upload under the section's name: the URL it is kept at. */
    private suspend fun upload(file: String, section: BackendApi.InventorySection): String {
        val image = File(file)
        // The whole file is sent as a part named image, always labelled image/jpeg whatever its
        // real format.
        val part = MultipartBody.Part.createFormData("image", image.name, image.asRequestBody("image/jpeg".toMediaTypeOrNull()))
        val response = getNetworkSettings()
            .uploadImage(part, MultipartBody.Part.createFormData("type", section.getValue())).unwrapBody()
        // A false status throws IllegalStateException before the URL is read, so a failed upload
        // never returns a URL.
        check(response.status)
        return response.url ?: throw NullPointerException("url is null")
    }

    /** The vehicle's card in the old API: its mileage among the rest. */
    suspend fun getCar(vin: String): app.model.CarFull = common.getNetworkApi().getCarByVin(ApiRequests.requireToken(), vin)

    /**
     * A process-wide slot, null until some caller stores a repository in it.
     */
    companion object {
        var instance: RemoteRepository? = null
    }
}
