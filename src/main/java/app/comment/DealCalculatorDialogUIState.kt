/*
 * Immutable screen state of the comment dialog, replaced through copy inside
 * MutableStateFlow.update. event holds pending navigation that refresh clears. dialog holds a
 * message whose navigateBack flag tells dismissDialog whether to leave the screen.
 */
package app.comment

import ru.zennetix.R
import app.deal.row.FooterModel
import app.ui3.EmployeeModel

data class DealCalculatorDialogUIState(
    val loading: Boolean = false,
    val icon: Int = R.drawable.img_profile_face_point,
    val data: Data? = null,
    val comment: String = "",
    val buttonTitle: String = "Подтвердить",
    val event: DialogEvent? = null,
    val dialog: DialogMessage? = null
) {
    sealed interface DialogEvent {
        data object NavigateBack : DialogEvent
        data object NavigateNext : DialogEvent
    }

    sealed interface DialogMessage {
        data class Message(val text: String, val navigateBack: Boolean) : DialogMessage
    }

    data class Data(
        val number: String,
        val date: String,
        val employee: EmployeeModel,
        val car: Car,
        val footer: FooterModel?
    ) {
        data class Car(
            val title: String,
            val type: String,
            val vin: String,
            val vinSuffix: String
        )
    }
}
