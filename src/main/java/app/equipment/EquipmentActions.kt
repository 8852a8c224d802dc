/*
 * Dispatches a one-argument callback by integer index. Each branch casts the argument and the
 * receiver to the types it expects, then updates that view model's fields or state flow, or
 * forwards to one of its methods. Branches 8 and 9 return what the update or method call returns,
 * and every other branch returns Unit. An argument or receiver of the wrong type throws at the
 * cast.
 */
package app.equipment

import app.client.Client
import app.common.endSelection
import app.common.formatText
import app.model.NewCar
import app.payment.PaymentHandler
import app.catalog2.CarCatalogViewModel
import app.catalog.settings.CatalogSettingsViewModel
import app.contact.ServiceForLLCViewModel
import app.contact.UrChooseOption
import app.contact.form.SparesRequestViewModel
import app.norvatix.ui.ParkingSearchMode
import app.vehicle.photos.VehicleConfirmationViewModel
import app.norvatix.ui.ParkingClientViewModel
import catalog.moto.list.MotoCatalogViewModel
import catalog.moto.list.MotoCatalogUiState
import employee.parking.EmployeeParkingViewModel
import employee.parking.EmployeeParkingListUIState
import feedback.FeedbackViewModel
import ui.bonus.adding.BonusAddingViewModel
import ru.zennetix.base.Analytics
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Routes a bound callback to the matching view model, selected by [callbackIndex].
internal class EquipmentActions(private val callbackIndex: Int, private val receiver: Any) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any {
    when (callbackIndex) {
      // Stores the chosen account index and marks it selected in the client dialog; when no dialog
      // is open, clientDialog stays null and the state is unchanged.
      0 -> {
        var creditingAccount: Int = p1 as Int
        val vm: CreditViewModel = receiver as CreditViewModel
        vm.selectedIndex = creditingAccount
        vm.state.update {
          it.copy(clientDialog = it.clientDialog?.copy(selected = creditingAccount))
        }
        return Unit
      }
      1 -> {
        val empNumber: Int = p1 as Int
        val vm: EmployeeParkingViewModel = receiver as EmployeeParkingViewModel
        // Only an entry that has a client opens the dialog. The phone is reformatted with
        // formatText before it is shown.
        vm.items.get(empNumber).client?.let { it ->
          vm.selectedClient = it
          vm.state.update { state ->
            val name = it.name
            state.copy(clientDialog = EmployeeParkingListUIState.ParkingListDialog.ClientDialog(
                Client(name, formatText(it.phone), it.email, null)))
          }
        }
        return Unit
      }
      2 -> {
        var message: String = p1 as String
        val vm: FeedbackViewModel = receiver as FeedbackViewModel
        // Input is capped at 2000 characters. A trimmed length of 1 to 9 sets the minimum-length
        // message and hides the request. For example, "hello" (5) gets the message, a 12-character
        // text shows the request with no error, and blank text hides the request with no message.
        message = message.take(2000)
        val isCorrect: Boolean = message.trim().length in 1 .. 9
        vm.state.update {
          val isRequestVisible = !message.isBlank() && !isCorrect
          val requestTextError = if (isCorrect) {
            "минимум 10 символов"
          } else {
            null
          }
          it.copy(isRequestVisible = isRequestVisible, requestTextError = requestTextError, requestText = message)
        }
        return Unit
      }
      3 -> {
        val i: Int = p1 as Int
        val vm: BonusAddingViewModel = receiver as BonusAddingViewModel
        vm.inputStates.get(i).value = null
        return Unit
      }
      4 -> {
        val number: Int = p1 as Int
        val vm: ServiceForLLCViewModel = receiver as ServiceForLLCViewModel
        val organisation = vm.organisations.get(number)
        vm.selectedOrganisation = organisation
        // The Analytics singleton is created on first use, before the choice event is logged.
        if (Analytics.instance == null) {
          Analytics.instance = Analytics()
        }
        val eventBuilder = vm.analyticsEvent.newBuilder()
        eventBuilder.addParam(UrChooseOption)
        Analytics.log(eventBuilder.build())
        // selectedOrganisation is assigned before this update, so createBottomData runs after the
        // new choice is stored. Suggestions are cleared, and the selection is placed at the end of
        // the name.
        vm.state.update {
          val org = it.organisationData.copy(text = organisation.name, selection = endSelection(organisation.name))
          // Name, INN/KPP/OGRN lines, trimmed address and note are separated by blank lines, then
          // the whole is trimmed, so an empty note leaves no trailing blank lines.
          val desc = ("${organisation.name}\n\nИНН ${organisation.inn}\nКПП${organisation.kpp}\n" +
              "ОГРН${organisation.ogrn}\n\n${organisation.address.trim()}\n\n${organisation.note}").trim()
          it.copy(organisationData = org, suggestions = emptyList(), organisationDescription = desc,
              bottomData = vm.createBottomData())
        }
        return Unit
      }
      5 -> {
        val recipientInn: String = p1 as String
        (receiver as PaymentHandler).onRecipientInnChanged(recipientInn)
        return Unit
      }
      6 -> {
        val comment: String = p1 as String
        val vm: SparesRequestViewModel = receiver as SparesRequestViewModel
        vm.state.update {
          it.copy(comment = comment)
        }
        return Unit
      }
      7 -> {
        var position: Int = p1 as Int
        val vm: CarCatalogViewModel = receiver as CarCatalogViewModel
        val item = vm.cars.get(position)
        // The item's action is disabled and the page is marked loading before the toggle coroutine
        // starts. The toggle gets the current favorite flag, and a null flag counts as not
        // favorite.
        vm.uiState.value.pageState.items.get(position).isActionEnabled.value = false
        var `is` = false
        if (item.isFavorite == true) `is` = true
        vm.state.update { it ->
          it.copy(pageState = it.pageState.copy(isLoading = true))
        }
        vm.viewModelScope.launch {
          vm.toggleFavorite(item, `is`, position)
        }
        return Unit
      }
      8 -> {
        val position: Int = p1 as Int
        val vm: MotoCatalogViewModel = receiver as MotoCatalogViewModel
        val car: NewCar = vm.cars.get(position)
        // Emits, through eventOf, a navigate-to-credit event for the car at that position, and
        // returns the update's Unit result.
        return vm.state.update {
          it.copy(event = vm.eventOf(MotoCatalogUiState.Event.NavigateToCredit(car.id)))
        }
      }
      9 -> {
        val index: Int = p1 as Int
        val vm: CatalogSettingsViewModel = receiver as CatalogSettingsViewModel
        return vm.onItemSelected(index)
      }
      10 -> {
        val it: String = p1 as String
        (receiver as VehicleConfirmationViewModel).onTextChanged(it)
        return Unit
      }
      else -> {
        // Any index other than 0 to 10 lands here. key is the ordinal of the new search mode.
        // Changing the mode empties the results and the search text and sets the label and hint
        // for that mode.
        val key = p1 as Int
        val vm: ParkingClientViewModel = receiver as ParkingClientViewModel
        vm.searchMode = ParkingSearchMode.values()[key]
        vm.state.update {
          it.copy(pageState = it.pageState.copy(items = emptyList()), searchLabel = ParkingClientViewModel.searchLabelFor(vm.searchMode),
              searchHint = ParkingClientViewModel.searchHintFor(vm.searchMode), searchText = "")
        }
        vm.searchJob = null
        return Unit
      }
    }
  }
}
