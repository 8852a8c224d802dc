/*
 * Trades the locally stored app token for an access token and wraps the result in an App2SdkModel.
 * exchangeToken reads the stored resource first, then sends its token with the device name and
 * version. It returns null when nothing is stored, the call fails or no access token comes back.
 */
package app.core

import sid.sdk.app_token.data.models.requests.ExchangeTokenRequest
import sid.sdk.app_token.domain.models.models.App2SdkModel
import sid.sdk.app_token.domain.models.network.ExchangeTokenResponse
import sid.sdk.global.network.models.NetworkResponse

class AppTokenExchanger(
    private val localSource: TokenLocalSource,
    private val remoteApi: ModelSource,
    repository: Repository,
    private val listener: SettingsStore
) {
    suspend fun exchangeToken(deviceVersion: String, deviceName: String): App2SdkModel? {
        val resource = localSource.load() ?: return null
        val requestBody = ExchangeTokenRequest(
            appToken = resource.token,
            deviceName = deviceName,
            deviceVersion = deviceVersion
        )

        return when (val response = remoteApi.client.exchangeToken(requestBody)) {
            is NetworkResponse.Success -> {
                val accessToken = response.body.accessToken
                if (accessToken != null) {
                    val currentToken = listener.textFlow.value.text
                    // HashCombiner converts the current text from the settings store, and the
                    // access token is appended as a token query parameter; createTime and typeAuth
                    // are copied from the stored resource.
                    val newToken = "${HashCombiner.hexToString(currentToken)}?token=$accessToken"
                    App2SdkModel(
                        token = newToken,
                        createTime = resource.createTime,
                        typeAuth = resource.typeAuth
                    )
                } else {
                    null
                }
            }
            is NetworkResponse.Error -> null
        }
    }
}
