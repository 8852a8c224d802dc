/*
 * Describes the state of a single employee screen: a loading flag, the loaded employee data, at
 * most one dialog and at most one pending event, each nullable. Dialog and Event are sealed, so a
 * `when` over them can cover every variant without an else branch.
 */
package app.colleague

import app.common.Contact
import app.model.DayItem
import app.ui3.EmployeeHeaderModel
import app.ui3.EmployeeInfoBlockModel
import app.ui3.EmployeeRatingRowModel
import java.io.File

/**
 * Every property has a default, so `EmployeeItemUiState()` is a non-loading state with no data,
 * dialog or event.
 */
data class EmployeeItemUiState (
    val loading: Boolean = false,
    val data: Data? = null,
    val dialog: Dialog? = null,
    val event: Event? = null,
) {

    data class Data (
        val headerModel: EmployeeHeaderModel,
        val ratingRowModel: EmployeeRatingRowModel,
        val info: List<EmployeeInfoBlockModel>,
        val workPhone: String?,
        val personalPhone: String?,
        val email: String?,
        val showShareButtons: Boolean,
        val showBirthdayButton: Boolean,
    )

    sealed interface Dialog {
        data class Error(val text: String) : Dialog
        data class Message(val text: String) : Dialog
        data object Rating : Dialog
    }

    sealed interface Event {
        data object NavigateBack : Event
        data class NavigateToEmployees(val query: String) : Event
        data class NavigateToBirthday(val id: Long, val phone: String) : Event
        data class NavigateToDirector(val id: Int) : Event
        data object NotWorkMessage : Event
        /**
         * Arrays compare by reference, so this plain class overrides equals and compares contents:
         * two instances built from separate `arrayOf("a")` arrays are equal.
         */
        class OpenGallery(val images: Array<String>) : Event {

            override fun equals(other: Any?) =
                this === other || other is OpenGallery && images.contentEquals(other.images)

            /**
             * Uses the array contents, so equal instances always hash alike.
             */
            override fun hashCode() = images.contentHashCode()
            /**
             * Prints the image strings instead of the array's identity hash.
             */
            override fun toString() = "OpenGallery(images=${images.contentToString()})"
        }

        data class Rate(val employee: DayItem, val rating: Float) : Event
        data class OpenWhatsApp(val phone: String) : Event
        data class SendEmail(val email: String): Event
        data class Share(val file: File): Event
        data class Save(val contact: Contact): Event
        data class CallPhone(val number: String): Event
        data class CallWorkPhone(val extension: String): Event
    }
}
