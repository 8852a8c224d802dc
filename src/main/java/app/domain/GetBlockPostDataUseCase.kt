/*
 * Loads a screen's data or, when notifications are off and a dialog is available, returns that
 * dialog's title and text without loading anything else. Otherwise the region, the balance and the
 * full list are fetched concurrently and combined into one result.
 */
package app.domain

import app.common.IntentUtils
import app.repository.CachedServiceRepository
import app.repository.DataRepository
import app.repository.SessionRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetBlockPostDataUseCase {
    private val profileRepository = DataRepository.instance!!
    /**
     * Construction throws if SessionRepository was not initialised first.
     */
    private val drivewaysUseCase = SessionRepository.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it")
    private val regionsUseCase = GetRegionUseCase()

    private val driveways: DataSource = CachedServiceRepository.instance
        ?: CachedServiceRepository().also { CachedServiceRepository.instance = it }

    suspend fun getBlockPostData(): LoadResult = coroutineScope {
        val areNotificationsEnabled = IntentUtils.areNotificationsEnabled(profileRepository.app2)
        if (!areNotificationsEnabled) {
            val notificationDialog = profileRepository.fetchDialog()
            if (notificationDialog != null) {
                return@coroutineScope LoadResult.NotificationResult(notificationDialog.title, notificationDialog.text)
            }
        }

        // Inside coroutineScope, a failure in any request cancels the others and propagates to the
        // caller.
        val regionDeferred = async { regionsUseCase.getRegion(false) }
        val drivewaysDeferred = async { drivewaysUseCase.fetchBalance() }
        val blockPostListDeferred = async { driveways.fetchAll() }
        val region = regionDeferred.await()
        val drivewayList = drivewaysDeferred.await()
        val blockPostList = blockPostListDeferred.await()
        // A region matching no Region entry name gives null.
        LoadResult.DataResult(Region.entries.firstOrNull { it.name == region }, drivewayList, blockPostList)
    }
}
