package app.contact

import androidx.compose.ui.text.input.TextFieldValue
import app.common.RequestResult
import app.navhost.AuthViewModel
import app.navhost.BaseViewModel
import ru.zennetix.base.AnalyticsEvent

/** The company service request form: what the view model keeps and its screens read. */
data class ContactFormState(
    val isLoading: Boolean = false,
    val status: Status? = null,
    val organizationQuery: TextFieldValue = TextFieldValue(),
    val organizationNames: List<String> = emptyList(),
    val organizationDetails: String? = null,
    val measureUnit: String = "",
    val organizationBrand: List<String> = emptyList(),
    val comment: String = "",
    /** The contact person: name, phone (ten digits) and e-mail, each marked when it is wrong. */
    val name: String = "", val phone: String = "", val phoneError: Boolean = false,
    val email: String = "", val emailError: Boolean = false,
    val isEnabled: Boolean = false,
    val selectedOrganization: Brand? = null,
    val navigation: ContactFormNavigation? = null,
    val dialog: DialogState? = null,
) {
    /** The suggestions under the organization field, the car count and the chosen brands, as the screens name them. */
    val suggestions: List<String> get() = organizationNames
    val carCount: String get() = measureUnit
    val cars: List<String> get() = organizationBrand
    val isSubmitEnabled: Boolean get() = isEnabled

    sealed interface Status {
        data object Idle : Status
        data class Error(val text: String) : Status
    }

    sealed interface Brand {
        data object Default : Brand
    }

    sealed interface DialogState {
        data object Success : DialogState
        data class Error(val message: String) : DialogState
    }
}

typealias ServiceForLLCState = ContactFormState

/** Where the form goes: back, on after the request was sent, or to the brand list with the chosen brand ids. */
sealed interface ContactFormNavigation {
    data object Back : ContactFormNavigation
    data object Success : ContactFormNavigation
    data class Brands(val brand: String) : ContactFormNavigation
}

/** The organization dropdown's placement: the height it may take and whether it opens below the field. */
typealias OrganizationOptions = HeightModel
typealias DropdownPlacement = HeightModel

val HeightModel.isBelow: Boolean get() = above
val HeightModel.availableHeight: Int get() = height

/** The form's analytics keys. */
enum class SubjectType : AnalyticsEvent.Name { LLC }

object FormAction : AnalyticsEvent.Name {
    override val name: String = "FORM"

    enum class HasComment : AnalyticsEvent.Name { NO, YES }
}

object RequestSent : AnalyticsEvent.Name {
    override val name: String = "SENT"
}

/** The brand choice step of the form. */
object EmployeeParkingEffect : AnalyticsEvent.Name {
    override val name: String = "BRANDS"
}

data class SelectedBrandIds(val ids: List<String>) : AnalyticsEvent.Parameter {
    override val name: String = "BRAND_IDS"
}

fun AnalyticsEvent.Builder.create(): AnalyticsEvent = build()

fun <T> BaseViewModel.createEvent(event: T): T? = throttleEvent(event)

/** A request run through the view model's retry of unauthorized answers. */
suspend fun <T> AuthViewModel.withRetry(maxRetry: Int, block: suspend () -> T): RequestResult<T> =
    executeWithRetry(maxRetry, block)

/** The same for a request that already answers with a result. */
suspend fun <T> AuthViewModel.fetchWithRetry(maxRetry: Int, block: suspend () -> RequestResult<T>): RequestResult<T> =
    when (val result = executeWithRetry(maxRetry) { block() }) {
        is RequestResult.SuccessResult -> result.data
        is RequestResult.ErrorResult -> result
        RequestResult.EmptyResult -> RequestResult.EmptyResult
    }
