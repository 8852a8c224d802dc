/*
 * Backs the manager card screen: on creation it logs an analytics event, follows the session's
 * auth status and loads the manager whose id comes from the navigation route. A successful load is
 * kept in state and mapped into header, rating, info-block and button models on stateFlow. Most
 * click methods read state and either emit a one-off event through throttleEvent or launch a
 * handler class that gets this view model and writes to stateFlow itself. needReload is stored by
 * load and carried into each NavigateBack event, and refresh clears a handled event.
 */
package app.contact2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.ui3.statusColor
import app.common.Contact
import app.common.RequestResult
import app.ui3.formatRating
import app.employees.UserRole
import app.common.isRegistered
import app.common.nullIfBlank
import app.domain.AgentRepository
import app.domain.ManagerData
import app.domain.ManagerDataRepositories
import app.manager.review.ManagerItem
import app.model.Manager
import app.navhost.AuthViewModel
import app.repository.EmployeeRepositoryImpl
import app.repository.SessionRepository
import app.style.AppColors
import app.ui3.EmployeeHeaderModel
import app.ui3.EmployeeInfoBlockModel
import app.ui3.EmployeeRatingRowModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics
import ru.zennetix.base.AnalyticsEvent

class ManagerItemViewModel(savedStateHandle: SavedStateHandle) : AuthViewModel() {

    /**
     * Kept public and mutable so the click handler classes can write results and dialogs; the
     * screen reads uiState.
     */
    val stateFlow: MutableStateFlow<ManagerItemUIState> = MutableStateFlow(ManagerItemUIState())
    val uiState: StateFlow<ManagerItemUIState> = stateFlow.asStateFlow()

    /**
     * Last loaded manager with its registration flag; null until a load succeeds, and the click
     * methods that need the manager return early while it is null.
     */
    private var state: ManagerData? = null

    /**
     * Public because CallbackClickHandler sends its message through it.
     */
    val messenger: AgentRepository = EmployeeRepositoryImpl.requireInstance()

    private val vcardSource: ManagerDataRepositories = ManagerDataRepositories()

    // 🔹 Аналитика
    private val navArgs: ManagerItem = savedStateHandle.toRoute<ManagerItem>()
    private val analyticsBuilder = AnalyticsEvent.Builder(UserRole.STAFF)

    init {
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        // Works on a copy so the shared builder is not changed; the STAFFCLICK parameter is added
        // only when the route carries a source, and one event is logged per view model.
        val builder = analyticsBuilder.copy()
        builder.reset()
        navArgs.source?.let {
            builder.param(UserRole.STAFFCLICK)
        }
        Analytics.logEvent(builder.build())

        // 🔹 Подписка на авторизацию
        viewModelScope.launch {
            // Throws inside the coroutine if SessionRepository has not been initialised.
            val profileRepository = SessionRepository.instance
                ?: throw NullPointerException("The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it")
            // Each non-null status rewrites isRegistered while keeping the manager; before the
            // first successful load state is null and stays null, so the flag then comes from the
            // repository's ManagerData instead.
            profileRepository.authFlow.collect { status ->
                if (status != null) {
                    state = state?.let {
                        ManagerData(
                            isRegistered = status.isRegistered(),
                            manager = it.manager
                        )
                    }
                }
            }
        }

        load(false)
    }

    /**
     * Clears only the event; dialog, data and needReload stay as they are.
     */
    override fun refresh() {
        stateFlow.update { it.copy(event = null) }
    }

    /**
     * Closes the current dialog. After a load error (Dialog.Error) it also emits NavigateBack with
     * the stored needReload, so dismissing a failed load leaves the screen; any other dialog is
     * just closed and a pending event dropped.
     */
    fun requestCallback() {
        stateFlow.update { current ->
            if (current.dialog is ManagerItemUIState.Dialog.Error) {
                current.copy(
                    dialog = null,
                    event = current
                        .needReload
                        .let { ManagerItemUIState.Event.NavigateBack(it) }
                        .let(::throttleEvent)
                )
            } else {
                current.copy(dialog = null, event = null)
            }
        }
    }

    fun load(needReload: Boolean) {
        // needReload is remembered here and later passed along in NavigateBack by requestCallback
        // and showCallbackSheet.
        stateFlow.update { it.copy(loading = true, dialog = null, needReload = needReload) }

        viewModelScope.launch {
            val result = executeWithRetry {
                vcardSource.getManager(navArgs.id)
            }
            when (result) {
                is RequestResult.EmptyResult -> {}
                is RequestResult.ErrorResult -> stateFlow.update {
                    it.copy(
                        loading = false,
                        dialog = ManagerItemUIState.Dialog.Error(result.text)
                    )
                }
                is RequestResult.SuccessResult<ManagerData> -> {
                    state = result.data
                    val manager = result.data.manager

                    // ---------- Header ----------
                    val image = manager.image?.let { EmployeeHeaderModel.Image(it) }
                    // Surname first, trimmed so a missing part leaves no stray space; toVCard uses
                    // the opposite order.
                    val fio = (manager.surname + " " + manager.name).trim()
                    val color = statusColor(manager.status.toString(), null)
                    val status = EmployeeHeaderModel.Status(manager.inWorkDescription, color)
                    val header = EmployeeHeaderModel(image, fio, status, manager.job)

                    // ---------- Rating Row ----------
                    val ratingRow = (manager.rating.orEmpty()
                        .replace(",", ".")
                        .toFloatOrNull() ?: 0f)
                        .let { ratingValue ->
                            EmployeeRatingRowModel(
                                rating = formatRating(ratingValue),
                                favorite = manager.isFavorite,
                                filledRatingIcon = ratingValue > 0f
                            )
                        }

                    // ---------- Info Blocks ----------
                    val organizationItem = manager.organization?.nullIfBlank()
                        ?.let {
                            EmployeeInfoBlockModel.Item(
                                title = "Организация",
                                value = it
                            )
                        }
                    val departmentItem = manager.department.nullIfBlank()
                        ?.let {
                            EmployeeInfoBlockModel.Item(
                                title = "Подразделение",
                                value = it
                            )
                        }
                    // Shown only when the director has a name; the colour follows director status
                    // 1 versus anything else, and a director id becomes a NavigateToManager
                    // payload that onInfoClick later emits.
                    val directorItem = manager.director?.name?.let {
                        EmployeeInfoBlockModel.Item(
                            title = "Руководитель",
                            statusColor = if (manager.director!!.status == 1) AppColors.active else AppColors.inactive,
                            value = manager.director!!.name!!,
                            payload = manager.director!!.id?.let {
                                ManagerItemUIState.Event.NavigateToManager(it)
                            }
                        )
                    }
                    // Needs both start and end; a schedule missing either one is left out, and
                    // mode is shown as the prefix.
                    val workItem = manager.work?.takeIf { it.end != null && it.start != null }
                        ?.let {
                            EmployeeInfoBlockModel.Item(
                                title = "График работы",
                                prefix = it.mode,
                                value = "с ${it.start} до ${it.end}"
                            )
                        }
                    // Gathers the non-null rows into a single block, or into no block at all when
                    // every row is missing.
                    val info = listOf(organizationItem, departmentItem, directorItem, workItem)
                        .filterNotNull()
                        .takeIf { it.isNotEmpty() }
                        ?.let { listOf(EmployeeInfoBlockModel(ArrayList(it))) }
                        .orEmpty()

                    // ---------- Buttons ----------
                    val isService = manager.isService == true
                    // The call-back button is shown only for manager status 1, the same value that
                    // colours the director as active.
                    val isCallback = manager.status == 1

                    // The work phone keeps only its digits, e.g. "+7 (900) 123-45-67" gives
                    // "79001234567", the same form onWorkPhoneClick and toVCard build.
                    stateFlow.update {
                        it.copy(
                            loading = false,
                            data = ManagerItemUIState.Data(
                                headerModel = header,
                                ratingRowModel = ratingRow,
                                info = info,
                                workPhone = manager.phone?.work?.filter(Char::isDigit)?.nullIfBlank(),
                                email = manager.email?.nullIfBlank(),
                                showShareButtons = true,
                                showServiceButton = isService,
                                showCallbackButton = isCallback
                            )
                        )
                    }
                }}
        }
    }

    /**
     * Emits NavigateBack with the stored needReload and resets needReload to false in the same
     * update; onBackClick uses it too.
     */
    fun showCallbackSheet() {
        stateFlow.update { state ->
            state.copy(
                event = state.needReload
                    .let { ManagerItemUIState.Event.NavigateBack(it) }
                    .let(::throttleEvent),
                needReload = false
            )
        }
    }
    fun dismissDialog() = requestCallback()

    fun onBackClick() = showCallbackSheet()

    /**
     * Emits nothing when no manager is loaded or when build returns null, e.g. onEmailClick with
     * an email that nullIfBlank turns into null.
     */
    private fun event(build: (Manager) -> ManagerItemUIState.Event?) {
        val event = state?.manager?.let(build) ?: return
        stateFlow.update { it.copy(event = throttleEvent(event)) }
    }

    /**
     * Parses the rating the same way as the rating row: "4,5" becomes 4.5f, while a missing or
     * unparsable value becomes 0f, which also leaves the rating icon unfilled.
     */
    fun onRatingClick() = event { ManagerItemUIState.Event.Rate(it.id.orEmpty(), it.rating?.replace(",", ".")?.toFloatOrNull() ?: 0f) }

    fun onWorkPhoneClick() = event { m -> m.phone?.work?.filter(Char::isDigit)?.nullIfBlank()?.let(ManagerItemUIState.Event::CallWorkPhone) }

    fun onEmailClick() = event { m -> m.email?.nullIfBlank()?.let(ManagerItemUIState.Event::SendEmail) }

    /** The vCard with the manager's photo, as a save event (SaveContactHandler). */
    fun onSaveContactClick() {
        val manager = state?.manager ?: return
        // The handler runs in viewModelScope and gets this view model, so it is cancelled together
        // with the view model.
        viewModelScope.launch { SaveContactHandler(manager, this@ManagerItemViewModel).onSaveContactClick() }
    }

    fun toVCard(item: Manager): Contact = item.toVCard()

    fun onServiceClick() = event { ManagerItemUIState.Event.Service(it.id.orEmpty()) }

    /** A call-back is for registered clients (CallbackClickHandler asks the manager); the others are told to sign up first. */
    fun onCallbackClick() {
        val manager = state ?: return
        if (!manager.isRegistered) return event { ManagerItemUIState.Event.NavigateToLoginWarning }
        // loading is set before the launch; CallbackClickHandler clears it when the request
        // succeeds or fails.
        stateFlow.update { it.copy(loading = true) }
        viewModelScope.launch { CallbackClickHandler(this@ManagerItemViewModel, manager).handle() }
    }

    fun onInfoClick(row: EmployeeInfoBlockModel.Item) {
        // Only rows whose payload is an Event react; in this code that is the director row when
        // the director has an id.
        val event = row.payload as? ManagerItemUIState.Event ?: return
        stateFlow.update { it.copy(event = throttleEvent(event)) }
    }

    /** Adds the manager to the favourites or takes them out, then shows the card again. */
    fun onFavoriteClick() {
        val manager = state?.manager ?: return
        stateFlow.update { it.copy(loading = true) }
        viewModelScope.launch { FavoriteClickHandler(manager, this@ManagerItemViewModel).onFavoriteClick() }
    }

    /** Shares the manager's vCard, with the photo, as a file (ShareClickHandler). */
    fun onShareClick() {
        val manager = state?.manager ?: return
        stateFlow.update { it.copy(loading = true) }
        viewModelScope.launch { ShareClickHandler(manager, this@ManagerItemViewModel).onShareClick() }
    }

    companion object {
        /**
         * Puts the fixed number first and appends the work digits after a comma when present; a
         * url ending in the manager id is added only when the lowercased department exactly equals
         * one of buybackGroupLabels.
         */
        fun Manager.toVCard(): Contact {
            return Contact(
                name = "$name $surname".trim(),
                org = organization,
                title = job,
                phones = "+70000000000" + (phone?.work?.filter(Char::isDigit)?.nullIfBlank()?.let { ",$it" } ?: ""),
                emails = email?.nullIfBlank(),
                urls = department.orEmpty().lowercase().takeIf { it in buybackGroupLabels }
                    ?.let { "https://company.example/vcard/" + id }
            )
        }

        // Подразделения, для которых в визитку добавляется ссылка
        private val buybackGroupLabels = listOf(
            "отдел продаж автомобилей с пробегом",
            "группа выездного выкупа",
            "отдел выкупа автомобилей с пробегом",
            "группа кредитования и страхования автомобилей с пробегом",
            "группа по привлечению клиентов на выкуп",
        )
    }
}
