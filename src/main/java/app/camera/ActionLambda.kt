/*
 * Turns one untyped one-argument callback into a call on a specific screen owner. The constructor
 * stores an index and an owner object, and invoke casts both the argument and the owner to the
 * types that index expects. It then updates that owner's state flow, sends analytics or forwards
 * to an owner method. Indices 0 to 13 each have their own branch, and every other index falls to
 * the profile-image branch. Only index 9 returns a useful value; all other branches return Unit.
 * If the index, owner type and argument type do not match, the cast throws a ClassCastException,
 * so whoever creates the instance must keep the three consistent.
 */
package app.camera

import app.jallanor.LLCBrandListViewModel
import app.calculator.list.DealCalculatorListViewModel
import catalog.moto.list.MotoCatalogViewModel
import app.catalog.settings.CatalogSettingsViewModel
import app.catalog2.CarCatalogViewModel
import app.comment.DealCalculatorDialogViewModel
import app.common.OrderAction
import app.common.staffIdParam
import app.employees.ManagerListUiState
import app.employees.ManagerListViewModel
import app.employees.UserRole
import feedback.FeedbackViewModel
import app.model.Manager
import app.news.item.NewsItemViewModel
import app.paging.LoadMode
import app.profile2.EditProfileDataViewModel
import app.ui.actions.PromotionListState
import app.ui.actions.StartPromotionListViewModel
import ui.bonus.adding.BonusAddingUiState
import ui.bonus.adding.BonusAddingViewModel
import app.ui3.allImagesLoaded
import kotlinx.coroutines.flow.update
import ru.zennetix.base.Analytics

// Bound one-argument callback; actionIndex selects which owner method it stands for.
class ActionLambda(actionIndex: Int, owner: Any) : (Any?) -> Any? {
    /**
     * Fixed at construction, so an instance always dispatches to the same branch on every call.
     */
    private val actionIndex = actionIndex
    /**
     * Held as Any and cast inside each branch; the branch chosen by actionIndex decides which
     * concrete type it must be.
     */
    private val owner = owner

    /**
     * p0 is cast per branch to a String, Int, OrderAction or Throwable, matching what that
     * branch's owner method needs.
     */
    override fun invoke(p0: Any?): Any? {
        when (actionIndex) {
            0 -> {
                val path = p0 as String
                val viewModel = owner as ImagePickerViewModel
                // update re-applies the copy if the flow changed in between, so only the file
                // field is replaced and the other fields keep their current values.
                viewModel.state.update { it.copy(file = path) }
            }
            1 -> {
                val index = p0 as Int
                val viewModel = owner as StartPromotionListViewModel
                // index must be in 0 until items.size, or the list access throws before anything
                // is tracked.
                val item = viewModel.items[index]
                // The call is tracked before the event is emitted, so the analytics hit is sent
                // whether or not the UI consumes the event.
                Analytics.instance.track(
                    Analytics.Event.UserAction(
                        Analytics.Event.UserAction.Action.Call(
                            Analytics.Event.UserAction.Action.Call.Channel.CALL,
                            item.id
                        )
                    )
                )
                viewModel.uiState.update {
                    // A null phone becomes an empty string, so the CallPhone event is still
                    // emitted, just with no number.
                    it.copy(
                        event = PromotionListState.PromotionListEvent.CallPhone(
                            item.phone.orEmpty()
                        )
                    )
                }
            }
            2 -> {
                val index = p0 as Int
                val flow = (owner as FeedbackViewModel).uiState
                // The removal and the recomputed upload flag are built from the same state
                // snapshot, so they cannot disagree.
                flow.update { state ->
                    val newImages = state.images.toMutableList().apply {
                        // Throws if index is outside the current image list.
                        removeAt(index)
                    }
                    // allImageUploaded is recomputed from the remaining images, so removing the
                    // last pending image can turn it true.
                    state.copy(
                        images = newImages,
                        allImageUploaded = allImagesLoaded(newImages)
                    )
                }
            }
            3 -> {
                val it = p0 as Int
                val viewModel = owner as LLCBrandListViewModel
                // Toggles the item at list position it, but selectedIds stores its originalIndex,
                // not the position.
                viewModel.state.update { state ->
                    val itemAtIndex = state.items[it]
                    when {
                        // Whether the id is already in selectedIds decides the direction: present
                        // means deselect, absent means select.
                        itemAtIndex.originalIndex in viewModel.selectedIds -> {
                            viewModel.selectedIds.remove(itemAtIndex.originalIndex)
                            // The item's selected holder is changed together with selectedIds, and
                            // the two must stay in step.
                            itemAtIndex.selected.value = false
                        }
                        else -> {
                            viewModel.selectedIds.add(itemAtIndex.originalIndex)
                            itemAtIndex.selected.value = true
                        }
                    }
                    // With args.max of 3, selecting a third item gives 3 < 3, which is false, so
                    // buttonEnabled turns off; enabled stays true while at least one id is
                    // selected.
                    state.copy(
                        buttonEnabled = viewModel.selectedIds.size < viewModel.args.max,
                        enabled = viewModel.selectedIds.isNotEmpty()
                    )
                }
            }
            4 -> {
                val actionResult = p0 as OrderAction
                val viewModel = owner as BonusAddingViewModel
                // Each shown OrderAction subtype gets its own reaction; PlainOrderAction does
                // nothing.
                when (actionResult) {
                    is OrderAction.OrderActionWithExtra -> {
                        // Shows the extra text in a dialog, or a fixed fallback message when extra
                        // is null.
                        viewModel.uiStateFlow.update { state ->
                            state.copy(
                                dialog = BonusAddingUiState.Dialog.DialogMessage(
                                    message = actionResult.extra ?: "Ошибка оплаты"
                                )
                            )
                        }
                    }
                    is OrderAction.SecondaryOrderAction -> {
                        // Secondary and tertiary actions are handled the same way: both re-check
                        // payment for their order number.
                        viewModel.checkPaymentStatus(actionResult.orderNumber)
                    }
                    is OrderAction.TertiaryOrderAction -> {
                        viewModel.checkPaymentStatus(actionResult.orderNumber)
                    }
                    is OrderAction.PlainOrderAction -> {}
                }
            }
            5 -> {
                // The error goes straight to the repository's handleError; nothing is returned.
                val it = p0 as Throwable
                (owner as EmployeeParkingRepositoryImpl).handleError(it)
            }
            6 -> {
                val it = p0 as Int
                (owner as CarCatalogViewModel).onOfferButtonClick(itemPosition = it)
            }
            7 -> {
                val it = p0 as Int
                (owner as MotoCatalogViewModel).onOfferButtonClick(itemPosition = it)
            }
            8 -> {
                val it = p0 as Int
                val viewModel = owner as MotoCatalogViewModel
                // The year is stored one below the incoming position: position 0 gives -1, and
                // position 3 gives 2.
                viewModel.filterState.value = viewModel.filter.copy(
                    selectedYearIndex = it - 1
                )
            }
            9 -> {
                val number = p0 as Int
                // The only branch whose result reaches the caller; it returns the formatted text
                // instead of falling through to Unit.
                return (owner as CatalogSettingsViewModel).formatThousands(number = number)
            }
            10 -> {
                val it = p0 as Int
                val viewModel = owner as ManagerListViewModel
                // selectedIndex is set before the analytics event and navigation event, so both
                // happen after the row is recorded.
                viewModel.selectedIndex = it
                (viewModel.items[it] as Manager).id.run {
                    // this is the clicked manager's id, taken from run; it is added to the event
                    // next to STAFFCLICK.
                    val builder = viewModel.eventFactory.newBuilder()
                    builder.add(UserRole.STAFFCLICK)
                    builder.add(staffIdParam(this))
                    Analytics.instance.track(builder.build())
                    // favorite takes priority; otherwise a selectedFilter of 1 maps to STAFFWORK
                    // and any other value to STAFFALL. The role's name is passed as a string.
                    viewModel.uiState.update { state ->
                        state.copy(
                            event = viewModel.navigate(
                                route = ManagerListUiState.Event.NavigateToItemEvent(
                                    managerId = this,
                                    role = when (viewModel.favorite) {
                                        true -> UserRole.STAFFFAVORITES
                                        else -> when (viewModel.selectedFilter == 1) {
                                            true -> UserRole.STAFFWORK
                                            else -> UserRole.STAFFALL
                                        }
                                    }.name,
                                )
                            )
                        )
                    }
                }
            }
            11 -> {
                val it = p0 as String
                (owner as NewsItemViewModel).openLink(url = it)
            }
            12 -> {
                val comment = p0 as String
                val viewModel = owner as DealCalculatorDialogViewModel
                // Replaces only the comment field with the new text.
                viewModel.state.update { it.copy(comment = comment) }
            }
            13 -> {
                val it = p0 as Int
                val viewModel = owner as DealCalculatorListViewModel
                // Tapping the active tab clears it: with savedTab 2, tapping 2 sets it to -1,
                // while tapping 1 sets it to 1.
                viewModel.savedTab = when (it == viewModel.savedTab) {
                    true -> -1
                    false -> it
                }
                // The new value is persisted, including -1, before the deals are reloaded.
                viewModel.preferences.dealCalculationFilterIndex = viewModel.savedTab
                // FROM_SCRATCH reloads the list under the new filter index.
                viewModel.loadDeals(LoadMode.FROM_SCRATCH)
            }
            else -> {
                val path = p0 as String
                val viewModel = owner as EditProfileDataViewModel
                // isLoaded picks the slot for the path. When true, the path goes to image1 and
                // image2 is kept; when false, the path goes to image2 and image1 is kept.
                viewModel.uiState.update {
                    it.copy(
                        image1 = when (viewModel.isLoaded) {
                            true -> path
                            false -> it.image1
                        },
                        image2 = when (viewModel.isLoaded) {
                            true -> it.image2
                            false -> path
                        }
                    )
                }
            }
        }
        // Every branch except 9 reaches this line.
        return Unit
    }
}
