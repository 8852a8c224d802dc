/*
 * Holds the immutable state of a manager details screen: a loading flag, optional loaded content,
 * an optional dialog, an optional event and a reload flag. Data carries the header, rating-row and
 * info-block models plus contact fields and button flags, Event lists action and navigation
 * requests, and Dialog lists dialog kinds.
 */
package app.contact2

import app.common.Contact
import app.ui3.EmployeeHeaderModel
import app.ui3.EmployeeInfoBlockModel
import app.ui3.EmployeeRatingRowModel
import java.io.File

/**
 * With all defaults this is an idle state with no content, dialog or event.
 */
data class ManagerItemUIState(
    val loading: Boolean = false,
    val data: Data? = null,
    val dialog: Dialog? = null,
    val event: Event? = null,
    val needReload: Boolean = false,
) {

    /**
     * The phone, email and share flag have defaults, but showServiceButton and showCallbackButton
     * must always be passed.
     */
    data class Data(
        val headerModel: EmployeeHeaderModel,
        val ratingRowModel: EmployeeRatingRowModel,
        val info: List<EmployeeInfoBlockModel>,
        val workPhone: String? = null,
        val email: String? = null,
        val showShareButtons: Boolean = false,
        val showServiceButton: Boolean,
        val showCallbackButton: Boolean,
    )

    sealed interface Event {
        data class NavigateToManager(
            val id: String,
        ) : Event

        data class Rate(
            val id: String,
            val rating: Float = 0F,
        ) : Event

        data class SendMessage(
            val manager: String,
        ) : Event

        data class Service(
            val manager: String,
        ) : Event

        data object NavigateToLoginWarning : Event

        data object NotWorkMessage : Event

        data class NavigateBack(val needUpdate: Boolean = false) : Event

        data class CallWorkPhone(val extension: String) : Event

        /**
         * The number may be omitted, leaving it null.
         */
        data class CallPhone(val number: String? = null) : Event

        data class SendEmail(val email: String) : Event

        data class OpenGallery(val images: Array<String>, val index: Int = 0) : Event {
            // Arrays are compared by content, not by reference
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // This check rejects null and other classes before the cast below.
                if (javaClass != other?.javaClass) return false
                other as OpenGallery
                if (!images.contentEquals(other.images)) return false
                return index == other.index
            }

            /**
             * This agrees with equals, so instances with equal array contents and the same index
             * always hash alike.
             */
            override fun hashCode(): Int = images.contentHashCode() * 31 + index
        }

        data class Share(val file: File) : Event

        data class Save(val contact: Contact) : Event
    }

    sealed interface Dialog {
        data class Message(val text: String) : Dialog
        data class Error(val text: String) : Dialog

        data object Rating : Dialog
        data object Callback : Dialog
    }
}
