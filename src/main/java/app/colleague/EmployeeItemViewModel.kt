/*
 * Loads one colleague's record by the route id and turns it into the screen state that the UI
 * observes through uistate. load fetches the record through the repository, stores it in
 * employeeId and passes it to showEmployee, which builds the header, the rating row, the info
 * sections and the formatted contacts. Click handlers read that stored record, so they do nothing
 * until a load has succeeded, and they publish one-shot events, wrapped by throttleEvent, in the
 * state's event field. Rating, sharing and saving are handed to continuation objects that reach
 * back into this class through the internal accessors near the end.
 */
package app.colleague

import app.common.Contact
import app.common.RequestResult
import app.common.execute
import app.common.nullIfBlank
import app.domain.AgentRepository
import app.ui3.formatRating
import app.model.DayItem
import app.navhost.BaseViewModel
import app.repository.EmployeeRepositoryImpl
import app.ui3.statusColor
import app.ui3.EmployeeHeaderModel
import app.ui3.EmployeeInfoBlockModel
import app.ui3.EmployeeRatingRowModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import employee.EmployeeItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

class EmployeeItemViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    /**
     * Every change goes through update with copy, so any field a handler does not name keeps its
     * current value.
     */
    private val uiState1 = MutableStateFlow(EmployeeItemUiState())
    val uistate: StateFlow<EmployeeItemUiState> = uiState1.asStateFlow()
    internal val buildVCard: AgentRepository = EmployeeRepositoryImpl.requireInstance()
    /**
     * The record id is read once from the navigation route, and every load and reload asks for
     * this same id.
     */
    private val employee: Int = savedStateHandle.toRoute<EmployeeItem>().id
    /**
     * Despite its name, this holds the whole record from the last successful load and is null
     * until then; the favorite, rating, share, save and contact handlers all return early while it
     * is null.
     */
    private var employeeId: DayItem? = null
    /**
     * Read by onReviewDialogClick when it builds the Rate event; nothing in this class assigns it.
     */
    internal var rating: Float = 0f

    /**
     * Birthdays arrive as year-month-day text, and this parser feeds displayDateFormat, which
     * renders the day and the month name in Russian.
     */
    private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val displayDateFormat = SimpleDateFormat("d MMMM", Locale("RU"))

    init {
        load()
    }

    /**
     * Builds the shareable contact from the record: the stored phone digits get a "+7" prefix, a
     * blank extension or email becomes null, and a link is added only for the departments in
     * vcardDepartments.
     */
    fun buildContact(item: DayItem): Contact {
        val name = "${item.firstName} ${item.lastName}"
        val phone = item.phone?.let { "+7$it" }
        val extension = item.extension.nullIfBlank()
        // Shared office number, with the employee's extension dialled after a pause
        val workPhone = "+70001112233" + (if (extension != null) ",$extension" else "")
        val email = item.email.nullIfBlank()
        val department = item.department.lowercase()
        // Lowercasing first lets a department written in any case match the lowercase entries of
        // vcardDepartments, and any other department gets a null link.
        val url = if (vcardDepartments.contains(department)) "https://company.example/vcard/${item.id}" else null
        return Contact(name, item.organization, item.position, phone, workPhone, email, url)
    }

    /**
     * Clears only the pending event and leaves data, loading and dialog as they are, so it does
     * not fetch again.
     */
    override fun refresh() {
        uiState1.update { it.copy(event = null) }
    }

    /**
     * Closes any dialog, and when the closed one was the load error it also sends NavigateBack, so
     * a failed load leaves the screen instead of showing an empty card.
     */
    fun onSchedule() {
        uiState1.update {
            it.copy(
                dialog = null,
                event = if (it.dialog is EmployeeItemUiState.Dialog.Error) {
                    throttleEvent(EmployeeItemUiState.Event.NavigateBack)
                } else null
            )
        }
    }

    fun load() {
        // Clearing the dialog before the request means a retry hides the previous error while it
        // runs.
        uiState1.update { it.copy(loading = true, dialog = null) }
        viewModelScope.launch {
            val email = execute {
                buildVCard.getEmployee(employee, refresh = true)
            }
            when (email) {
                is RequestResult.EmptyResult -> {}

                is RequestResult.ErrorResult -> uiState1.update {
                    it.copy(
                        loading = false,
                        dialog = EmployeeItemUiState.Dialog.Error(email.text)
                    )
                }

                is RequestResult.SuccessResult -> {
                    val stringHelper = email.data
                    // Stored before showEmployee runs, so the manager check inside it compares
                    // against this record and not against an older one.
                    employeeId = stringHelper
                    showEmployee(stringHelper)
                }
            }
        }
    }

    /**
     * Takes the record as it was at the click, and favoriteState != 1 gives the requested state: a
     * current 1 asks to unset, while 0 or any other value asks to set.
     */
    fun onFavoriteClick(employee: DayItem) {
        viewModelScope.launch {
            val day = execute {
                buildVCard.setFavorite(employee.key, employee.favoriteState != 1)
            }
            when (day) {
                is RequestResult.EmptyResult -> {}

                // Restore the favorite state shown before the click
                is RequestResult.ErrorResult -> uiState1.update {
                    it.copy(
                        loading = false,
                        data = it.data?.let { data ->
                            data.copy(
                                ratingRowModel = data.ratingRowModel.copy(
                                    favorite = employee.favoriteState == 1
                                )
                            )
                        },
                        dialog = EmployeeItemUiState.Dialog.Message(day.text)
                    )
                }

                is RequestResult.SuccessResult -> {
                    // A success reloads the whole record, so the row shows the state the
                    // repository now returns rather than a guessed one.
                    load()
                }
            }
        }
    }

    private fun showEmployee(item: DayItem) {
        // Status code: 0 - absent, 1 - at work, otherwise the status comment is shown
        val statusText = when (item.status.toIntOrNull() ?: 0) {
            0 -> "нет на месте"
            1 -> "на работе"
            else -> item.statusComment?.nullIfBlank()?.let { comment ->
                if (!item.returnTo.isNullOrBlank()) "$comment до ${item.returnTo}"
                else comment
            }?.lowercase()
        }
        // Any parse or format failure, including parse returning null, ends in null, and the
        // birthday row is then left out.
        val birthdayDisplay = item.birthday?.let { birthday ->
            try {
                displayDateFormat.format(
                    isoDateFormat.parse(birthday) ?: throw UnsupportedOperationException()
                )
            } catch (_: Exception) {
                null
            }
        }
        // The first block always exists with an organization row, empty text when that is null;
        // department, manager and schedule rows appear only when present, and a second block is
        // added only when tenure or birthday exists.
        val sections = buildList {
            add(
                EmployeeInfoBlockModel(
                    ArrayList(listOf(
                        EmployeeInfoBlockModel.Item(
                            title = "Организация", value = item.organization.orEmpty()
                        )
                    ) + listOfNotNull(
                        item.department.nullIfBlank()?.let { department ->
                            EmployeeInfoBlockModel.Item(
                                title = "Подразделение",
                                value = department,
                                payload = EmployeeItemUiState.Event.NavigateToEmployees(department)
                            )
                        },
                        item.employee?.nullIfBlank()?.let { managerName ->
                            val managerId = item.employeeId
                            val liveData =
                                if (managerId != null && managerId.toString() != employeeId?.id)
                                    EmployeeItemUiState.Event.NavigateToDirector(managerId)
                                else 1
                            EmployeeInfoBlockModel.Item(
                                title = "Руководитель", value = managerName, payload = liveData
                            )
                        },
                        (item.schedule ?: item.eventId)?.let {
                            EmployeeInfoBlockModel.Item(
                                title = "График работы",
                                value = item.schedule ?: "",
                                prefix = item.eventId ?: ""
                            )
                        }))
                )
            )
            val personalItems = listOfNotNull(
                item.tenure?.nullIfBlank()?.let { companyName ->
                    EmployeeInfoBlockModel.Item(
                        title = "В компании", value = companyName
                    )
                },
                birthdayDisplay?.lowercase()?.nullIfBlank()?.let {
                    EmployeeInfoBlockModel.Item(title = "День рождения", value = it)
                }
            )
            if (personalItems.isNotEmpty()) {
                add(
                    EmployeeInfoBlockModel(ArrayList(personalItems))
                )
            }
        }
        uiState1.update {
            it.copy(
                loading = false,
                data = EmployeeItemUiState.Data(
                    headerModel = EmployeeHeaderModel(
                        image = item.photo?.let { photo -> EmployeeHeaderModel.Image(photo) },
                        name = "${item.firstName} ${item.lastName}",
                        status = EmployeeHeaderModel.Status(
                            statusText,
                            statusColor(item.status, item.statusComment)
                        ),
                        job = item.position
                    ),
                    ratingRowModel = EmployeeRatingRowModel(
                        rating = formatRating(item.rating),
                        favorite = item.favoriteState == 1,
                        filledRatingIcon = item.rating > 0f
                    ),
                    info = sections,
                    workPhone = item.extension.nullIfBlank(),
                    personalPhone = item.phone?.nullIfBlank()?.let { phoneDigits ->
                        // Formats the digits as "+7 (XXX) XXX-XX-XX"
                        buildString {
                            append("+7 (")
                            // Ten digits "9161234567" become "+7 (916) 123-45-67": ") " follows
                            // index 2 and "-" follows indexes 5 and 7; extra digits are appended
                            // without separators, and a shorter number stops partway through the
                            // format.
                            phoneDigits.forEachIndexed { index, char ->
                                append(char)
                                when (index) {
                                    2 -> append(") ")
                                    5, 7 -> append("-")
                                }
                            }
                        }
                    },
                    email = item.email.nullIfBlank(),
                    showShareButtons = item.email.nullIfBlank() != null ||
                        item.phone?.nullIfBlank() != null ||
                        item.extension.nullIfBlank() != null,
                    showBirthdayButton = item.isMarked == true
                )
            )
        }
    }

    /**
     * Unlike onSchedule, this only closes the dialog and never navigates.
     */
    fun dismissDialog() = uiState1.update { it.copy(dialog = null) }

    fun onBackClick() = uiState1.update { it.copy(event = throttleEvent(EmployeeItemUiState.Event.NavigateBack)) }

    fun onFavoriteClick() {
        employeeId?.let(::onFavoriteClick)
    }

    /** The continuations' names for the state, the repository and the contact. */
    internal val stateFlow get() = uiState1
    internal val repository get() = buildVCard
    internal fun buildVCard(item: DayItem) = buildContact(item)
    val uiState get() = uistate
    fun <T> wrapEvent(event: T) = throttleEvent(event)

    /** Opens the rating, or first asks whether to replace a rating already given (RatingClickContinuation). */
    fun onRatingClick() {
        // Returns without any state change before the first successful load.
        val item = employeeId ?: return
        uiState1.update { it.copy(loading = true) }
        viewModelScope.launch(block = RatingClickContinuation(item, this))
    }

    /** After "replace the rating?" was answered yes. */
    fun onReviewDialogClick() {
        val item = employeeId ?: return
        // Clears the replace question and emits Rate with the stored record and the current rating
        // value.
        uiState1.update { it.copy(dialog = null, event = EmployeeItemUiState.Event.Rate(item, rating)) }
    }

    /** Shares the colleague's vCard, with the photo, as a file (ShareClickContinuation). */
    fun onShareClick() {
        val item = employeeId ?: return
        uiState1.update { it.copy(loading = true) }
        viewModelScope.launch(block = ShareClickContinuation(item, this))
    }

    /** The vCard, with the colleague's photo, as a save event (ContactSaveContinuation). */
    fun onSaveContactClick() {
        val item = employeeId ?: return
        // Unlike onShareClick, this does not set loading before launching.
        viewModelScope.launch(block = ContactSaveContinuation(item, this))
    }

    /**
     * Each contact handler builds its event from the stored record; a blank extension, phone or
     * email yields null, so nothing is emitted.
     */
    fun onWorkPhoneClick() = event { item -> item.extension.nullIfBlank()?.let(EmployeeItemUiState.Event::CallWorkPhone) }

    /**
     * The stored digits get a "+7" prefix here, the same as in buildContact.
     */
    fun onPersonalPhoneClick() = event { item -> item.phone.nullIfBlank()?.let { EmployeeItemUiState.Event.CallPhone("+7$it") } }

    fun onWhatsAppClick() = event { item -> item.phone.nullIfBlank()?.let { EmployeeItemUiState.Event.OpenWhatsApp("+7$it") } }

    fun onEmailClick() = event { item -> item.email.nullIfBlank()?.let(EmployeeItemUiState.Event::SendEmail) }

    /**
     * The record id is converted to Long, and a missing phone is passed as an empty string.
     */
    fun onBirthdayClick() = event { item -> EmployeeItemUiState.Event.NavigateToBirthday(item.id.toLong(), item.phone.orEmpty()) }

    /** An info row with a payload: the manager's card or the colleagues of the department. */
    fun onInfoClick(row: EmployeeInfoBlockModel.Item) {
        // Rows whose payload is not an Event, such as a manager row that points at this same
        // person, are ignored.
        val event = row.payload as? EmployeeItemUiState.Event ?: return
        uiState1.update { it.copy(event = throttleEvent(event)) }
    }

    /**
     * Emits nothing when no record is loaded yet or when the builder returns null.
     */
    private fun event(build: (DayItem) -> EmployeeItemUiState.Event?) {
        val event = employeeId?.let(build) ?: return
        uiState1.update { it.copy(event = throttleEvent(event)) }
    }

    companion object {
        /**
         * buildContact compares these entries against the lowercased department, so each one must
         * stay lowercase to match.
         */
        val vcardDepartments = listOf(
            "отдел продаж автомобилей с пробегом",
            "группа выездного выкупа",
            "отдел выкупа автомобилей с пробегом",
            "группа кредитования и страхования автомобилей с пробегом",
            "группа по привлечению клиентов на выкуп"
        )
    }
}
