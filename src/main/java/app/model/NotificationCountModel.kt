/*
 * Adds a nullable notification count to BaseResponse; count defaults to null.
 */
package app.model

import api.response.BaseResponse

data class NotificationCountModel(
    var count: Int? = null,
): BaseResponse()
