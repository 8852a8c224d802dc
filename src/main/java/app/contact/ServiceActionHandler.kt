/*
 * Dispatches one untyped argument to one of eleven view-model actions chosen by kind: ten numbered
 * branches plus an else branch for every other value. Each branch casts the target and param to
 * the types it expects, so a mismatch throws ClassCastException. Branches act by copying a state
 * flow's value, posting a filter copy, launching a coroutine in viewModelScope, or calling a
 * view-model method. Branches 1, 3, 7 and 8 index their lists directly, while 4 and 6 use
 * getOrNull and do nothing or clear the value on a bad index.
 */
package app.contact

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTarget
import app.bonus2.ContactListViewModel
import app.catalog2.CarCatalogViewModel
import app.common.AnalyticsParams
import app.common.displayDateFormat
import app.common.onlyDigits
import app.common.toDisplayName
import app.common.withText
import app.domain.Order
import app.favorites.CatalogFavoriteState
import catalog.favorite.CatalogFavoriteViewModel
import inventory.sheet.InventorySheetState
import inventory.sheet.InventorySheetViewModel
import app.inventory.dialog.ItemDialogModel
import app.inventory.dialog.ItemTitle
import app.inventory.dialog.statusIcon
import catalog.moto.list.MotoCatalogViewModel
import app.motocatalog.item.MotoCatalogItemState
import app.offers.MotoCatalogItemViewModel
import app.profile2.EditProfileDataViewModel
import catalog.moto.list.SelectContinuation
import app.select.SelectState
import app.session.Session
import app.testdrive.TestDriveBrandListViewModel
import app.style.AppColors
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.AnalyticsTracker

// Bound function reference; `kind` selects which view-model member is invoked.
class ServiceActionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : A9.l_2(arity, flags, owner, receiver, name, signature), Function1<Any?, Unit> {
    /**
     * The type of param depends on kind: it is a String for 0, 2, 5 and else, an Int for 1, 3, 4,
     * 6, 7 and 8, and a TextFieldValue for 9.
     */
    override fun invoke(param: Any?) {
        val target = b
        when (kind) {
            // Phone input: keeps at most 10 digits and revalidates the form.
            0 -> {
                val viewModel = target as ServiceForLLCViewModel
                // take(10) cuts the digits off after the tenth one, so a pasted 11-digit number
                // keeps only its first 10.
                val phone = (param as String).onlyDigits().take(10)
                // The new phone is passed to isFormValid explicitly rather than read from the
                // state that this update is replacing.
                viewModel.state.update { state ->
                    val isFormValid = viewModel.isFormValid(phone = phone)
                    // isPhoneError is true only for partial input: 7 digits gives true, while an
                    // empty field or exactly 10 digits gives false.
                    state.copy(
                        phone = phone,
                        isPhoneError = phone.length in 1 until 10,
                        isSendEnabled = isFormValid,
                    )
                }
            }

            // Opens the dialog of the order item at the given index.
            1 -> {
                val index = param as Int
                val viewModel = target as InventorySheetViewModel
                val order = viewModel.order
                // Without a loaded order, the click does nothing.
                if (order != null) {
                    val item = viewModel.items[index]
                    val notProcessed = Order.Item.Status.NOT_PROCESSED
                    // An unprocessed item opens no dialog while the scanner is active, and an item
                    // with any other status always opens one.
                    if (item.status != notProcessed || !viewModel.uiState.value.scanner.isActive) {
                        val stateFlow = viewModel.mutableUiState
                        val current = stateFlow.value
                        val status = item.status
                        // An unprocessed item in an order whose type ordinal is 0, 1 or 3 gets the
                        // scan variant: its raw name, the current user, icon 0, no comment or
                        // photos, and scan and dismiss actions. Every other item gets its display
                        // name, its executor, its status icon, its comment and photos, and only
                        // dismissDialog.
                        val model = if (status == notProcessed && order.type.ordinal.let { it == 0 || it == 1 || it == 3 }) {
                            ItemDialogModel(
                                item.id,
                                item.count.toString(),
                                item.date?.let { displayDateFormat().format(it) },
                                ItemTitle(item.name, item.article),
                                Session.currentUser?.role,
                                Session.currentUser?.fullName ?: "",
                                0,
                                null,
                                emptyList(),
                                { viewModel.onScanClick(item) },
                                "\u0421\u043a\u0430\u043d\u0438\u0440\u043e\u0432\u0430\u0442\u044c",
                                { viewModel.onScanDismiss(item) },
                                AppColors.accent,
                            )
                        } else {
                            val icon = statusIcon(status)
                            val executor = item.executor
                            ItemDialogModel(
                                item.id,
                                item.count.toString(),
                                item.date?.let { displayDateFormat().format(it) },
                                ItemTitle(item.name.toDisplayName(), item.article),
                                executor?.role,
                                executor?.name ?: "",
                                icon,
                                item.comment,
                                item.photos,
                                null,
                                onDismiss = viewModel::dismissDialog,
                            )
                        }
                        // Every field except dialog keeps the value read into current before the
                        // model was built, because the flow is assigned directly rather than
                        // through update.
                        stateFlow.value = current.copy(dialog = InventorySheetState.Dialog.Item(model))
                    }
                }
            }

            2 -> {
                val viewModel = target as CarCatalogViewModel
                val query = param as String
                // The reload runs in viewModelScope, so invoke returns before the reload finishes
                // and the reload is cancelled when the view model is cleared.
                viewModel.viewModelScope.launch { viewModel.reload(query) }
            }

            // Opens the catalog model at the given index for the selected car type.
            3 -> {
                val index = param as Int
                val viewModel = target as CatalogFavoriteViewModel
                viewModel.state.update { state ->
                    val event = when (viewModel.types[viewModel.selectedType].ordinal) {
                        0 -> CatalogFavoriteState.Event.OpenNew(viewModel.models[index].id)
                        1 -> CatalogFavoriteState.Event.OpenUsed(viewModel.models[index].id)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    state.copy(event = viewModel.wrapEvent(event))
                }
            }

            // Reports the promo banner click and opens the promo.
            4 -> {
                val index = param as Int
                val viewModel = target as MotoCatalogItemViewModel
                val promo = viewModel.model?.promos?.getOrNull(index)
                if (promo != null) {
                    val promoId = promo.id
                    // The tracker singleton is created on first use, before the send below needs
                    // it.
                    if (AnalyticsTracker.instance == null) {
                        AnalyticsTracker.instance = AnalyticsTracker()
                    }
                    val event = viewModel.analytics.newEvent()
                    event.add(AnalyticsTarget.PROMOBANNER)
                    // The promo id is sent as a string, so id 42 becomes "42" next to the
                    // PROMOBANNER target.
                    event.add(AnalyticsParams.id(promoId.toString()))
                    AnalyticsTracker.send(event.build())
                    // The open-promo event is set only after the analytics event has been sent.
                    viewModel.state.update { state ->
                        state.copy(event = viewModel.wrapEvent(MotoCatalogItemState.Event.OpenPromo(promoId)))
                    }
                }
            }

            5 -> {
                val viewModel = target as MotoCatalogViewModel
                val query = param as String
                viewModel.viewModelScope.launch { viewModel.search(query) }
            }

            // Selects the body type at the given index, or clears it when there is none.
            6 -> {
                val index = param as Int
                val viewModel = target as MotoCatalogViewModel
                val filter = viewModel.filter
                // With no catalog, or an index past the body types (for example index 5 with 3
                // types), this is null, and posting it clears the body type.
                val bodyType = filter.catalog?.bodyTypes?.getOrNull(index)
                // A copy of the current filter is posted, so only bodyType differs from what was
                // there.
                viewModel.filterUpdates.post(filter.copy(bodyType = bodyType))
            }

            7 -> {
                val index = param as Int
                (target as SelectContinuation).state.update { state ->
                    val tab = state.tabs[index]
                    state.copy(event = SelectState.Event.OpenTab(tab.id))
                }
            }

            8 -> {
                val viewModel = target as ContactListViewModel
                // The index selects a contact in the list, and that contact's phone is passed to
                // call.
                viewModel.call(viewModel.contacts[param as Int].phone)
            }

            // Amount input: keeps digits only and flags values above the limit.
            9 -> {
                val value = param as TextFieldValue
                val viewModel = target as TestDriveBrandListViewModel
                val digits = value.text.onlyDigits()
                viewModel.state.update { state ->
                    val amount = withText(state.amount, digits, state.amount)
                    // toIntOrNull makes the check precise: with a limit of 1000, "1500" gives 1500
                    // > 1000 and sets the flag, while "999" clears it.
                    val number = digits.toIntOrNull()
                    // Empty input is never over the limit; digits too long for an Int always are.
                    state.copy(amount = amount, isLimitExceeded = number?.let { it > viewModel.limit } ?: digits.isNotEmpty())
                }
            }

            else -> {
                // Every kind outside 0 to 9 treats param as the new title of an
                // EditProfileDataViewModel.
                val title = param as String
                (target as EditProfileDataViewModel).state.update { it.copy(title = title) }
            }
        }
    }
}
