package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import sid.sdk.global.network.models.NetworkResponse
import sid.sdk.ui.models.root.ELKRootTypes

/**
 * Loads the ELK root payload for [screenId] and applies the outcome.
 *
 * Success path forwards the network body into [UpdateTextCoroutine.tryLoadElkRootData]; error path reports
 * [screenId] to the navigator; other response variants are ignored. [callback] runs afterwards in every case,
 * then any failure is rethrown.
 *
 * @param callback invoked after the load, whether it succeeded or failed.
 * @param completion invoked before the request starts.
 * @param loadElkRootData holder of the data source, the navigator and the root loader.
 * @param screenId target screen identifier; the root screen marker is requested as null.
 * @param types ELK root types passed to the root loader.
 */
internal tailrec suspend fun CoroutineScope.loadElkRoot(
    callback: suspend CoroutineScope.() -> Unit,
    completion: suspend CoroutineScope.() -> Unit,
    loadElkRootData: UpdateTextCoroutine,
    screenId: String?,
    types: ELKRootTypes,
) {
    // runCatching also catches CancellationException, so callback still runs on cancellation
    // before the rethrow.
    runCatching {
        completion(this)

        // Fixed 500 ms pause between completion and the request.
        delay(500)

        // The root marker is sent as null to request the root payload. On Error a null screenId is
        // reported as an empty string.
        when (val response = loadElkRootData.settings.fetchRootElkData(screenId.takeIf {
            it != "!ITS_ELK_ROOT_SCREEN!"
        })) {
            is NetworkResponse.Error -> loadElkRootData.navigator.update(screenId.orEmpty(), true)

            is NetworkResponse.Success -> loadElkRootData.tryLoadElkRootData(screenId, response.body, types)

            else -> {}
        }
    }.also {
        // Runs on success and failure alike, before getOrThrow rethrows any caught exception.
        callback.invoke(this)
    }.getOrThrow()
}
