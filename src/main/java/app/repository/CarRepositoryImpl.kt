package app.repository

import common.getNetworkApi
import app.domain.ManagerApi
import app.model.ApiResponse
import app.model.BrandModel
import app.model.CarModel
import app.model.NextOrder
import app.model.UpcomingTestDrive
import handling.handleBaseResponse

class CarRepositoryImpl: ManagerApi {
    private val cache = CachedValue<List<NextOrder>>()

    /**
     * Makes no network call. It returns the list from the last fetchManager only while
     * ApiRequests.token is unchanged and non-empty. Otherwise it returns null and drops the cache.
     */
    override fun fetchBrands(): List<NextOrder> {
        return cache.get(ApiRequests.token).orEmpty()
    }

    override suspend fun fetchManager(): List<NextOrder> {
        return getNetworkApi()
            .getTestDriveNext(ApiRequests.requireToken()).let {
                // Stored under the current token, so a null or blank token caches nothing.
                cache.set(it, ApiRequests.token)
                it
            }
    }

    /** The models of a brand that can be test-driven (a car of each, by its VIN). */
    override suspend fun fetchStatus(modelCode: String): List<CarModel> =
        getNetworkApi().getTestDriveModels(ApiRequests.requireToken(), marka = modelCode)

    override suspend fun fetchDocument(carModelId: String): UpcomingTestDrive =
        getNetworkApi().getTestDriveNextDetail(ApiRequests.requireToken(), doc = carModelId)
            .also { handleBaseResponse(it) }

    /** Books a test drive of the model: its brand, the car (VIN), the date and the time. */
    override suspend fun submitDocument(requestInfo: String, modelGenId: String, modelId: String, date: String, time: String): ApiResponse =
        getNetworkApi().createTestDrive(ApiRequests.requireToken(), marka = requestInfo, model = modelGenId, car = modelId, date = date, time = time, note = "")
            .also { handleBaseResponse(it) }

    /** The brands that offer test drives. */
    override suspend fun fetchFeed(): List<BrandModel> = getNetworkApi().getTestDriveMarks(ApiRequests.requireToken())

    /** The reason is always sent empty. */
    override suspend fun deleteDocument(testDriveId: String): ApiResponse =
        getNetworkApi().deleteTestDrive(ApiRequests.requireToken(), doc = testDriveId, note = "").also { handleBaseResponse(it) }

    override suspend fun updateDocument(testDriveId: String, modelId: String, date: String, time: String): ApiResponse =
        getNetworkApi().editTestDrive(ApiRequests.requireToken(), car = modelId, doc = testDriveId, date = date, time = time, note = "")
            .also { handleBaseResponse(it) }

    /** The names the booking's date step calls these by. */
    suspend fun getModels(brand: String): List<CarModel> = fetchStatus(brand)

    suspend fun createTestDrive(model: String, brand: String, loading: String, date: String, time: String) =
        submitDocument(brand, model, loading, date, time)

    suspend fun updateTestDrive(id: String, loading: String, date: String, time: String) = updateDocument(id, loading, date, time)

    companion object {
        var instance: CarRepositoryImpl? = null
    }
}
