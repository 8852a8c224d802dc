/*
 * Picks the first usable link from a Click in priority order: SSO web link, valid deeplink,
 * browser URL passing both URL and deeplink checks, then native URL. A null or blank pick becomes
 * "Empty Click".
 */
package sid.sdk.ui.utils.extensions

import android.webkit.URLUtil
import app.core.DeeplinkValidator
import sid.sdk.ui.models.root.Click

/**
 * Пытается найти некий url, который будет работать для текущей реализации
 */
internal fun Click?.tryGetLink(): String {
    return when {
        this == null -> "Empty Click"
        // A blank SSO link ends in the placeholder, and lower-priority links are not tried.
        this.sso != null -> this.sso.webLink
        this.deeplinkUrl != null && DeeplinkValidator.isValid(this.deeplinkUrl) -> {
            this.deeplinkUrl
        }
        !this.browserUrl.isNullOrBlank()
                && URLUtil.isValidUrl(this.browserUrl)
                && DeeplinkValidator.isValid(this.browserUrl) -> {
            this.browserUrl
        }
        this.nativeUrl != null -> {
            this.nativeUrl
        }
        else -> null
    }.takeUnless { it.isNullOrBlank() } ?: "Empty Click"
}
