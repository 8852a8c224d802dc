/*
 * Routes one parameterless call to one of many screen actions: the constructor's id picks which
 * view-model type the value in b is cast to and which step runs. The other constructor values go
 * unchanged to l_2. Branches either forward to the view model's onActionClick or rewrite its state
 * flow with update, wrapping a one-shot event through toEvent. Ids 3, 5 and 15 create the
 * Analytics instance if it is missing before tracking.
 */
package app.catalog.settings

import A9.l_2
import app.employees.ManagerListUiState
import app.employees.ManagerListViewModel
import app.news.item.NewsItemUiState
import app.news.item.NewsItemViewModel
import app.review2.ManagerReviewViewModel
import app.addvehicle.SettingsController
import app.vehicle.photos.DialogUiState
import app.vehicle.photos.VehicleConfirmationViewModel
import app.photos.compose.VehicleImagesViewModel
import app.comment.DealCalculatorDialogViewModel
import app.vehicle.list.VehicleListViewModel
import app.pincode.login.PinCodeLoginViewModel
import app.profile.ProfileUiState
import app.profile.ProfileViewModel
import app.colleague.EmployeeItemViewModel
import app.profile.settings.ProfileSettingsUiState
import app.profile.settings.ProfileSettingsViewModel
import app.profile2.EditProfileDataUiState
import app.profile2.EditProfileDataViewModel
import app.contract.ui.EmployeeParkingPlaceUiState
import app.contract.ui.EmployeeParkingPlaceViewModel
import ui.vehicledata.VehicleDataViewModel
import payment.PaymentViewModel
import ru.zennetix.base.Analytics
import ru.zennetix.base.Analytics.ArchiveEvent
import app.domain.CatalogRepository
import kotlinx.coroutines.flow.update

// Runs the bound receiver's action selected by [id].
class IndexedCallable(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val id: Int,
) : l_2(arity, flags, owner, boundReceiver, name, signature), () -> Any? {
    /**
     * Whatever the branch, the result is Unit, so callers get no data back.
     */
    override fun invoke(): Any {

        when (id) {
            // id 0 saves the current settings through the repository first, so NavigateBack is
            // emitted only after saveSettings has returned.
            0 -> {
                val viewModel = (b as CatalogSettingsViewModel)
                (viewModel.source as CatalogRepository).saveSettings(viewModel.settings)
                // MutableStateFlow.update retries its lambda if the state changes concurrently, so
                // the copy is always built from the latest state.
                viewModel.state.update { state ->
                    state.copy(event = viewModel.toEvent(CatalogSettingsUiState.UiEvent.NavigateBack))
                }
            }

            // id 1 sets scrollToUpEvent to a NavigateBackEvent only while the dialog is an
            // ErrorDialog; with any other dialog, or none, the field is cleared to null.
            1 -> {
                val viewModel = (b as ManagerListViewModel)
                viewModel.uiState.update { state ->
                    state.copy(
                        scrollToUpEvent = if (state.dialog is ManagerListUiState.Dialog.ErrorDialog) viewModel.toEvent(
                            ManagerListUiState.Event.NavigateBackEvent
                        ) else null
                    )
                }
            }

            2 -> {
                (b as ManagerReviewViewModel).onActionClick()
            }

            // id 3 does nothing when news is null; otherwise it records a CALL action with the
            // news id and asks the UI to dial news.phone().
            3 -> {
                val viewModel = b as NewsItemViewModel
                viewModel.news?.let { news ->
                    if (Analytics.instance == null) {
                        Analytics.instance = Analytics()
                    }
                    Analytics.trackEvent(
                        ArchiveEvent.Item(
                            ArchiveEvent.Item.Data.Action(ArchiveEvent.Item.Data.Action.Type.CALL, news.id())
                        )
                    )
                    // news.phone() must be non-null here, because !! throws NullPointerException
                    // otherwise, after the analytics event has already been sent.
                    viewModel.uiState.update { state ->
                        state.copy(
                            dialogEvent = viewModel.toEvent(
                                NewsItemUiState.NewsEvent.CallPhone(
                                    news.phone()!!
                                )
                            )
                        )
                    }
                }
            }

            4 -> {
                (b as SettingsController).onActionClick()
            }

            // id 5 records the close click, then sets navigateToClose to a CloseEvent.
            5 -> {
                val viewModel = b as VehicleConfirmationViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                Analytics.track(Analytics.Click.ADDCAR_DOUBLE_OWNER_CLOSE_CLICK)
                viewModel.uiState.update { state ->
                    state.copy(
                        navigateToClose = viewModel.toEvent(DialogUiState.DialogEvent.CloseEvent)
                    )
                }
            }

            6 -> {
                (b as VehicleDataViewModel).onActionClick()
            }

            7 -> {
                (b as VehicleImagesViewModel).onActionClick()
            }

            8 -> {
                (b as PaymentViewModel).onActionClick()
            }

            9 -> {
                (b as DealCalculatorDialogViewModel).onActionClick()
            }

            // id 10 ignores the click while isActionEnabled is false.
            10 -> {
                val viewModel = b as VehicleListViewModel
                if (viewModel.isActionEnabled) {
                    viewModel.onActionClick()
                }
            }

            11 -> {
                (b as PinCodeLoginViewModel).onActionClick()
            }

            // id 12 emits NavigateBack without touching any other field.
            12 -> {
                val viewModel = b as ProfileViewModel
                viewModel.uiState.update { state ->
                    state.copy(event = viewModel.toEvent(ProfileUiState.Event.NavigateBack))
                }
            }

            13 -> {
                (b as EmployeeItemViewModel).onActionClick()
            }

            14 -> {
                (b as ProfileSettingsViewModel).onActionClick()
            }

            // id 15 tracks the address click even when editing is not allowed. The edit event is
            // emitted only when canEditAddress() is true, carrying profile's address, or null when
            // profile is null.
            15 -> {
                val viewModel = b as ProfileSettingsViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                Analytics.track(Analytics.Click.PROFILE_PERSONA_ADRESS_CLICK)
                if (viewModel.canEditAddress()) {
                    viewModel.uiState.update { state ->
                        state.copy(
                            dialogEvent = viewModel.toEvent(
                                ProfileSettingsUiState.ProfileEvent.EditAddressEvent(viewModel.profile?.address())
                            )
                        )
                    }
                }
            }

            // id 16 opens a Selection dialog with argument 0 directly, without going through
            // toEvent.
            16 -> {
                (b as EditProfileDataViewModel).uiState.update { state ->
                    state.copy(dialog = EditProfileDataUiState.Dialog.Selection(0))
                }
            }

            else -> {
                // Any id not matched above, including negative ones, lands here; if b is not an
                // EmployeeParkingPlaceViewModel, the cast throws ClassCastException.
                val viewModel = b as EmployeeParkingPlaceViewModel
                // Height and length are the first and second components of
                // parkingPlace.dimensions, each defaulting to 0 when parkingPlace or dimensions is
                // null. For example, dimensions (250, 500) gives height 250 and length 500.
                viewModel.uiState.update { state ->
                    state.copy(
                        navigateToPlacementEvent = viewModel.toEvent(
                            EmployeeParkingPlaceUiState.Event.NavigateNextEvent(
                                id = viewModel.placement.id,
                                regionTitle = viewModel.placement.regionTitle,
                                garageCoordinates = viewModel.placement.garageCoordinates,
                                width = viewModel.placement.width,
                                height = viewModel.uiState.value.parkingPlace?.dimensions?.first ?: 0,
                                length = viewModel.uiState.value.parkingPlace?.dimensions?.second ?: 0
                            )
                        )
                    )
                }
            }
        }

        return Unit

    }


}
