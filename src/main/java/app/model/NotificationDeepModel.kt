/*
 * Holds a push notification for Gson, which fills id from the JSON key push_id.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class NotificationDeepModel(
    @field:SerializedName("push_id") var id: String?,
    var title: String,
    var body: String,
    var deeplink: String?,
    var openlink: String?,
)
