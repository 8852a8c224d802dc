/*
 * Holds one immutable snapshot of the profile-editing form: names, birth date, gender, region
 * choice, the two document image paths and a loading flag, plus at most one pending dialog and one
 * one-shot event. The view model replaces it with copies, and clears dialog and event back to null
 * once handled.
 */
package app.profile2

import androidx.compose.ui.text.input.TextFieldValue

data class EditProfileDataDialogUIState(
    val loading   : Boolean = false,
    val firstName : String = "",
    val lastName  : String = "",
    val surName   : String = "",
    val birthday  : TextFieldValue = TextFieldValue(),
    val gender    : String = "Мужчина",

    val selectedRegion: Int = -1,

    val regionList: List<String> = listOf(),

    val showModerationData: Boolean = true,

    val image1   : String? = null,
    val image2   : String? = null,

    val dialog   : DialogState? = null,
    val event    : UiEvent? = null
){
    val displayName by lazy {
        "${firstName} ${lastName}"
    }
    val title by lazy {
        // Both names empty make displayName a single space, which selects the fallback title;
        // "Anna" with an empty last name gives "Anna " and is shown as is.
        when (displayName){
            " " -> "Редактировать личность"
            else -> "$displayName"
        }
    }

    sealed interface DialogState {
        data class  Error(val text : String): DialogState
        data class  Message(val text : String = "Не выбрано изображение"): DialogState
        data object ImagePicker: DialogState
    }

    sealed interface UiEvent {
        data object Success  : UiEvent
        data object GoBack   : UiEvent
        data object PickImage: UiEvent
    }
}
