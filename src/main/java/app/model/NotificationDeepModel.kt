package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * id, deeplink and openlink are nullable, so any may be missing.
 */
data class NotificationDeepModel(
    @field:JsonName("push_id") var id: String?,
    var title: String,
    var body: String,
    var deeplink: String?,
    var openlink: String?,
)
