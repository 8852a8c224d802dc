package app.repository

import action.ActionHandler
import common.getNetworkApi
import app.domain.ManagerApi
import model.ApiResponse
import model.BasicTestDrive
import app.model.NextOrder
import model.TestDriveFeed
import app.model.UpcomingTestDrive

class CarRepositoryImpl: ManagerApi {
    private val cache = CachedValue<List<NextOrder>>()

    /**
     * Makes no network call. It returns the list from the last fetchManager only while
     * ApiRequests.token is unchanged and non-empty. Otherwise it returns null and drops the cache.
     */
    override fun fetchBrands(): List<NextOrder>? {
        return cache.get(ApiRequests.token)
    }

    override suspend fun fetchManager(): List<NextOrder> {
        return getNetworkApi()
            .getTestDriveNext(ApiRequests.requireToken()).let {
                // Stored under the current token, so a null or blank token caches nothing.
                cache.set(it, ApiRequests.token)
                it
            }
    }

    /**
     * Unlike fetchDocument, the response is returned without ActionHandler.check, so the caller
     * must inspect it.
     */
    override suspend fun fetchStatus(carBrandId: String): ApiResponse<UpcomingTestDrive> =
        getNetworkApi()
            .getTestDriveModels(token = ApiRequests.token?: throw NullPointerException("token is null"), brand_id = carBrandId)

    override suspend fun fetchDocument(carModelId: String): UpcomingTestDrive =
        getNetworkApi()
            .getTestDriveNextDetail(token = ApiRequests.requireToken(), uid = carModelId)
            .also { ActionHandler.check(it) }

    /**
     * The response goes through ActionHandler.check first, and a null response body then throws
     * IllegalStateException.
     */
    override suspend fun submitDocument(requestInfo: String, modelGenId: String, modelId: String, date: String, time: String): BasicTestDrive =
        getNetworkApi()
            .createTestDrive(
                token = ApiRequests.token?: throw NullPointerException("token is null"),
                requestInfo = requestInfo,
                modelGenId = modelGenId,
                modelId = modelId,
                date = date,
                time = time,
                source = null,
            ).also { ActionHandler.check(it) }
            .let { checkNotNull(it.response) }

    /**
     * Returned unchecked, like fetchStatus.
     */
    override suspend fun fetchFeed(): ApiResponse<TestDriveFeed> =
        getNetworkApi()
            .getTestDriveMarks(
                token = ApiRequests.token?: throw NullPointerException("token is null"),
            )

    /**
     * The reason is always sent empty. The result is discarded, but a null response still throws.
     */
    override suspend fun deleteDocument(testDriveId: String) {
        getNetworkApi()
            .deleteTestDrive(
                token = ApiRequests.requireToken(),
                testDriveId = testDriveId,
                reason = "",
            ).also { ActionHandler.check(it) }
            .let { checkNotNull(it.response) }
    }

    override suspend fun updateDocument(testDriveId: String, modelId: String, date: String, time: String): BasicTestDrive =
        getNetworkApi()
            .editTestDrive(
                token = ApiRequests.token?: throw NullPointerException("token is null"),
                testDriveId = testDriveId,
                modelId = modelId,
                date = date,
                time = time,
                tradeIn = null,
            ).also { ActionHandler.check(it) }
            .let { checkNotNull(it.response) }

    companion object {
        var instance: CarRepositoryImpl? = null
    }
}
