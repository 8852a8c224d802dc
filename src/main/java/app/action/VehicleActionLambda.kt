/*
 * Implements a parameterless function object that also extends the Kotlin runtime's
 * FunctionReferenceImpl, so each instance carries a bound receiver plus the reference metadata
 * passed to the superclass constructor. Calling it dispatches on the index given at construction.
 * Each index casts the stored receiver to one view model or Context, then either calls one of its
 * methods or rewrites its state flow directly, usually setting an event or dialog in a copied
 * state. Whoever creates an instance must pair each index with a receiver of the matching type,
 * because the cast happens only at call time. Any index not listed falls through to the
 * VehicleDataViewModel branch.
 */
package app.action

import app.camera.EditImageDialogViewModel
import app.camera.EditImageUiState
import app.contact.ServiceForLLCViewModel
import app.employees.ManagerListViewModel
import app.equipment.AddVehicleUiState
import app.equipment.AddVehicleViewModel
import employee.parking.EmployeeParkingViewModel
import app.ui.actions.StartPromotionListViewModel
import app.ui.actions.PromotionListState
import app.parking.edit.EditVehicleViewModel
import feedback.FeedbackUiState
import feedback.FeedbackViewModel
import ui.bonus.adding.BonusAddingUiState
import ui.bonus.adding.BonusAddingViewModel
import app.inventory2.InventoryUiState
import app.inventory2.InventoryViewModel
import app.product.ui.NomenclatureInfoViewModel
import app.login.PhoneViewModel
import app.ui.main.MainViewModel
import app.offers.MotoCatalogItemViewModel
import app.contact2.ManagerItemViewModel
import app.premium.MsoViewModel
import app.testdrive.TestDriveDateViewModel
import app.news.ui.TestDriveModelListViewModel
import app.testdrive.upcoming.UpcomingTestDriveViewModel
import app.screens.NotificationListViewModel
import app.vehicle.photos.VehicleConfirmationUiState
import app.vehicle.photos.VehicleConfirmationViewModel
import ui.vehicledata.VehicleDataUIState
import ui.vehicledata.VehicleDataViewModel
import catalog.car.item.CarCatalogItemViewModel
import catalog.moto.list.MotoCatalogViewModel
import app.common.dialSupport
import app.paging.LoadMode
import inventory.sheet.InventorySheetViewModel
import android.content.Context
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import ru.zennetix.base.Analytics

/** Bound member reference without arguments; [index] selects the action it runs on its receiver. */
class VehicleActionLambda(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    ownerName: String,
    signature: String,
    flags: Int,
    private val index: Int
) : FunctionReferenceImpl(arity, receiver, ownerClass, ownerName, signature, flags), () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Any index from 0 to 28 picks its own branch; every other value, negative ones included,
        // takes the else branch. A receiver of the wrong type throws ClassCastException at the
        // cast, before any state changes.
        when (index) {
            0 -> {
                with(receiver as ColleagueDetailsViewModel) {
                    // update reruns its lambda until the compare-and-set on the state flow
                    // succeeds, so each branch builds a new state with copy instead of mutating
                    // the old one.
                    _uiState.update {
                        it.copy(
                            event = throttleEvent(ParkingSubmitState.UiEvent.NavigateBackEvent)
                        )
                    }
                }
            }

            1 -> {
                with(receiver as EditImageDialogViewModel) {
                    _uiState.update {
                        it.copy(
                            dialog = EditImageUiState.Dialog.Pick
                        )
                    }
                }
            }

            2 -> {
                with(receiver as AddVehicleViewModel) {
                    // clientFlow is read once into a local, so the null check and the id reads
                    // below see the same value.
                    val c = clientFlow
                    // When clientFlow is null nothing is emitted. Otherwise
                    // vehicles[selectedIndex] is read inside the update, and it throws
                    // IndexOutOfBoundsException if selectedIndex lies outside the client's vehicle
                    // list.
                    if (c != null) {
                        _uiState.update {
                            it.copy(
                                event = throttleEvent(
                                    AddVehicleUiState.Event.NavigateNext(
                                        c.id, c.vehicles[selectedIndex].id
                                    )
                                )
                            )
                        }
                    }
                }
            }

            3 -> (receiver as EmployeeParkingViewModel).onClickSpaceFree()
            4 -> {
                with(receiver as StartPromotionListViewModel) {
                    // getOrNull turns an out-of-range selectedIndex into a no-op: with 3 items and
                    // selectedIndex 5, neither the analytics event nor the Back event is produced.
                    items.getOrNull(selectedIndex)?.let { promo ->
                        Analytics.track(
                            Analytics.Event.Archive(
                                Analytics.Event.Archive.ArchiveEvent.Pass(
                                    Analytics.Event.Archive.ArchiveEvent.Pass.Kind.PASS, promo.id
                                )
                            )
                        )

                        // Tracking runs before and outside the update lambda, so it is sent once
                        // even if update retries.
                        _uiState.update {
                            it.copy(
                                event = throttleEvent(PromotionListState.PromotionListEvent.Back)
                            )
                        }
                    }
                }
            }

            5 -> (receiver as EditVehicleViewModel).onBack()
            6 -> {
                with(receiver as FeedbackViewModel) {
                    _uiState.update {
                        it.copy(
                            event = throttleEvent(FeedbackUiState.Event.PickImage)
                        )
                    }
                }
            }

            7 -> {
                with(receiver as ServiceForLLCViewModel) {
                    // Any pending job is cancelled before the list is emptied; when
                    // profileCancelJob is null, cancel is skipped and the items are still cleared.
                    profileCancelJob?.cancel()

                    _state.update { it.copy(items = emptyList()) }
                }
            }

            // Indices 8 and 9 run the same call, and their receiver is a Context rather than a
            // view model.
            8 -> (receiver as Context).dialSupport()
            9 -> (receiver as Context).dialSupport()
            10 -> {
                with(receiver as BonusAddingViewModel) {
                    _uiState.update {
                        it.copy(
                            event = throttleEvent(BonusAddingUiState.Event.NavigateToReport)
                        )
                    }
                }
            }

            11 -> {
                with(receiver as InventoryViewModel) {
                    _uiState.update {
                        it.copy(
                            event = InventoryUiState.Event.ShowNomenclatureSheetListEvent(documentId = documentId)
                        )
                    }
                }
            }

            12 -> (receiver as NomenclatureInfoViewModel).onSendClicked()
            13 -> (receiver as InventorySheetViewModel).loadUsers()
            14 -> (receiver as CarCatalogItemViewModel).onCloseOffer()
            15 -> (receiver as CarCatalogItemViewModel).onPriceDetailClick()
            16 -> (receiver as PhoneViewModel).onNextClick()
            // Only a flag is set here; no method of the view model is called.
            17 -> (receiver as MainViewModel).needsAuthUpdate = true
            18 -> (receiver as MainViewModel).dismissAppError()
            19 -> (receiver as MotoCatalogItemViewModel).onCloseOffer()
            20 -> (receiver as MotoCatalogViewModel).onCloseOfferDialog()
            21 -> (receiver as ManagerItemViewModel).requestCallback()
            22 -> {
                with(receiver as ManagerListViewModel) {
                    // nextPage is cleared before load runs, so load already sees no pending page
                    // when it starts from scratch.
                    nextPage = null
                    load(LoadMode.FROM_SCRATCH, true)
                }
            }

            23 -> (receiver as MsoViewModel).selectWash()
            24 -> (receiver as TestDriveDateViewModel).dismissDialog()
            25 -> (receiver as TestDriveModelListViewModel).onDismissMessage()
            26 -> (receiver as UpcomingTestDriveViewModel).dismissDialog()
            27 -> (receiver as NotificationListViewModel).dismissError()
            28 -> {
                with(receiver as VehicleConfirmationViewModel) {
                    // Sets an error dialog with a fixed message text; copy leaves every other
                    // state field, including event, unchanged.
                    _uiState.update {
                        it.copy(
                            dialog = VehicleConfirmationUiState.Dialog.Error(
                                "\u041d\u0435 \u0432\u044b\u0431\u0440\u0430\u043d\u043e \u0438\u0437\u043e\u0431\u0440\u0430\u0436\u0435\u043d\u0438\u0435"
                            )
                        )
                    }
                }
            }

            else -> {
                with(receiver as VehicleDataViewModel) {
                    // The click is tracked once per invocation, before the state update.
                    Analytics.track(Analytics.DialogEvent.ADDCAR_DOUBLE_OWNER_CLICK)
                    // mileage is parsed from the current state text: "150" gives 150, while "",
                    // "12a" or a number beyond Int range give 0 through the ?: fallback. type and
                    // additionalArgs come from args, and vehicleId comes from the view model.
                    _uiState.update {
                        it.copy(
                            event = throttleEvent(
                                VehicleDataUIState.Event.NavigateToConfirmation(
                                    type = args.type,
                                    additionalArgs = args.value,
                                    mileage = _uiState.value.mileage.toIntOrNull() ?: 0,
                                    vehicleId = vehicleId
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}
