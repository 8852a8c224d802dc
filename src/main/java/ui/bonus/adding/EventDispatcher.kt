/*
 * Bundles many one-argument UI callbacks into one function object. The kind chosen at construction
 * decides which view model type the bound receiver is cast to, and the argument is cast to a
 * String or an index. Most branches replace a view model's whole state value through update and
 * copy. Three of them first create the Analytics singleton if it is missing, then log an event
 * built from the view model's analytics. A receiver or argument of the wrong type throws
 * ClassCastException.
 */
package ui.bonus.adding

import app.inventory.item.InventoryItemViewModel
import app.contact.form.SparesRequestViewModel
import app.contact.form.LogEventType
import app.photos.compose.VehicleImagesViewModel
import app.photos.compose.VehicleImagesEvent
import app.review2.ManagerReviewViewModel
import app.catalog2.CarCatalogViewModel
import catalog.moto.list.MotoCatalogViewModel
import app.parking.screen.VehicleItemViewModel
import app.vehicle.list.VehicleListViewModel
import app.fuel.GasStationListViewModel
import app.fuel.GasStationListUiState
import app.settings.AppSettingsViewModel
import app.settings.AppSettingsUiState
import app.util.cursorAtEnd
import kotlinx.coroutines.flow.update
import ru.zennetix.base.Analytics
import ru.zennetix.ui.car.CarListVariant
import ui.vehicle.add.VehicleType

private class EventDispatcher(private val kind: Int, private val boundReceiver: Any?) : (Any?) -> Unit {
    override fun invoke(a: Any?) {
        when (kind) {
            0 -> {
                val url = a as String
                with(boundReceiver as OnlinePaymentViewModel) { onPaymentReturn(url) }
            }
            1 -> {
                val idx = a as Int
                with(boundReceiver as InventoryItemViewModel) {
                    // Picking the index that is already selected does nothing, so state is rebuilt
                    // only on a real change. An idx outside locations throws when the name is
                    // read.
                    if (selectedLocationIndex != idx) {
                        selectedLocationIndex = idx
                        _state.update { st ->
                            st.copy(
                                selectedLocationName = locations[idx].name,
                                isSubmitEnabled = canSubmit(st.descriptionError, st.images)
                            )
                        }
                    }
                }
            }
            2 -> {
                val idx = a as Int
                with(boundReceiver as SparesRequestViewModel) {
                    val item = itemList[idx]
                    selectedItem = item
                    // The shared Analytics instance is created lazily before anything is logged,
                    // with the same guard used in the other analytics branches.
                    if (Analytics.instance == null) {
                        Analytics.instance = Analytics()
                    }
                    val analyticsEvent = analytics.newBuilder()
                    analyticsEvent.setEvent(LogEventType.URCHOOSE)
                    Analytics.log(analyticsEvent.build())
                    // Choosing a suggestion fills the organization field with the cursor after the
                    // name, clears the suggestions and runs validation again.
                    _uiState.update { st ->
                        st.copy(
                            organization = st.organization.copy(text = item.name, selection = cursorAtEnd(item.name)),
                            suggestions = emptyList(),
                            orgInfo = buildString {
                                // Joins the name, tax identifiers, trimmed address and details
                                // with blank lines. The outer trim removes the ends, so an empty
                                // details drops the trailing newlines.
                                append(item.name).append("\n\nИНН ").append(item.inn)
                                    .append("\nКПП").append(item.kpp)
                                    .append("\nОГРН").append(item.ogrn).append("\n\n")
                                    .append(item.address.trim()).append("\n\n").append(item.details)
                            }.trim(),
                            fieldErrors = validate()
                        )
                    }
                }
            }
            // The tab index goes to the catalog view model unchanged.
            3 -> with(boundReceiver as CarCatalogViewModel) { selectTab(a as Int) }
            4 -> with(boundReceiver as MotoCatalogViewModel) { selectTab(a as Int) }
            5 -> {
                val text = a as String
                val vm = boundReceiver as ManagerReviewViewModel
                vm.state.update { it.copy(text = text) }
            }
            6 -> {
                val index = a as Int
                val vm = boundReceiver as VehicleImagesViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val analyticsEvent = vm.analytics.newBuilder()
                analyticsEvent.setEvent(VehicleImagesEvent.DELETE)
                Analytics.log(analyticsEvent.build())
                // images is a mutable holder inside the state. It gets a copy with the entry at
                // index removed, so the later update reads the shortened list through
                // st.images.value. An index out of range throws IndexOutOfBoundsException.
                val images = vm.state.value.images
                val imgs = images.value.toMutableList()
                imgs.removeAt(index)
                images.value = imgs
                vm.stateFlow.update { st ->
                    st.copy(
                        photos = VehicleImagesViewModel.toPhotos(st.images.value),
                        canSave = vm.canSave(st.images.value)
                    )
                }
            }
            7 -> with(boundReceiver as VehicleItemViewModel) { a as Int; TODO() }
            8 -> {
                val i = a as Int
                val vm = boundReceiver as VehicleListViewModel
                // Logging happens only for the SHOW variant with non-null analytics. Index 0 logs
                // AUTO and any other index logs MOTO.
                if (vm.config.variant == CarListVariant.SHOW) {
                    vm.analytics?.let { an ->
                        if (Analytics.instance == null) {
                            Analytics.instance = Analytics()
                        }
                        val analyticsEvent = an.newBuilder()
                        analyticsEvent.setEvent(if (i == 0) VehicleType.AUTO else VehicleType.MOTO)
                        Analytics.log(analyticsEvent.build())
                    }
                }
                // The moto club button needs index 1 and a non-empty group. For example, selecting
                // index 1 with an empty group hides it.
                val grp = vm.items[i]
                vm.state.update { st ->
                    st.copy(
                        selectedType = i,
                        selectedGroup = grp,
                        showMotoClubButton = grp.items.isNotEmpty() && i == 1
                    )
                }
            }
            9 -> {
                val index = a as Int
                val vm = boundReceiver as GasStationListViewModel
                // The selection is passed through reduce, and the result is stored as the state's
                // event.
                vm._uiState.update { it.copy(event = vm.reduce(GasStationListUiState.Event.Selected(index))) }
            }
            else -> {
                // The ordinal of the menu item type maps to a dialog: 0 to Primary, 1 to
                // Secondary, 2 to Tertiary. A higher ordinal throws.
                val idx = a as Int
                val vm = boundReceiver as AppSettingsViewModel
                // Each menu item type opens its own dialog.
                val dialog = when (vm._uiState.value.menu[idx].type.ordinal) {
                    0 -> AppSettingsUiState.Dialog.Primary
                    1 -> AppSettingsUiState.Dialog.Secondary
                    2 -> AppSettingsUiState.Dialog.Tertiary
                    else -> throw NoWhenBranchMatchedException()
                }
                // The result of reduce is cast back to Dialog, so any other return type throws
                // ClassCastException.
                vm._uiState.update { it.copy(dialog = vm.reduce(dialog) as AppSettingsUiState.Dialog) }
            }
        }
    }
}
