package app.domain

import app.vehicle.ArchiveVehicle
import app.vehicle.DocumentDecodingResult
import app.vehicle.VehicleConfirmationBody
import app.vehicle.VehicleInfo
import app.vehicle.Vehicles

/**
 * The garage's data source (api/v2/transport): each call returns its data or throws, and callers
 * wrap it in executeWithRetry.
 */
interface ParkingApi {
    /** Adds the vehicle whose VIN was decoded: the new vehicle's id. */
    suspend fun fetchPage(vin: String, mileage: Int): String
    /** The archived vehicles. */
    suspend fun loadAll(): List<ArchiveVehicle>
    suspend fun fetchDetails(id: String): VehicleInfo
    /** Takes the vehicle out of the archive. */
    suspend fun loadIcon(id: String): String
    /** Puts the vehicle into the archive. */
    suspend fun requestCode(id: String): String
    suspend fun uploadPhotos(id: String, photos: List<String>): Vehicles.Item
    /** Uploads a registration document photo: its URL. */
    suspend fun saveDocument(file: String): String
    /** Adds the vehicle whose registration document was decoded: the new vehicle's id. */
    suspend fun updateStatus(id: String, mileage: Int): String
    /** The garage: the client's vehicles, cars and motorcycles. */
    suspend fun setNotifications(enabled: Boolean): Vehicles
    /** Decodes a VIN. */
    suspend fun checkStatus(vin: String): DocumentDecodingResult
    /** Decodes a registration document photo (its URL). */
    suspend fun sendSms(image: String): DocumentDecodingResult
    /** Asks the dealer to confirm the client as the owner of a vehicle another client holds: the answer to show. */
    suspend fun confirmOwner(body: VehicleConfirmationBody): String
    /** Uploads a vehicle photo: its URL. */
    suspend fun attachFile(file: String): String
}
