/*
 * Holds the whole state of a request form as one immutable value. It covers the organization input
 * and its suggestions, a type chosen from a list, the comment texts, attached files, contact
 * fields with their error flags, and whether the submit button is enabled. Loading, a one-shot
 * UiEvent and a dialog Event sit alongside, so whoever holds the state swaps in copies rather than
 * changing fields.
 */
package app.contact.form

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Состояние формы
 */
data class SpareRequestUIState(
    val loading: Boolean = false,
    val event: SpareRequestUIState.UiEvent? = null,

    val showData: Boolean = false,

    val organization: TextFieldValue = TextFieldValue(),
    val organizationSuggests: List<String> = listOf(),

    val organizationData: String? = null,

    val selectedType: Int = -1,
    val types: List<Type> = listOf(),

    val commentTitle: String = "Ваше предложение",
    val commentPlaceholder: String = "Напишите суть вашего предложения",
    val comment: String = "",

    val files: List<File> = listOf(),

    val name: String = "",

    val phone: String = "",
    val phoneError: Boolean = false,

    val email: String = "",
    val emailError: Boolean = false,

    val buttonEnabled: Boolean = false,

    val dialog: SpareRequestUIState.Event? = null,
) {
    /** The form's readers name the loading flag and the chosen type's index so. */
    val isLoading: Boolean get() = loading
    val selectedTypeIndex: Int get() = selectedType

    /** A one-shot step the screen takes: back, on, or the file picker (the action names below). */
    sealed interface UiEvent {
        data class Navigate(val actionName: String) : UiEvent
    }

    /**
     * An attached file is described only by its type string and its name, not by its contents.
     */
    data class File(
        val type: String,
        val name: String
    )

    sealed interface OrganizationKind {
        object KindA : SpareRequestUIState.OrganizationKind
        object KindB : SpareRequestUIState.OrganizationKind
        object KindC : SpareRequestUIState.OrganizationKind
    }

    /**
     * One entry of types. selectedType indexes into this list, and its default of -1 means nothing
     * is chosen, so readers must check the range before indexing.
     */
    data class Type(
        val text: String,
        val showDivider: Boolean
    )

    sealed interface Event {
        data class Message(val text: String) : SpareRequestUIState.Event
        object DismissEvent : SpareRequestUIState.Event
        /**
         * Unlike Message, it carries an AnnotatedString, so the dialog can show text with mixed
         * styles.
         */
        data class UploadErrorDialog(val annotatedString: AnnotatedString) : SpareRequestUIState.Event
    }
}
