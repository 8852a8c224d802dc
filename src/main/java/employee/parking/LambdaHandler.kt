/*
 * Runs one of many view model actions from a single argument, picking the action by the kind
 * number given at construction. Each branch casts the argument to the type it needs, such as an
 * index, a string, a nullable string or a TextFieldValue, and casts b to one view model. Most
 * branches then rewrite that model's state flow with update and copy. Several branches log an
 * analytics event first and create Analytics.instance when it is null, so the log always comes
 * before the state change. Every branch returns Unit except kind 12, which returns the parsed
 * result.
 */
package employee.parking

import A9.l_2
import androidx.compose.ui.text.input.TextFieldValue
import app.analytics.AnalyticsKey
import app.bonus2.SendBonusViewModel
import catalog.car.item.CarCatalogItemUiState
import catalog.car.item.CarCatalogItemViewModel
import catalog.moto.list.MotoCatalogViewModel
import app.catalog.settings.CatalogSettingsViewModel
import app.catalog2.CarCatalogUIState
import app.catalog2.CarCatalogViewModel
import app.colleague.BirthdayDialogViewModel
import app.common.NamedStringEvent
import app.common.applyMask2
import app.common.idParam
import app.common.joinPair
import app.common.nullIfBlank
import app.common.toCode
import app.contact.ServiceForLLCViewModel
import app.contact.form.LogEventType
import app.contact.form.SparesRequestViewModel
import app.credit.CreditBottomSheetViewModel
import app.domain.ServiceTypes
import app.employees.ManagerListViewModel
import app.gallery.GalleryViewModel
import app.hint.HintContent
import app.inventory.item.InventoryItemViewModel
import app.login.PhoneViewModel
import app.model.NewCar
import app.news.ui.TestDriveModelListViewModel
import app.news.ui.TestDriveState
import app.parking.screen.VehicleItemUiState
import app.parking.screen.VehicleItemViewModel
import app.settings.AppSettingsUiState
import app.settings.AppSettingsViewModel
import app.ui.ImageLoadStatus
import ui.inventory.list.InventoryListUiState
import ui.inventory.list.InventoryListViewModel
import ui.service.ServiceTypeListUiState
import ui.service.ServiceTypesViewModel
import kotlinx.coroutines.flow.update
import ru.zennetix.base.Analytics
import ru.zennetix.domain.ServiceType

// Bound function references sharing one class; kind selects the target.
class LambdaHandler(arity: Int, receiver: Any, klass: Class<*>, name: String, signature: String, flags: Int, val kind: Int) : l_2(arity, flags, klass, receiver, name, signature), Function1<Any?, Any?> {
    override fun invoke(param: Any?): Any? {
        return when (kind) {
            17 -> {
                val index = (param as Number).toInt()
                val vm = b as AppSettingsViewModel
                (vm.settings.value.selectedVehicleIndex != index).let { changed ->
                    if (changed) {
                        val car = vm.availableVehicles[index]
                        // The data source is told about the new vehicle before the UI state
                        // records the index and resets the status to default.
                        vm.vehicleDataSource.setSelectedVehicle(car)
                        vm.mutableState.update {
                            it.copy(selectedVehicleIndex = index, vehicleStatus = vm.stateIdleWithEvent(AppSettingsUiState.Status.Default))
                        }
                    }
                }
                Unit
            }
            16 -> {
                val index = (param as Number).toInt()
                val viewModel = b as VehicleItemViewModel
                viewModel.mutableState.update {
                    // Index 0 picks the STS hint and any other index picks the PTS hint.
                    val content = if (index == 0) {
                        HintContent(
                            "Что такое СТС",
                            "СТС - Свидетельство о регистрации транспортного средства.\nВыдаётся при получении гос.номеров в МРЭО.\nРозовая пластиковая карточка.",
                            2131231605
                        )
                    } else {
                        HintContent(
                            "Что такое ПТС",
                            "ПТС - паспорт транспортного средства.\nОсновной документ на автомобиль с указанием владельцев и VIN-номера.\nС 1 ноября 2020 года ПТС выдаётся только в электронном виде.",
                            2131231524
                        )
                    }
                    it.copy(dialog = VehicleItemUiState.Dialog.Info(content))
                }
                Unit
            }

            15 -> {
                val idx = (param as Number).toInt()
                val viewModel = b as SendBonusViewModel
                val bonusValue = viewModel.clients[idx]
                val bonusString = bonusValue.toString()
                // For example, if validation fails on a non-blank value, dateHelper becomes true
                // and dateError false. If validation passes while datesRange is set, dateError is
                // true instead.
                val validated = viewModel.validateFormat(bonusString)
                viewModel.mutableState.update {
                    it.copy(
                        bonusField = TextFieldValue(bonusString, applyMask2(bonusString)),
                        dateError = viewModel.datesRange != null && validated,
                        dateHelper = !validated && bonusString.isNotBlank(),
                        selectedBonusOverride = idx
                    )
                }
                Unit
            }
            14 -> {
                val index = (param as Number).toInt()
                val viewModel = b as TestDriveModelListViewModel
                // models[index] throws when the index is out of range, before any state changes.
                val model = viewModel.models[index]
                viewModel.mutableState.update {
                    it.copy(dialog = viewModel.navigateTo(TestDriveState.Event.NavigateNext(viewModel.brand, model.id, model.name)))
                }
                Unit
            }
            13 -> {
                val address = param as String
                val viewModel = b as ManagerListViewModel
                viewModel.mutableData.update { it.copy(elements = address) }
                Unit
            }
            12 -> {
                val text = param as String
                (b as CatalogSettingsViewModel).parseThousands(text)
            }
            11 -> {
                val carIndex = (param as Number).toInt()
                val viewModel = b as MotoCatalogViewModel
                viewModel.onItemClick(carIndex)
                Unit
            }
            10 -> {
                val phoneValue = param as String
                val viewModel = b as PhoneViewModel
                viewModel.onPhoneChanged(phoneValue)
                Unit
            }
            9 -> {
                val budget = param as String
                val vm = b as CreditBottomSheetViewModel
                // Non-digit characters are dropped. An empty or too-long digit string turns into
                // 0, because toIntOrNull returns null for it.
                val digitsOnly = budget.filter(Char::isDigit)
                val budgetVal = digitsOnly.toIntOrNull() ?: 0


                val maxBudget = vm.productModel.maxPrice
                val minBudget = vm.productModel.minPrice
                vm.mutableState.update {
                    // With a minimum of 100 and a maximum of 300, input 200 gives a progress of
                    // (200-100)/200 = 0.5 and no prompt. 400 shows the "up to" prompt, and 50 or
                    // an empty field shows the "from" prompt. In every case the stored budget is
                    // the digit-only text.
                    when (budgetVal) {
                        in minBudget..maxBudget -> {
                            val progress = (budgetVal - minBudget).toFloat() / (maxBudget - minBudget)
                            it.copy(budget = digitsOnly, promptText = null, progress = progress)
                        }

                        in minBudget..Int.MAX_VALUE -> {
                            it.copy(budget = digitsOnly, promptText = "до ${vm.productModel.maxPrice} мес.")
                        }

                        else -> {
                            it.copy(budget = digitsOnly, promptText = "от ${vm.productModel.minPrice} мес.")
                        }
                    }
                }
                Unit
            }
            8 -> {
                val carIndex = (param as Number).toInt()
                val vm = b as CarCatalogViewModel
                // The cast throws if the model entry at this index is not a NewCar.
                val carInstance = vm.model[carIndex] as NewCar
                vm.mutableDataSource.update { it.copy(event = vm.navigateTo(CarCatalogUIState.Event.NavigateToCreditEvent(carInstance.id))) }
                Unit
            }
            7 -> {
                val index = (param as Number).toInt()
                val viewModel = b as CarCatalogItemViewModel
                // getOrNull and the safe calls make a missing model, missing promotions or an
                // out-of-range index end the call quietly, with no log and no navigation.
                val banner = viewModel.model?.promotions?.getOrNull(index)
                banner ?: return Unit
                val uid = banner.id
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val event = viewModel.analytics.newEvent()
                // The promo banner event carries the banner id as its parameter and is logged
                // before navigating to that promotion.
                event.addEvent(AnalyticsKey.PROMOBANNER)
                event.addParam(idParam(uid.toString()))
                Analytics.logEvent(event.build())
                viewModel.mutableState.update {
                    it.copy(event = viewModel.navigateTo(CarCatalogItemUiState.Event.NavigateToPromotion(uid)))
                }
                Unit
            }
            6 -> {
                val selectedIndex = (param as Number).toInt()
                val viewModel = b as SparesRequestViewModel
                val type = viewModel.serviceTypes[selectedIndex]
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val event = viewModel.analytics.newEvent()
                // The role-choice event is added first, then one event for the chosen type. Each
                // of the four service types maps to its own buy or sale event for auto or moto
                // parts.
                event.addEvent(LogEventType.ROLECHOOSE)
                event.addEvent(
                    when (type) {
                        ServiceTypes.BUY_AUTO -> LogEventType.BUYAUTOPARTS
                        ServiceTypes.BUY_MOTO -> LogEventType.BUYMOTOPARTS
                        ServiceTypes.SALE_AUTO -> LogEventType.SALEAUTOPARTS
                        ServiceTypes.SALE_MOTO -> LogEventType.SALEMOTOPARTS
                    }
                )
                Analytics.logEvent(event.build())
                viewModel.mutableState.update {
                    it.copy(
                        selectedTypeIndex = selectedIndex,
                        serviceTypes = SparesRequestViewModel.getServiceTypeTitle(type),
                        serviceMarks = SparesRequestViewModel.getServiceTypeDescription(type),
                        addresses = viewModel.isServicesValid(selectedIndex = selectedIndex)
                    )
                }
                Unit
            }
            5 -> {

                val qrValue = param as String?
                val viewModel = b as InventoryListViewModel
                // Only a non-blank value of exactly 11 characters goes on to the scan handler. A
                // null, blank or wrong-length value opens an error dialog that quotes the raw
                // value.
                val validatedQrCode = qrValue?.nullIfBlank()
                    ?.takeIf { it.length == 11 }

                if (validatedQrCode != null) {
                    viewModel.onQrScan(validatedQrCode)
                } else {
                    viewModel.mutableState.update {
                        it.copy(
                            dialog = InventoryListUiState.Dialog.ScanErrorDialog(
                                "Полученное значение $qrValue не распознано как QR-код товара"
                            )
                        )
                    }
                }

                Unit
            }
            4 -> {
                val index = (param as Number).toInt()
                val viewModel = b as InventoryItemViewModel
                viewModel.mutableState.update {
                    // removeAt throws if the index is outside the current list. After a removal
                    // the selection is cleared to -1, and the button state is recomputed from the
                    // shortened list.
                    val updatedAdditionals = it.additionals.toMutableList().apply { removeAt(index) }
                    it.copy(
                        selectionIndex = -1,
                        additionals = updatedAdditionals,
                        buttonEnabled = viewModel.isButtonEnabled(it.initAsParam, updatedAdditionals)
                    )
                }
                Unit
            }
            3 -> {
                val typeIndex = (param as Number).toInt()
                val viewModel = b as ServiceTypesViewModel
                // The index is read as a position in ServiceType.entries, so it must match the
                // enum's declaration order.
                val selectedType = ServiceType.entries[typeIndex]
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val event = viewModel.analytics.newEvent()
                event.addParam(NamedStringEvent(selectedType.toCode()))
                event.addDefaults()
                Analytics.logEvent(event.build())
                viewModel.mutableState.update {
                    it.copy(
                        event = viewModel.navigateTo(
                            ServiceTypeListUiState.ServiceTypeListEvent.NavigateNext(
                                id = selectedType,
                                name = viewModel.params.name,
                                alias = viewModel.params.alias,
                                mark = viewModel.params.mark.joinPair(selectedType.toCode())
                            )
                        )
                    )
                }
                Unit
            }
            2 -> {
                val value = param as TextFieldValue
                val viewModel = b as ServiceForLLCViewModel
                val text = value.text
                // An edit that leaves the text the same, such as a cursor or selection move, keeps
                // the loaded items and the error. Only a real text change clears the pending
                // request and the cached items and sends the trimmed text to the query flow.
                val sameText = text == viewModel.uiState.value.query.text
                if (!sameText) {
                    viewModel.pendingRequest = null
                    viewModel.queryFlow.update { text.trim() }
                    viewModel.loadedItems = emptyList()
                }
                viewModel.mutableState.update {
                    it.copy(
                        query = value,
                        items = if (!sameText) emptyList() else it.items,
                        error = if (!sameText) null else it.error,
                        isValid = viewModel.isFormValid()
                    )
                }
                Unit
            }
            1 -> {
                (b as GalleryViewModel).galleryStates[(param as Number).toInt()].value =
                    ImageLoadStatus.ERROR
                Unit
            }
            0 -> {
                val index = (param as Number).toInt()
                val viewModel = b as EmployeeParkingViewModel
                // The index is stored before the navigation event is emitted. The event carries
                // the id of the address at that index.
                viewModel.pendingIndex = index
                viewModel.mutableState.update {
                    it.copy(event = viewModel.stateIdleWithEvent(EmployeeParkingListUIState.Event.NavigateToItemEvent(viewModel.addresses[index].id)))
                }
                Unit
            }
            else -> {
                val text = param as String
                val viewModel = b as BirthdayDialogViewModel
                viewModel.mutableState.update { it.copy(text = text) }
                Unit
            }
        }
    }
}
