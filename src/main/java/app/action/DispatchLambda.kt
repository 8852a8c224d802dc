/*
 * Packs many no-argument callbacks into one bound function reference. The `caseIndex` fixed at
 * construction picks which branch `invoke` runs. Each branch casts the bound receiver to the type
 * that case expects and then acts on it. Most branches forward to one view-model method, or
 * rewrite a state flow through `update`, usually to set an event or clear a dialog. Case 16 runs a
 * full focus invalidation pass on a `FocusInvalidationManager`, using the two private helpers at
 * the end to find focus targets through delegation chains and the layout tree. A receiver of the
 * wrong type for its case makes the cast throw `ClassCastException`.
 */
package app.action

import android.content.Context
import android.text.format.DateUtils
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusInvalidationManager
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.getFocusState
import androidx.compose.ui.focus.refreshFocusEventNodes
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.addLayoutNodeChildren
import androidx.compose.ui.node.pop
import androidx.lifecycle.viewModelScope
import app.actions.BonusData
import app.addvehicle.SettingsController
import app.article.ArticleOfferViewModel
import app.blockpost.BlockPostListViewModel
import app.jallanor.LLCBrandListViewModel
import catalog.car.item.CarCatalogItemViewModel
import app.catalog.car.list.CarListViewModel
import catalog.favorite.CatalogFavoriteViewModel
import catalog.moto.list.MotoCatalogUiState
import catalog.moto.list.MotoCatalogViewModel
import app.catalog2.CarCatalogViewModel
import app.common.dateFormat
import app.common.openIntent
import app.contact2.ManagerItemViewModel
import employee.parking.EmployeeParkingViewModel
import employee.parking.SaveClickAction
import feedback.FeedbackViewModel
import app.functions.ServiceDateTimeUiState
import app.functions.ServiceDateTimeViewModel
import app.inventory.InventoryCodeUiState
import app.inventory.InventoryCodeViewModel
import app.inventory.item.InventoryItemViewModel
import app.inventory2.InventoryViewModel
import app.lambdas.PromotionListViewModel
import app.news.item.NewsItemViewModel
import app.paging.LoadMode
import app.photos.compose.VehicleImagesViewModel
import app.review.EmployeeReviewViewModel
import app.service.booking.UpcomingCarServiceViewModel
import app.testdrive.upcoming.UpcomingTestDriveViewModel
import app.vehicle.photos.DialogUiState
import app.vehicle.photos.VehicleConfirmationViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl
import payment.PaymentUiState
import payment.PaymentViewModel
import ru.zennetix.base.Analytics
import ru.zennetix.base.AnalyticsEvent
import ru.zennetix.domain.ServiceType
import ru.zennetix.ui.service.ServiceAnalyticEvent

/** Kind bit of focus target nodes in a node's kind set. */
private const val FOCUS_TARGET_KIND = 0x400

/**
 * Bound function reference; [invoke] calls the method selected by [caseIndex] on its receiver.
 */
class DispatchLambda(
    arity: Int,
    receiver: Any?,
    javaClass: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, javaClass, name, signature, flags), Function0<Unit> {

    /**
     * Any index outside 0 to 28, negatives included, takes the `else` branch and is treated as a
     * `PaymentViewModel`.
     */
    override fun invoke() {
        when (caseIndex) {
            0 -> (receiver as ColleagueDetailsViewModel).load()

            1 -> (receiver as BonusData).load()

            2 -> {
                (receiver as EmployeeParkingViewModel).let {
                    val entry = it.selectedEntry
                    // Nothing is saved when no entry is selected; the launched block gets the
                    // entry read above.
                    if (entry != null) {
                        it.viewModelScope.launch(block = SaveClickAction(entry, it, null))
                    }
                }
            }

            // Changing state inside `update` copies from the latest value, so a concurrent change
            // to other fields is kept.
            3 -> {
                (receiver as PromotionListViewModel).stateFlow.update { it.copy(dialog = null) }
            }

            4 -> {
                (receiver as EmployeeReviewViewModel).onDialogDismissed()
            }

            5 -> {
                (receiver as FeedbackViewModel).uiState.update { it.copy(loading = false) }
            }

            6 -> (receiver as ArticleOfferViewModel).reset()

            7 -> {
                (receiver as BlockPostListViewModel).onDialogConfirm()
            }

            8 -> {
                (receiver as ServiceDateTimeViewModel).also { viewModel ->
                    if (Analytics.instance == null) {
                        Analytics.instance = Analytics()
                    }
                    val analyticsEvent = viewModel.analyticsEvent.newBuilder()
                    analyticsEvent.setEvent(ServiceAnalyticEvent.SUCCESS)
                    analyticsEvent.actions.add(AnalyticsEvent.Action.REMIND)
                    Analytics.send(analyticsEvent.build())

                    // If the view model has no current date, `reminder` stays null, so the event
                    // is cleared; the dialog is cleared in both cases.
                    viewModel.uiState.update { state ->
                        var reminder: ServiceDateTimeUiState.Event.AddReminder? = null
                        val time = viewModel.currentDate
                        if (time != null) {
                            // Every service type other than the three listed gets the maintenance
                            // text.
                            val reminderText = when (viewModel.args.type) {
                                ServiceType.ADDITIONAL -> "Установка дополнительного оборудования"
                                ServiceType.PAINT -> "Малярно кузовные работы"
                                ServiceType.DETAILING -> "Детейлинг"
                                else -> {
                                    "Техническое обслуживание"
                                }
                            }
                            // For example, PAINT gives "Малярно кузовные работы в Техноцентре "
                            // followed by the date as `dateFormat` renders it.
                            val text = reminderText + " в Техноцентре " + dateFormat.format(time)
                            // The reminder lasts two hours: a start of 1,000,000 ms gives an end
                            // of 1,000,000 + 7,200,000 = 8,200,000 ms.
                            reminder = viewModel.event(
                                ServiceDateTimeUiState.Event.AddReminder(
                                    startDate = time.time,
                                    endDate = time.time + DateUtils.HOUR_IN_MILLIS * 2,
                                    reminderText = text
                                )
                            )
                        }

                        state.copy(event = reminder, dialog = null)
                    }
                }
            }

            9 -> {
                (receiver as LLCBrandListViewModel).dismissDialog()
            }

            10 -> {
                (receiver as InventoryCodeViewModel).let { viewModel ->
                    viewModel.uiState.update {
                        it.copy(
                            event = viewModel.event(InventoryCodeUiState.DialogState.NavigateBack)
                        )
                    }
                }
            }

            11 -> (receiver as CarCatalogViewModel).load()

            12 -> {
                (receiver as InventoryViewModel).load(LoadMode.REFRESH)
            }

            13 -> {
                (receiver as InventoryItemViewModel).showBanner()
            }

            14 -> (receiver as UpcomingCarServiceViewModel).load()

            15 -> {
                (receiver as CarCatalogItemViewModel).onOfferButtonClick()
            }

            // The three passes must run in this order. The event pass checks targets collected by
            // the properties pass. The target pass reads `focusTargetsWithInvalidatedFocusEvents`,
            // which the event pass fills.
            16 -> {
                (receiver as FocusInvalidationManager).run {
                    // Collect the focus targets affected by changed focus properties.
                    focusPropertiesNodes.forEach { propertiesNode ->
                        val node = propertiesNode.node
                        // Detached nodes are skipped because `forEachFocusTarget` throws on an
                        // unattached root.
                        if (node.isAttached) {
                            forEachFocusTarget(node) { target -> focusTargetNodes.add(target) }
                        }
                    }
                    // Each queue is emptied after its pass so the checks at the end hold.
                    focusPropertiesNodes.clear()

                    focusEventNodes.forEach { eventNode ->
                        if (!eventNode.node.isAttached) {
                            // A detached event node is told it is inactive, without looking for
                            // targets.
                            eventNode.onFocusEvent(FocusStateImpl.Inactive)
                        } else {
                            // `hasMultipleTargets` turns true when a second target is met, and
                            // `focusTarget` ends as the last target seen.
                            var hasMultipleTargets = false
                            var focusTarget: FocusTargetNode? = null
                            var requiresUpdate = true
                            forEachFocusTarget(eventNode.node) { target ->
                                if (focusTarget != null) {
                                    hasMultipleTargets = true
                                }
                                // A target already queued will refresh its own event nodes in the
                                // target pass, so this node's direct update is dropped to avoid a
                                // double report.
                                if (focusTargetNodes.contains(target)) {
                                    focusTargetsWithInvalidatedFocusEvents.add(target)
                                    requiresUpdate = false
                                }
                                focusTarget = target
                            }
                            // No target gives Inactive, and one target gives that target's state.
                            // Several targets give the combined state from `getFocusState`.
                            if (requiresUpdate) {
                                eventNode.onFocusEvent(
                                    if (hasMultipleTargets) {
                                        eventNode.getFocusState()
                                    } else {
                                        focusTarget?.focusState ?: FocusStateImpl.Inactive
                                    }
                                )
                            }
                        }
                    }
                    focusEventNodes.clear()

                    focusTargetNodes.forEach { target ->
                        if (target.isAttached) {
                            val previousState = target.focusState
                            target.invalidateFocus()
                            // Event nodes are refreshed only on a state change or when the event
                            // pass flagged the target. For example, a target that stays Active and
                            // was not flagged triggers no refresh.
                            if (previousState != target.focusState ||
                                focusTargetsWithInvalidatedFocusEvents.contains(target)
                            ) {
                                target.refreshFocusEventNodes()
                            }
                        }
                    }
                    focusTargetNodes.clear()
                    focusTargetsWithInvalidatedFocusEvents.clear()

                    // Each `check` throws `IllegalStateException` if its queue gained entries
                    // while the passes above ran.
                    invalidateOwnerFocusState()
                    check(focusPropertiesNodes.isEmpty()) { "Unprocessed FocusProperties nodes" }
                    check(focusEventNodes.isEmpty()) { "Unprocessed FocusEvent nodes" }
                    check(focusTargetNodes.isEmpty()) { "Unprocessed FocusTarget nodes" }
                }
            }

            17 -> (receiver as CarListViewModel).loadBrandModels()

            // REFRESH here, as in case 19, against MORE in case 21.
            18 -> (receiver as CarListViewModel).load(LoadMode.REFRESH)

            19 -> (receiver as CatalogFavoriteViewModel).load(LoadMode.REFRESH)
            // Here the receiver must be a `Context`, not a view model.
            20 -> openIntent(receiver as Context)

            21 -> (receiver as MotoCatalogViewModel).load(LoadMode.MORE)

            22 -> {
                (receiver as MotoCatalogViewModel).let { viewModel ->
                    viewModel.uiState.update {
                        // Brand and model are read inside `update`, so the event carries their
                        // values at that moment.
                        val brand = viewModel.filterState.brand.value
                        val model = viewModel.filterState.model.value
                        it.copy(
                            event = viewModel.event(MotoCatalogUiState.Event.SelectBrand(brand, model))
                        )
                    }
                }
            }

            23 -> (receiver as ManagerItemViewModel).requestCallback()

            24 -> {
                (receiver as NewsItemViewModel).recompose()
            }

            25 -> {
                (receiver as UpcomingTestDriveViewModel).showCancelRequest()
            }

            26 -> {
                (receiver as SettingsController).onSourceChanged()
            }

            27 -> {
                (receiver as VehicleConfirmationViewModel).run {
                    // The flag is already true when the pick-image event is published.
                    leftSlotSelected = true
                    state.update {
                        it.copy(event = event(DialogUiState.DialogEvent.PickImageEvent))
                    }
                }
            }

            28 -> {
                (receiver as VehicleImagesViewModel).dismissDialog()
            }

            else -> {
                (receiver as PaymentViewModel).run {
                    // The default branch publishes a back-navigation event.
                    uiState.update {
                        it.copy(event = event(PaymentUiState.PaymentEvent.NavigateBack))
                    }
                }
            }
        }
    }
}

/**
 * Calls [block] for each focus target among [start] and the nodes it delegates to,
 * keeping further delegates on a stack.
 */
private inline fun forEachDelegatedFocusTarget(start: Modifier.Node, block: (FocusTargetNode) -> Unit) {
    // Depth-first walk. A `FocusTargetNode` is reported and its own delegates are not entered. The
    // walk ends once the stack gives no node, since the loop stops on a null `current`.
    var current: Modifier.Node? = start
    var stack: MutableVector<Modifier.Node>? = null
    while (current != null) {
        if (current is FocusTargetNode) {
            block(current)
        } else if ((current.kindSet and FOCUS_TARGET_KIND) != 0 && current is DelegatingNode) {
            var delegate = current.delegate
            var count = 0
            while (delegate != null) {
                if ((delegate.kindSet and FOCUS_TARGET_KIND) != 0) {
                    // A single matching delegate simply becomes `current`. From the second match
                    // on, all matches go onto the stack: the first one is pushed once, and then
                    // `current` is nulled.
                    count++
                    if (count == 1) {
                        current = delegate
                    } else {
                        // The stack is created only when some node has two or more matching
                        // delegates.
                        if (stack == null) {
                            stack = MutableVector<Modifier.Node>(16)
                        }
                        // Only the first match is still in `current` here; from the third match
                        // on, `current` is already null.
                        if (current != null) {
                            stack.add(current)
                            current = null
                        }
                        stack.add(delegate)
                    }
                }
                delegate = delegate.child
            }
            // With exactly one match the walk goes straight into it without popping. With none, or
            // with several, the next node comes from the stack.
            if (count == 1) {
                continue
            }
        }
        current = stack.pop()
    }
}

/** Calls [block] for each focus target of [root] itself and of the nodes below it. */
private inline fun forEachFocusTarget(root: Modifier.Node, block: (FocusTargetNode) -> Unit) {
    // The root's own delegation chain is visited first, so `block` has already run for those
    // targets before an unattached root throws.
    forEachDelegatedFocusTarget(root, block)
    if (!root.isAttached) {
        throw IllegalStateException("visitChildren called on an unattached node")
    }
    val branches = MutableVector<Modifier.Node>(16)
    val child = root.child
    // The walk starts from the root's next modifier node, or from its layout children when the
    // root ends its chain.
    if (child == null) {
        branches.addLayoutNodeChildren(root)
    } else {
        branches.add(child)
    }
    while (branches.isNotEmpty()) {
        // Taking the last entry makes this a depth-first, last-in-first-out walk.
        val branch = branches.removeAt(branches.size - 1)
        // A branch with no focus-target bit in its aggregate kind set is not walked along its
        // chain; only its layout children are queued.
        if ((branch.aggregateChildKindSet and FOCUS_TARGET_KIND) == 0) {
            branches.addLayoutNodeChildren(branch)
            continue
        }
        var node: Modifier.Node? = branch
        // The first node with the bit in this chain is visited and the branch stops. Later nodes
        // in the chain and the branch's layout children are not queued.
        while (node != null) {
            if ((node.kindSet and FOCUS_TARGET_KIND) != 0) {
                forEachDelegatedFocusTarget(node, block)
                break
            }
            node = node.child
        }
    }
}
