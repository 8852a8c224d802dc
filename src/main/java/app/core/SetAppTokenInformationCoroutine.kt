/*
 * Refreshes the cached app token by sending it with the device name, device version and optional
 * OIDC parameters, then updates the cache and reports an analytics event for the outcome. A
 * missing cached token stops early with a log entry and an IsEmpty event. The device name is built
 * once and kept in SidComposables.lastValue for later calls. Every response, success or error, is
 * logged at the end.
 */
package app.core

import android.os.Build
import java.util.Date
import java.util.Locale
import sid.sdk.app_token.data.models.requests.AppTokenRequest
import sid.sdk.app_token.domain.models.models.AppTokenModel
import sid.sdk.app_token.domain.models.network.AppTokenResponse
import sid.sdk.app_token.utils.events.AppTokenEventsInside
import sid.sdk.global.models.OIDCParams
import sid.sdk.global.network.models.NetworkResponse

suspend fun setAppTokenInformation(
    coordinator: ScreenDependencies,
    oidcParams: OIDCParams?
) {
    val analytics = coordinator.analytics
    val cache = coordinator.cache
    val currentToken = cache.load()
    val token = currentToken?.token
    if (token == null || currentToken == null) {
        ErrorParser.log(
            logLevel = 12,
            tag = "APP_TOKEN",
            value = "setAppTokenInformation - null"
        )
        analytics.send(AppTokenEventsInside.IsEmpty)
        return
    }

    val api = coordinator.network

    // With manufacturer acme and model One, the name is the capitalized manufacturer, a space,
    // then One; with model Acme One, the case-insensitive match means only the capitalized model
    // is used.
    val appString = SidComposables.lastValue ?: run {
        val catchExp = ""
        val manufacturer = try { Build.MANUFACTURER ?: catchExp } catch (e: Exception) { catchExp }
        val model = try { Build.MODEL ?: catchExp } catch (e: Exception) { catchExp }

        val value = if (model.lowercase(Locale.ROOT).contains(manufacturer.lowercase(Locale.ROOT))) {
            SidComposables.capitalize(model)
        } else {
            "${SidComposables.capitalize(manufacturer)} $model"
        }
        SidComposables.lastValue = value
        value
    }

    val deviceVersionVal = try { Build.VERSION.RELEASE } catch (e: Exception) { "" }
    // Falls back to the SDK level when no release name is reported
    val deviceVersion = try { deviceVersionVal ?: Build.VERSION.SDK_INT.toString() } catch (e: Exception) { "" }

    val requestBody = AppTokenRequest(
        appToken = token,
        deviceName = appString,
        deviceVersion = deviceVersion,
        oidcParams = oidcParams
    )

    val updateResult = api.client.requestAppToken(requestBody)
    when (updateResult) {
        is NetworkResponse.Success -> {
            val time = Date().time
            // A new token model is built only when code, state and token are all present; any
            // missing field gives null, and the update counts as unsuccessful.
            val updateToken = updateResult.body.data?.let { data ->
                val code = data.code ?: return@let null
                val state = data.state ?: return@let null
                val tokenValue = data.token ?: return@let null
                AppTokenModel(code, state, tokenValue, time, currentToken.typeAuth)
            }

            if (updateToken != null) {
                cache.save(updateToken)
                analytics.send(AppTokenEventsInside.WasUpdated)
            } else {
                analytics.send(AppTokenEventsInside.UpdateWasNotSuccessfully)
                val currentTime = Date().time
                // Keeps the old token but restamps its createTime with the current time.
                cache.save(currentToken.copy(createTime = currentTime))
            }
        }
        is NetworkResponse.Error -> {
            when (updateResult.code) {
                // Codes 400, 401 and 403 drop the cached token; 500 keeps it with a fresh
                // createTime; any other code only reports failure.
                400, 401, 403 -> {
                    cache.clear()
                    analytics.send(AppTokenEventsInside.IsNotValid)
                }
                500 -> {
                    analytics.send(AppTokenEventsInside.UpdateWasNotSuccessfully)
                    val time = Date().time
                    cache.save(currentToken.copy(createTime = time))
                }
                else -> {
                    analytics.send(AppTokenEventsInside.UpdateWasNotSuccessfully)
                }
            }
        }
    }
    logResult(updateResult)
}

private fun logResult(updateResult: NetworkResponse<AppTokenResponse>) {
    ErrorParser.log(
        12,
        "APP_TOKEN",
        "setAppTokenInformation updateResult - $updateResult, code - ${updateResult.code}"
    )
}
