/*
 * Opens a partner link either directly or with an access token exchanged for the stored app token.
 * Several cases fall back to callback.openLink with the unchanged link info: the fallback flag is
 * set, no token is stored, clientId is null, the success body has no access token, or the response
 * is an error. Only on a full success is a LinkModel built and given to linkHandler.setWebLink.
 */
package app.core

import android.net.Uri
import sid.sdk.app_token.data.models.requests.ExchangeTokenRequest
import sid.sdk.global.models.LinkInformation
import sid.sdk.global.network.models.NetworkResponse

internal class ExchangeTokenAndOpenLink(
    private val shouldFallBack: Boolean,
    private val callback: LinkOpener,
    private val linkInfo: LinkInformation,
) {
    suspend operator fun invoke() {
        if (shouldFallBack) {
            callback.openLink(linkInfo)
        } else {
            val model = callback.linkRepository.loadAppToken()
            if (model == null) {
                callback.openLink(linkInfo)
            } else {
                val clientId = linkInfo.clientId
                if (clientId == null) {
                    callback.openLink(linkInfo)
                } else {
                    val request = ExchangeTokenRequest(model.token, linkInfo.webLink, clientId)
                    when (val response = callback.configStore.api.exchangeToken(request)) {
                        is NetworkResponse.Success -> {
                            val accessToken = response.body.accessToken
                            if (accessToken == null) {
                                callback.openLink(linkInfo)
                            } else {
                                val oidcStand = callback.analyticsTracker.oidcStand.value

                                // Adds two query parameters to webLink. The first has its name and
                                // value both produced by hexToString, with the value taken from
                                // the oidcStand code. The second is "token" with the access token.
                                val urlWithToken = Uri.parse(linkInfo.webLink)
                                    .buildUpon()
                                    .appendQueryParameter("63324a6c636b6c6b556d566b61584a6c5933513d".hexToString(), oidcStand.code.hexToString())
                                    .appendQueryParameter("token", accessToken)
                                    .build()
                                    .toString()

                                val defaultOpenIn = callback.settingsStore.currentSettings().ssoOpenIn
                                // The browser choice is resolved in order: the link's own openIn,
                                // then the type from settings' ssoOpenIn, then
                                // BrowserTypes.Default.
                                val defaultType = if (defaultOpenIn == null) BrowserTypes.Default else browserTypeOf(defaultOpenIn.type)
                                val openIn = linkInfo.openIn

                                // clientId is known to be non-null here, because the null case
                                // opened the link earlier.
                                val link = LinkModel(
                                    link = urlWithToken,
                                    partnerName = linkInfo.clientId,
                                    partnerColor = linkInfo.partnerColorInt,
                                    ssoOpenIn = if (openIn != null) browserTypeOf(openIn) else defaultType,
                                )
                                callback.linkHandler.setWebLink(link)
                            }
                        }

                        is NetworkResponse.Error -> {
                            // Every error response, whatever its code, falls back to opening the
                            // original link.
                            callback.openLink(linkInfo)
                        }
                    }
                }
            }
        }

    }
}
