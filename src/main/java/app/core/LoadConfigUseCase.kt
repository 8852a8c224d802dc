/*
 * Fetches the config after a 50 ms pause and saves it on success; an error response is only
 * logged, while thrown exceptions propagate through getOrThrow.
 */
package app.core

import android.util.Log
import kotlinx.coroutines.delay
import sid.sdk.global.network.models.NetworkResponse

suspend fun loadConfig(saver: SidConfigSaver) {
    runCatching {
        delay(50)
        when (val response = saver.apiService.fetchConfig()) {
            is NetworkResponse.Success -> saver.saveConfig(response.body)
            is NetworkResponse.Error -> Log.e("LoadConfigUseCase", response.errorMessage)
        }
    }.getOrThrow()
}
