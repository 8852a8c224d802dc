/*
 * Describes a nested configuration payload that Gson fills from JSON: two fields take their JSON
 * keys from @SerializedName, the others match by property name, and the nested classes group
 * notification texts and per-request settings split into auto and moto flags.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class AppInfo(
    @SerializedName("version_android")
    val version: String,
    @SerializedName("period_notify")
    val notificationDuration: Long,
    val notifications: Notifications?,
    val requests: Requests?,
    val icon: Int?,
) {

    data class Notifications(
        val start: Item?,
        val barriers: Item?
    ) {

        data class Item(
            val status: Boolean,
            val title: String,
            val text: String
        )

    }

    data class Requests(
        val catalog: Settings,
        val card: Settings
    ) {

        data class Settings(
            val auto: Types,
            val moto: Types,
            val title: String,
            val text: String,
            val btn: Button
        ) {

            data class Button(
                val accept: String,
                val cancel: String
            )

            /**
             * Only all is nullable among these flags, so readers must treat a null all as its own
             * case, separate from true and false.
             */
            data class Types(
                val new: Boolean,
                val asp: Boolean,
                val all: Boolean?
            )

        }

    }

}
