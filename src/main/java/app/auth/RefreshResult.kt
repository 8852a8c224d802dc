/*
 * Token refresh outcome with nullable new tokens and a nullable error.
 */
package app.auth

import androidx.annotation.Keep
import api.response.AppBaseResponse

@Keep
data class RefreshResult(var data: BaseCodeAuthResult?, var error: AppBaseResponse.Error?)
