/*
 * Maps an integer action id to one UI callback on a view model, or on a Context, passed in as an
 * untyped source, so one function object can stand in for many click handlers. invoke casts the
 * source to the type its id expects, and a mismatch throws ClassCastException. Nearly every branch
 * either calls one view-model method or rewrites a state flow in a compareAndSet retry loop, often
 * storing a throttled event. Several branches first send an analytics event, creating the
 * Analytics singleton if it is unset. Where a branch launches work in viewModelScope, it does so
 * after its state write.
 */
package app.actions

import android.content.Context
import app.paging.LoadMode
import app.lambdas.PromotionListViewModel
import app.review.EmployeeReviewViewModel
import ui.main.HomeTabViewModel
import app.ui.main.MainUiState
import app.ui.main.NavigationSource
import app.domain.MainData
import app.common.dialSupport
import app.common.formatPhone
import employee.parking.EmployeeParkingViewModel
import employee.parking.EmployeeParkingListUIState
import employee.AllEmployeesViewModel
import feedback.FeedbackViewModel
import app.article.ArticleOfferViewModel
import app.blockpost.BlockPostListViewModel
import app.jallanor.LLCBrandListViewModel
import ui.bonus.adding.OnlinePaymentViewModel
import app.inventory2.InventoryViewModel
import app.inventory.item.InventoryItemViewModel
import app.contact.form.SparesRequestViewModel
import app.contact.form.LogEventType
import inventory.sheet.InventorySheetViewModel
import catalog.car.item.CarCatalogItemViewModel
import catalog.car.item.CarCatalogItemUiState
import app.catalog2.CarCatalogViewModel
import catalog.favorite.CatalogFavoriteViewModel
import survey.model.SurveyUIState
import app.offers.MotoCatalogItemViewModel
import app.ui2.QuizViewModel
import catalog.moto.list.MotoCatalogViewModel
import app.contact2.ManagerItemViewModel
import app.contact2.ManagerItemUIState
import app.contact2.ManagerItemLogType
import app.news.item.NewsItemViewModel
import app.testdrive.upcoming.UpcomingTestDriveViewModel
import app.vehicle.photos.VehicleConfirmationViewModel
import ui.vehicledata.VehicleDataViewModel
import app.photos.compose.VehicleImagesViewModel
import app.photos.compose.VehicleImagesState
import app.photos.compose.VehicleImagesLogType
import app.bonus2.ContactListViewModel
import app.bonus2.ContactListUiState
import app.core2.CoreUtils
import app.util.CollectionHelpers
import com.yandex.metrica.YandexMetrica
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics
import app.notification.Logger

// Dispatches a bound view-model callback selected by its action id.
class EmployeeParkingActions(
    private val actionId: Int,
    private val source: Any
) : () -> Unit {

    /**
     * Runs exactly one branch per call. Ids 0 to 28 each pick a handler, and any other id,
     * negative ones included, falls to the contact list branch, so whoever builds this object must
     * pair each id with the matching source type.
     */
    override fun invoke() {
        when (actionId) {
            0 -> {
                val vm = source as EmployeeParkingItemViewModel
                vm.onCopyClick()
            }
            // Without a selected entry the branch returns before touching state, so nothing is
            // copied and no reset is launched.
            1 -> {
                val vm = source as EmployeeParkingViewModel
                val item = vm.selectedEntry ?: return
                // Optimistic update: read the current state, build the next one, and retry if
                // another writer changed the flow in between, since compareAndSet only succeeds
                // while the value still equals the one read. The event is rebuilt on every
                // attempt, and the same loop shape recurs in later branches.
                while (true) {
                    val current = vm.uiState.value
                    val phoneInfo = formatPhone(item.phone)
                    // The clipboard text is the name, one space, then the formatted phone, so a
                    // name Anna and a formatted phone P give "Anna P".
                    val nameWithPhone = item.name + " " + phoneInfo
                    val clipboardEvent = EmployeeParkingListUIState.ParkingListEvent.CopyToClipboardEvent(nameWithPhone)
                    val updatedEvent = vm.throttleEvent(clipboardEvent)
                    val next = current.copy(showAddDialog = updatedEvent, deleteDialogVisible = true, editDialogVisible = false)
                    if (vm.uiState.compareAndSet(current, next)) break
                }
                // Launched only after the loop has stored the clipboard event, so the reset
                // coroutine never starts before that write.
                vm.viewModelScope.launch { vm.resetCopiedState() }
            }
            2 -> {
                val vm = source as PromotionListViewModel
                vm.loadPromotions(LoadMode.FROM_SCRATCH)
            }
            3 -> {
                val vm = source as EmployeeReviewViewModel
                vm.load()
            }
            4 -> {
                val vm = source as FeedbackViewModel
                vm.onBackClick()
            }
            5 -> {
                val vm = source as ArticleOfferViewModel
                vm.reset()
            }
            6 -> {
                val vm = source as BlockPostListViewModel
                vm.onDialogConfirm()
            }
            7 -> {
                val vm = source as LLCBrandListViewModel
                vm.dismissDialog()
            }
            8 -> {
                val vm = source as OnlinePaymentViewModel
                // A status check starts only while no load is in progress, so repeated taps during
                // a running check do not start another one for the same payment id.
                val isNotLoading = !vm.uiState.value.loading
                if (isNotLoading) {
                    vm.checkPaymentStatus(vm.args.paymentId)
                }
            }
            9 -> {
                val vm = source as InventoryViewModel
                vm.navigateBack()
            }
            10 -> {
                val vm = source as InventoryItemViewModel
                vm.showBanner()
            }
            11 -> {
                // Here the source is a Context rather than a view model, and it is passed straight
                // to dialSupport.
                dialSupport(source as Context)
            }
            12 -> {
                val vm = source as SparesRequestViewModel
                // The Analytics singleton is created on first use so the static sendEvent below
                // has an instance; the same guard is repeated in the other analytics branches.
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val eventBuilder = vm.analytics.builder().also {
                    it.setType(LogEventType.CONFIRM)
                }
                Analytics.sendEvent(eventBuilder.build())
                // The submitted flag is stored before the hint update is launched.
                while (true) {
                    val current = vm.uiState.value
                    val updated = current.copy(isSubmitted = true)
                    if (vm.uiState.compareAndSet(current, updated)) break
                }
                val additionalInfo = vm.uiStateFlow.value.additionalInfo
                val isBlankInfo = additionalInfo.isBlank()
                // Blank extra info, such as "" or "   ", is passed on as null; any other text is
                // passed unchanged, surrounding spaces included.
                val resolvedInfo = if (isBlankInfo) null else additionalInfo
                vm.viewModelScope.launch { vm.updatePartHint(resolvedInfo) }
            }
            13 -> {
                val vm = source as InventorySheetViewModel
                // Clears only the selected item; every other field of the sheet state is kept.
                while (true) {
                    val current = vm.state.value
                    val next = current.copy(selectedItem = null)
                    if (vm.state.compareAndSet(current, next)) break
                }
            }
            14 -> {
                val vm = source as CarCatalogItemViewModel
                while (true) {
                    val current = vm.state.value
                    val next = current.copy(actionEvent = vm.throttleEvent(CarCatalogItemUiState.Event.NavigateBack))
                    if (vm.state.compareAndSet(current, next)) break
                }
            }
            15 -> {
                val vm = source as CarCatalogViewModel
                vm.dismissOfferDialog()
            }
            16 -> {
                val vm = source as CatalogFavoriteViewModel
                vm.reload(LoadMode.MORE)
            }
            17 -> {
                val vm = source as HomeTabViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val eventBuilder1 = vm.analytics.builder().also {
                    it.clear()
                    it.setType(NavigationSource.NOTIFICATION)
                }
                Analytics.sendEvent(eventBuilder1.build())
                while (true) {
                    val current = vm.uiState.value
                    // Guest profiles get no menu event and the AuthRequired dialog; registered
                    // ones get a throttled Back event, and the dialog is set to null.
                    val menuEvent = when (vm.profile.state) {
                        is MainData.Profile.Guest -> null
                        is MainData.Profile.Registered -> vm.throttleEvent(MainUiState.MenuEvent.Back)
                    }
                    val dialogEvent = if (vm.profile.state == MainData.Profile.Guest) MainUiState.Dialog.AuthRequired else null
                    val next = current.copy(dialPadEvent = menuEvent, dialog = dialogEvent)
                    if (vm.uiState.compareAndSet(current, next)) break
                }
            }
            18 -> {
                val vm = source as MotoCatalogItemViewModel
                // Without a current item the branch returns at once, so the loading flag is not
                // set either.
                val item = vm.currentItem ?: return
                // The explicit comparison with true treats a null result as not editable.
                val shouldEdit = (item.isEditable() == true)
                while (true) {
                    val current = vm.state.value
                    // The loading flag is stored first, then createOffer is launched with the item
                    // and the edit flag.
                    val next = current.copy(loading = true)
                    if (vm.state.compareAndSet(current, next)) break
                }
                vm.viewModelScope.launch { vm.createOffer(item, shouldEdit) }
            }
            19 -> {
                val vm = source as QuizViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                // The logged page is one-based: page 0 with question 7 gives "NPS-7-1-NEXT_CLICK",
                // which is written to the debug log and reported to AppMetrica under that name.
                val pageNext = (vm.page + 1).toString()
                val questionId = vm.questionId
                val reviewTag = "NPS-" + questionId
                val statsPrefix = reviewTag + "-"
                val statsSuffix = statsPrefix + pageNext
                val logMessage = statsSuffix + "-NEXT_CLICK"
                val loggerInstance = Logger.getInstance()
                loggerInstance.debug("Analitycs: log - $logMessage")
                YandexMetrica.reportEvent(logMessage)
                // After logging, the survey state receives a throttled CancelClick event.
                while (true) {
                    val current = vm.uiStateFlow.value
                    val cancelEvent = SurveyUIState.SurveyEvent.CancelClick
                    val throttled = vm.throttleEvent(cancelEvent)
                    val next = current.copy(surveyEvent = throttled)
                    if (vm.uiStateFlow.compareAndSet(current, next)) break
                }
            }
            20 -> {
                val vm = source as MotoCatalogViewModel
                vm.dismissOfferDialog()
            }
            21 -> {
                val vm = source as MotoCatalogViewModel
                vm.items.value = vm.filterState.copy(selectedModelIds = emptyList(), selectedGradeIds = emptyList())
            }
            22 -> {
                val vm = source as ManagerItemViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val stateHolder = vm.stateHolder
                val builder = stateHolder.builder()
                builder.setType(ManagerItemLogType.PHOTOZOOM)
                Analytics.sendEvent(builder.build())
                while (true) {
                    val current = vm.uiState.value
                    val stateForGallery = vm.state
                    // The URL is null when the view model has no state or its state has no
                    // manager, and that value is still passed into the one-element list.
                    val photoUrl = stateForGallery?.manager?.photoUrl()
                    val listOfUrls = CoreUtils.singletonListOf(photoUrl)
                    // The gallery event takes an array, so the single URL is copied from the list
                    // into an array.
                    val arrayOfUrls = CollectionHelpers.toList(listOfUrls).toTypedArray()
                    val event = ManagerItemUIState.Event.OpenGallery(arrayOfUrls)
                    val updated = current.copy(eventMessage = vm.throttleEvent(event))
                    if (vm.uiState.compareAndSet(current, updated)) break
                }
            }
            23 -> {
                val vm = source as NewsItemViewModel
                vm.onRetry()
            }
            24 -> {
                val vm = source as UpcomingTestDriveViewModel
                vm.showCancelRequest()
            }
            25 -> {
                val vm = source as VehicleConfirmationViewModel
                // Reads one snapshot of the state; with no selected file the branch does nothing.
                val stateAttempt = vm.uiState.value
                val file = stateAttempt.selectedFile
                if (file != null) {
                    // The pending flag is raised before onPickImage runs, so it is already true
                    // during that call.
                    vm.isCancelPending = true
                    vm.onPickImage(file)
                }
            }
            26 -> {
                val vm = source as VehicleDataViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                // Reports one fixed archive event through the static Analytics API.
                val archiveEvent = Analytics.ArchiveEvent.ADDCAR_ADDPROBEG_CLICK
                Analytics.report(archiveEvent)
            }
            27 -> {
                val vm = source as AllEmployeesViewModel
                while (true) {
                    val current = vm.stateFlow.value
                    // Only the empty flag is reset; all other fields of the list state are kept.
                    val next = current.copy(isEmpty = false)
                    if (vm.stateFlow.compareAndSet(current, next)) break
                }
            }
            28 -> {
                val vm = source as VehicleImagesViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                // The log builder comes from the gallery property, and its event is sent before
                // the state is rewritten.
                val eventBuilder2 = vm.gallery
                val builder2 = eventBuilder2.builder()
                builder2.setType(VehicleImagesLogType.CANCEL)
                Analytics.sendEvent(builder2.build())
                while (true) {
                    val current = vm.stateFlow.value
                    val event = VehicleImagesState.Event.NavigateBack
                    val throttled = vm.throttleEvent(event)
                    val next = current.copy(isSaved = throttled, removeExifDataProcessor = null, effectsHandledExternally = false)
                    if (vm.stateFlow.compareAndSet(current, next)) break
                }
            }
            else -> {
                // Any id outside 0 to 28 lands here, so the source must then be a
                // ContactListViewModel.
                val vm = source as ContactListViewModel
                while (true) {
                    val current = vm.state.value
                    val event = ContactListUiState.Dialog.Back
                    val throttled = vm.throttleEvent(event)
                    val next = current.copy(eventState = throttled)
                    if (vm.state.compareAndSet(current, next)) break
                }
            }
        }
    }
}
