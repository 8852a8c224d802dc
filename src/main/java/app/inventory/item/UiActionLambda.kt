/*
 * One shared one-argument callback for many screens: caseIndex picks a handler, which casts the
 * bound receiver to that screen's view model and p1 to the argument it expects. Most handlers
 * rewrite the view model's state with update, and some also send analytics or launch a coroutine
 * in viewModelScope. A caseIndex paired with the wrong receiver or argument type throws
 * ClassCastException. The result is Unit except in case 6, which returns the search view model's
 * result.
 */
package app.inventory.item

import androidx.lifecycle.viewModelScope
import app.actcopy.ActCopyViewModel
import app.repository.AppBiometric
import app.biometric.BiometricCredentials
import app.common.NamedStringEvent
import app.common.filterDigits
import app.common.replaceText
import app.common.serviceTypeToMetricParam
import app.credit.SendBnplRateViewModel
import app.deletepin.DeletePinCodeViewModel
import app.employees.ManagerListMetric
import app.employees.ManagerListViewModel
import app.login.PhoneViewModel
import app.model.Car
import app.notification.Logger
import app.paging.LoadMode
import app.parking.screen.VehicleItemViewModel
import app.picker.NumberPickerViewModel
import app.pincode.login.PinCodeLoginViewModel
import app.reviews.ReviewsViewModel
import app.search.SearchViewModel
import app.settings.AppSettingsUiState
import app.settings.AppSettingsViewModel
import app.text.InputValue
import app.vehicle.list.VehicleListUiState
import app.vehicle.list.VehicleListViewModel
import app.vehicle.metrics.CarListMetric
import app.vin.VinInputViewModel
import catalog.car.item.CarCatalogItemUiState
import catalog.car.item.CarCatalogItemViewModel
import app.catalog2.CarCatalogViewModel
import catalog.moto.list.MotoCatalogViewModel
import com.yandex.metrica.YandexMetrica
import java.util.Locale
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.AnalyticsReporter
import ru.zennetix.ui.car.CarListVariant

class UiActionLambda(
    arity: Int,
    target: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : FunctionReferenceImpl(arity, target, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            3 -> {
                val value = (p1 as Number).toFloat()
                val receiverValue = receiver as SendBnplRateViewModel
                // Values strictly inside 0.001..0.998 map linearly onto 0.1..0.9, so 0.5 stays
                // 0.5. Values above 0.998 take maxPercent, and values below 0.001, negatives and
                // NaN take minPercent.
                val percent = if (value in 0.001f..0.998f) value * (0.9f - 0.1f) + 0.1f
                    else if (value in 0.1f..Float.MAX_VALUE) receiverValue.limits.maxPercent
                    else receiverValue.limits.minPercent
                // The German locale writes a decimal comma, so 0.5 becomes "50,0". That string is
                // stored as percentText as it is, and only the parsed copy switches to a dot and
                // gives 50.0.
                val percentString = String.format(Locale.GERMANY, "%.1f", percent * 100f)
                val percentFloat = percentString.replace(",", ".").toFloatOrNull()
                // Example with total 123456: 50 / 100 * 123456 truncates to 61728.
                val creditSum = ((percentFloat ?: 0f) / 100f * receiverValue.limits.total).toInt()
                // rounded to thousands, remainders above 500 go up
                val roundedCreditSum = creditSum / 1000 * 1000 + if (creditSum % 1000 > 500) 1000 else 0
                // 61728 has remainder 728, which is above 500, so the stored amount becomes 62000;
                // a remainder of exactly 500 rounds down.
                receiverValue.state.update { currentState ->
                    receiverValue.updateState(
                        currentState = currentState,
                        newAmount = roundedCreditSum,
                        percentText = percentString,
                    )
                }
            }

            8 -> {
                val p1Value = (p1 as Number).toInt()
                val receiverValue = receiver as ReviewsViewModel
                // The tab index is stored as given, with no range check.
                receiverValue.state.update { old -> old.copy(selectedTab = p1Value) }
            }

            10 -> {
                val p1Value = p1 as String
                val receiverValue = receiver as VinInputViewModel
                receiverValue.state.update { old ->
                    val upperCase = p1Value.uppercase(Locale.ROOT)
                    // Keeps only Latin letters and digits, at most 17 of them, so "ab-12" becomes
                    // "AB12".
                    val vin = upperCase.filter { it in 'A'..'Z' || it.isDigit() }.take(17)
                    // Only a VIN that is not blank and is shorter than 6 counts as an error, so
                    // "AB12" is flagged and an empty field is not.
                    old.copy(vin = vin, isVinError = !vin.isBlank() && vin.length < 6)
                }
            }

            7 -> {
                val p1Value = (p1 as Number).toInt()
                val receiverValue = receiver as ManagerListViewModel
                receiverValue.selectedManager = null
                // The reporter singleton is created on first use, before any event is sent.
                if (AnalyticsReporter.instance == null) {
                    AnalyticsReporter.instance = AnalyticsReporter()
                }
                val event = receiverValue.analyticsEvent.copy()
                // Tab 0 reports STAFFALL, and every other index reports STAFFWORK.
                event.add(if (p1Value == 0) ManagerListMetric.STAFFALL else ManagerListMetric.STAFFWORK)
                AnalyticsReporter.send(event.build())
                receiverValue.selectedTab = p1Value
                receiverValue.load(LoadMode.FROM_SCRATCH, true)
            }

            14 -> {
                val p1Value = (p1 as Number).toInt()
                val receiverValue = receiver as VehicleListViewModel
                val selectedType = receiverValue.uiState.value.selectedType
                val items =
                    if (selectedType == 0) receiverValue.carData?.cars
                        .orEmpty() else receiverValue.carData?.moto.orEmpty()
                // p1Value indexes the cars list when selectedType is 0 and the moto list
                // otherwise. A null carData gives an empty list, so any index then throws
                // IndexOutOfBoundsException.
                val item = items[p1Value]
                val filter = receiverValue.filter
                val analyticsEvent = receiverValue.analyticsEvent

                // branches follow the declaration order of CarListVariant
                when (filter.variant.ordinal) {
                    // Each analytics branch sends nothing when its event or insurance value is
                    // null, but the navigation below still happens.
                    0 -> {
                        if (analyticsEvent != null) {
                            if (AnalyticsReporter.instance == null) {
                                AnalyticsReporter.instance = AnalyticsReporter()
                            }
                            val event = analyticsEvent.copy()
                            event.add(CarListMetric.ITEMCLICK)
                            AnalyticsReporter.send(event.build())
                        }
                    }

                    1 -> {
                        if (analyticsEvent != null) {
                            if (AnalyticsReporter.instance == null) {
                                AnalyticsReporter.instance = AnalyticsReporter()
                            }
                            val event = analyticsEvent.copy()
                            event.add(if (selectedType == 0) CarListMetric.CLICKAUTO else CarListMetric.CLICKMOTO)
                            // The click event also carries the item name in upper case as a named
                            // parameter.
                            event.add(NamedStringEvent(item.name.uppercase(Locale.ROOT)))
                            AnalyticsReporter.send(event.build())
                        }
                    }

                    2 -> {
                        val insurance = filter.insurance
                        if (insurance != null) {
                            if (AnalyticsReporter.instance == null) {
                                AnalyticsReporter.instance = AnalyticsReporter()
                            }
                            // This branch reports straight to YandexMetrica, with an event name
                            // built by adding a fixed suffix to the insurance value.
                            val eventName = insurance + "-CARCHOOSE-CLICK"
                            Logger.instance.log("Analitycs: log - " + eventName)
                            YandexMetrica.reportEvent(eventName)
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                val car = Car(item.gnZn, item.modelZn, item.winZn)
                receiverValue.state.update { prev ->
                    val navEvent = when (filter.variant) {
                        CarListVariant.SHOW -> VehicleListUiState.Event.OpenCar(item.id, car)
                        else -> VehicleListUiState.Event.SelectCar(
                            car,
                            filter.serviceType,
                            filter.variant,
                            filter.title,
                            filter.description ?: "",
                        )
                    }
                    prev.copy(event = receiverValue.registerEvent(navEvent))
                }
            }

            13 -> {
                val p1Value = (p1 as Number).toInt()
                val receiverValue = receiver as DeletePinCodeViewModel
                receiverValue.state.update { old ->
                    val newCode = old.code + p1Value
                    val newState = old.copy(
                        enterEnabled = newCode.length == 4,
                        code = newCode,
                        pinCodeModel = old.pinCodeModel.copy(
                            title = "Введите PIN-код для удаления",
                            currLength = newCode.length,
                        ),
                    )
                    // deletePinCode runs from inside the update block as soon as the fourth digit
                    // arrives, and it receives the full four-digit code.
                    if (newCode.length == 4) {
                        receiverValue.deletePinCode(newCode)
                    }
                    newState
                }
            }

            1 -> {
                val p1Value = (p1 as Number).toInt()
                val receiverValue = receiver as CarCatalogItemViewModel
                val carItem = receiverValue.currentItem
                if (carItem != null) {
                    receiverValue.state.update { old ->
                        val urls = carItem.images.map { it.url }.toTypedArray()
                        old.copy(
                            event = receiverValue.registerEvent(
                                CarCatalogItemUiState.Event.OpenGallery(urls, p1Value)
                            )
                        )
                    }
                }
            }

            12 -> {
                (p1 as Number).toInt()
                receiver as VehicleItemViewModel
            }

            // Cases 5 and 2 only pass the tapped index unchanged to the moto or car catalog view
            // model.
            5 -> {
                val p1Value = (p1 as Number).toInt()
                (receiver as MotoCatalogViewModel).onPriceListClick(p1Value)
            }

            2 -> {
                val p1Value = (p1 as Number).toInt()
                (receiver as CarCatalogViewModel).onPriceListClick(p1Value)
            }

            15 -> {
                val p1Value = (p1 as Number).toInt()
                val receiverValue = receiver as PinCodeLoginViewModel
                val stateFlow = receiverValue.uiStateFlow
                // A digit is accepted only while the code has at most 3 characters, so the code
                // never grows past 4.
                if (stateFlow.value.code.length <= 3) {
                    stateFlow.update { old ->
                        val newCode = old.code + p1Value
                        old.copy(
                            isCompleted = newCode.length == 4,
                            code = newCode,
                            pinCodeModel = old.pinCodeModel.copy(
                                title = "введите код",
                                currLength = newCode.length,
                            ),
                        )
                    }
                    // The code is read back from the flow after update, so the length check sees
                    // the value that was just stored.
                    val newCode = stateFlow.value.code
                    if (newCode.length == 4) {
                        stateFlow.update { old -> old.copy(isCompleted = true, isError = false) }
                        // isError is reset before checkCode starts in viewModelScope, so the check
                        // is cancelled together with the view model.
                        receiverValue.viewModelScope.launch {
                            receiverValue.checkCode(newCode)
                        }
                    }
                }
            }

            4 -> {
                val p1Value = p1 as String
                val receiverValue = receiver as PhoneViewModel
                // Example: "+7 (912) 345-67-89" gives digits "79123456789"; the leading 7 is
                // dropped and "9123456789" is passed on.
                val digits = p1Value.filter { it.isDigit() }
                if (digits.length > 0) {
                    val first = digits.first()
                    // Input with no digits, or with a first digit other than 7 or 8, leaves the
                    // phone unchanged.
                    if (first == '7' || first == '8') {
                        receiverValue.updatePhone(digits.substring(1).take(10))
                        // A code is requested only once phone holds ten digits and the resend
                        // timer reads 0.
                        if (receiverValue.phone.length == 10 && receiverValue.resendTimer.value == 0) {
                            receiverValue.requestCode()
                        }
                    }
                }
            }

            9 -> {
                val p1Value = (p1 as Number).toInt()
                val receiverValue = receiver as ActCopyViewModel
                val taskType = receiverValue.dataSource[p1Value]
                if (AnalyticsReporter.instance == null) {
                    AnalyticsReporter.instance = AnalyticsReporter()
                }
                val event = receiverValue.analyticsEvent.copy()
                // The copied event is cleared, so the service-type parameter is the only one sent.
                event.clear()
                event.add(serviceTypeToMetricParam(taskType.serviceType))
                AnalyticsReporter.send(event.build())
                // The previous load is cancelled before the new one starts, so a newer tap
                // replaces an older load; isLoading is set to true in between.
                receiverValue.job?.cancel(null)
                receiverValue.uiStateFlow.update { old -> old.copy(isLoading = true) }
                receiverValue.job = receiverValue.viewModelScope.launch {
                    receiverValue.loadTask(taskType, p1Value)
                }
            }

            6 -> {
                val p1Value = p1 as String
                // This is the only case that returns the callee's result rather than Unit.
                return (receiver as SearchViewModel).onQueryChanged(p1Value)
            }

            11 -> {
                val p1Value = p1 as InputValue
                val receiverValue = receiver as NumberPickerViewModel
                // toIntOrNull removes leading zeros, so "007" becomes "7". It also turns an empty
                // or out-of-range string into null, which gives an empty text.
                val number = filterDigits(p1Value.annotated.text).toIntOrNull()
                val text = number?.toString() ?: ""
                val isValid = receiverValue.isValid(text)
                receiverValue.state.update { old ->
                    val newValue = replaceText(p1Value, text, p1Value)
                    // Confirm needs both a selection and a valid text, an empty text is never
                    // marked as an error, and selectedIndex is -1 when the text is not one of the
                    // options.
                    old.copy(
                        isConfirmEnabled = receiverValue.selection != null && isValid,
                        input = newValue,
                        isError = !isValid && !text.isBlank(),
                        selectedIndex = old.options.indexOf(text),
                    )
                }
            }

            0 -> {
                val p1Value = (p1 as Number).toInt()
                val receiverValue = receiver as InventoryItemViewModel
                receiverValue.state.update { old ->
                    old.copy(loading = true, selectedTypeIndex = p1Value)
                }
                // The id is read from the state that was just updated; an index outside typeItems
                // throws before any load starts.
                val typeId = receiverValue.state.value.typeItems[p1Value].id
                receiverValue.viewModelScope.launch {
                    receiverValue.loadType(typeId)
                }
            }

            else -> {
                // Any caseIndex not listed above ends up here and must come with a Boolean switch
                // value and the settings view model.
                val p1Value = p1 as Boolean
                val receiverValue = receiver as AppSettingsViewModel

                if (p1Value) {
                    receiverValue.state.update { old ->
                        val biometric = AppBiometric.instance
                            ?: throw NullPointerException("The static property \"instance\" is null. Check AppBiometric init method calls before using it")
                        old.copy(
                            isBiometryEnabled = true,
                            dialog = if (biometric.isAvailable()) AppSettingsUiState.Dialog.BiometricSetup else null,
                        )
                    }
                    // enableBiometry starts after the state change, and the early return skips the
                    // switch-off path.
                    receiverValue.viewModelScope.launch {
                        receiverValue.enableBiometry()
                    }
                    return Unit
                }
                // Switching off creates the credentials singleton if it is missing, calls remove
                // on it and then clears the flag.
                var credentials = BiometricCredentials.instance
                if (credentials == null) {
                    credentials = BiometricCredentials()
                    BiometricCredentials.instance = credentials
                }
                credentials.remove()
                receiverValue.state.update { old -> old.copy(isBiometryEnabled = false) }
            }
        }

        return Unit
    }
}
