/*
 * Dispatches a parameterless call to one of many screen actions, chosen by caseIndex, with b cast
 * to the matching view model or Context. Simple cases forward to a single method. The others read
 * a state flow's value, build a copied state and repeat until h accepts the old and new pair, so
 * each retry rebuilds from the newest value. Several cases first make sure Analytics.instance
 * exists and record an analytics event before changing state.
 */
package app.actions

import app.blockpost.OpenBarrierDialogViewModel
import app.blog.BlogListViewModel
import app.blog.item.BlogItemViewModel
import app.codeinput.CodeViewModel
import app.common.IntentUtils
import app.common.StateHolder
import app.catalog2.CarCatalogViewModel
import app.contact.ServiceForLLCViewModel
import app.contact2.ActionEvent
import app.contact2.ManagerItemUIState
import app.contact2.ManagerItemViewModel
import app.credit.CreditBottomSheetViewModel
import app.employees.ManagerListViewModel
import app.employees.UserRole
import app.inventory2.InventoryViewModel
import app.login.PhoneViewModel
import app.offers.MotoCatalogItemViewModel
import app.paging.LoadMode
import app.parking.edit.EditVehicleViewModel
import app.service.booking.UpcomingCarServiceUiState
import app.service.booking.UpcomingCarServiceViewModel
import app.survey.ui.SurveyStartViewModel
import app.ui.action.PromotionItemViewModel
import app.ui3.DialogLevelItem
import app.util.toVCard
import android.content.Context
import catalog.car.item.CarCatalogItemUiState
import catalog.car.item.CarCatalogItemViewModel
import catalog.moto.list.MotoCatalogViewModel
import employee.parking.EmployeeParkingViewModel
import feedback.FeedbackUiState
import feedback.FeedbackViewModel
import inventory.sheet.InventorySheetViewModel
import ui.inventory.list.InventoryListViewModel
import ui.main.MainUiState
import ui.main.HomeTabViewModel
import ui.main.PaymentHandler
import ui.splash.Destination
import ui.splash.SplashViewModel
import ru.zennetix.base.Analytics
import ru.zennetix.base.Analytics.Tracking.Event.Payload.Params
import ru.zennetix.domain.ServiceType

/**
 * Bound function reference whose target is selected by [caseIndex].
 * State updates use a compare-and-set retry loop on the view model's state flow.
 */
class SwitchCallable(
    arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?,
    flags: Int, val caseIndex: Int
) : A9.l_2(arity, flags, owner, receiver, name, signature), z9.a_2<Any> {

    /**
     * Picks the branch by caseIndex; any value outside 0 to 28, including negatives, falls to the
     * else branch and is handled as the manager list favorite toggle.
     */
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                val vM = b as EmployeeParkingItemViewModel
                val item = vM.item
                // Without an item or its clientInfo the call returns before touching uiState, so
                // no dialog is closed and no event is emitted.
                val clientInfo = item?.clientInfo ?: return Unit
                // Each pass reads the latest value and rebuilds the copy, closing any dialog and
                // setting a throttled WhatsApp event; the loop ends only once h accepts current
                // and updated together.
                do {
                    val current = vM.uiState.value
                    val updated = current.copy(
                        dialog = null,
                        event = vM.throttleEvent(ParkingUiState.Event.OpenWhatsApp("7${clientInfo.phone}"))
                    )
                } while (!vM.uiState.h(current, updated))
                return Unit
            }
            1 -> (b as PromotionItemViewModel).resetEvent()
            2 -> (b as EmployeeParkingViewModel).load(LoadMode.MORE)
            // Cases 3 and 10 run the same support dial call, and both need b to be a Context or
            // the cast throws.
            3 -> IntentUtils.dialSupport(b as Context)
            4 -> (b as EditVehicleViewModel).dismissDialog()
            5 -> {
                val uiState = (b as FeedbackViewModel).uiState
                // The new state comes only from current through copy, setting a message dialog
                // while keeping every other field.
                do {
                    val current = uiState.value
                } while (!uiState.h(
                        current,
                        current.copy(
                            dialog = FeedbackUiState.Dialog.MessageDialog("Не выбрано изображение")
                        )
                    )
                )
                return Unit
            }
            6 -> (b as OpenBarrierDialogViewModel).openBarrier()
            7 -> (b as ServiceForLLCViewModel).updateOrganizationState()
            8 -> {
                val viewModel = b as BlogItemViewModel
                val blog = viewModel.item ?: return Unit
                // Analytics.instance is created on first use here and in the other analytics
                // cases, before Analytics.track or Analytics.archive runs.
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                // The event is tracked before the link check, so a blog without a usable link is
                // still counted, while a missing item returns earlier and tracks nothing.
                Analytics.track(
                    Analytics.Tracking.Event(
                        Params(Params.Kind.ACTION, blog.id)
                    )
                )
                // Null, empty and whitespace-only links end the call here, so handleLink only
                // receives non-blank text.
                val link = blog.action?.link?.takeIf { it.isNotBlank() } ?: return Unit
                viewModel.handleLink(link)
                return Unit
            }
            9 -> (b as BlogListViewModel).load(LoadMode.REFRESH)
            10 -> IntentUtils.dialSupport(b as Context)
            11 -> (b as InventoryViewModel).navigateBack()
            12 -> {
                val viewModel = b as UpcomingCarServiceViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                // The archive event is recorded even when service is null and nothing else
                // happens.
                Analytics.archive(Analytics.ArchiveEvent.PREREG_SERVICE_EDIT_CLICK)
                val service = viewModel.service ?: return Unit
                do {
                    val current = viewModel.uiState.value
                    val updated = current.copy(event = viewModel.throttleEvent(
                        UpcomingCarServiceUiState.Event.ChangeDate(
                            calendar = service.numb,
                            serviceType = try {
                                // Any exception thrown by fromValue for service.type is caught and
                                // ServiceType.SERVICE is used instead, so the ChangeDate event is
                                // still built.
                                ServiceType.fromValue(service.type)
                            } catch (e: Exception) {
                                ServiceType.SERVICE
                            },
                            vin = service.auto.vin
                        )
                    ))
                } while (!viewModel.uiState.h(current, updated))
                return Unit
            }
            13 -> (b as InventoryListViewModel).toggleDetails()
            14 -> (b as InventorySheetViewModel).load(LoadMode.REFRESH)
            15 -> {
                val promotionsFlowState = (b as SplashViewModel).promotionsFlowState
                do {
                    // Each attempt writes a fresh StateHolder wrapping Destination.Exit, whatever
                    // current holds.
                    val current = promotionsFlowState.value
                } while (!promotionsFlowState.h(current, StateHolder(Destination.Exit)))
                return Unit
            }
            16 -> (b as CarCatalogItemViewModel).onCallButtonClick()
            17 -> {
                val viewModel = b as CarCatalogItemViewModel
                do {
                    val current = viewModel.uiState.value
                    // args.fromFavorites picks the target: true yields NavigateBack, false yields
                    // NavigateToFavorites, and both pass through throttleEvent.
                    val updated = current.copy(event = viewModel.throttleEvent(
                        if (viewModel.args.fromFavorites) CarCatalogItemUiState.Event.NavigateBack
                        else CarCatalogItemUiState.Event.NavigateToFavorites
                    ))
                } while (!viewModel.uiState.h(current, updated))
                return Unit
            }
            18 -> (b as CarCatalogViewModel).loadCars()
            19 -> {
                val viewModel = b as CreditBottomSheetViewModel
                val state = viewModel.uiState.value
                // Nothing changes unless percentError is set; with no error the branch is skipped
                // and Unit is returned.
                if (state.percentError != null) {
                    // Reads the first two number groups split at ',' or '.'. The fractional group
                    // is kept whole, so "12,55" becomes "12.55", and "abc" falls back
                    // to 0.
                    val digits = state.percent
                        .filter { it.isDigit() || it == ',' || it == '.' }
                        .split(",", ".")
                        .take(2)
                        .joinToString(".")
                        .toFloatOrNull() ?: 0f

                    // Example: percent "12,55" gives digits 12.55 and interestRate 0.1255; with
                    // price 1,000,000 the product is 125,500 after toLong truncates it, and that
                    // is compared with minPrice.
                    val interestRate = digits / 100f
                    val priceRange = viewModel.priceRange
                    val price = priceRange.price
                    val monthlyPayment = (interestRate * price).toLong()
                    // A result below minPrice writes minPrice as both value and text; any other
                    // result writes maxPrice. An empty or non-numeric percent yields 0 and so
                    // takes the minPrice branch whenever minPrice is positive.
                    if (monthlyPayment < priceRange.minPrice) {
                        do {
                            // priceRange is read again inside each pass, so a retry uses the
                            // bounds current at that moment.
                            val current = viewModel.uiState.value
                            val minPrice = viewModel.priceRange.minPrice
                        } while (!viewModel.uiState.h(
                                current,
                                viewModel.updateState(current, minPrice, minPrice.toString(), null)
                            )
                        )
                    } else {
                        do {
                            val current = viewModel.uiState.value
                            val maxPrice = viewModel.priceRange.maxPrice
                        } while (!viewModel.uiState.h(
                                current,
                                viewModel.updateState(current, maxPrice, maxPrice.toString(), null)
                            )
                        )
                    }
                }
                return Unit
            }
            20 -> (b as CodeViewModel).submitCode()
            21 -> (b as PhoneViewModel).dismissDialog()
            22 -> {
                val viewModel = b as HomeTabViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                Analytics.track(
                    viewModel.analyticsProvider.get().apply {
                        clear()
                        setAction(PaymentHandler.event)
                    }.build()
                )
                do {
                    val current = viewModel.uiState.value
                    // getRegisteredProfile is called again on each retry; a null profile sets
                    // levels to null rather than keeping the previous dialog.
                    val registered = viewModel.profile.getRegisteredProfile()
                    val updated = current.copy(
                        levels = registered?.let {
                            // current is the user's level minus one, with a missing user or level
                            // counted as 1, so level 3 gives 2 and the default gives 0. Each bonus
                            // level becomes an item titled with its percent plus " %", so percent
                            // 5 shows as "5 %".
                            MainUiState.Dialog.Levels(
                                current = (it.user?.level ?: 1) - 1,
                                levels = it.levels.orEmpty().map { bonusLevel ->
                                    DialogLevelItem(
                                        title = "${bonusLevel.percent} %",
                                        subTitle = bonusLevel.value
                                    )
                                }
                            )
                        }
                    )
                } while (!viewModel.uiState.h(current, updated))
                return Unit
            }
            23 -> (b as SurveyStartViewModel).load()
            24 -> (b as MotoCatalogItemViewModel).load()
            25 -> (b as MotoCatalogItemViewModel).onCallClick()
            26 -> (b as MotoCatalogViewModel).onDeclineOffer()
            27 -> {
                val viewModel = b as ManagerItemViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                // Tracking happens before the manager check, so GOTOSERVICE is recorded even when
                // state or manager is null and no event follows.
                Analytics.track(
                    viewModel.analyticsProvider.get()
                        .apply { setAction(ActionEvent.GOTOSERVICE) }
                        .build()
                )
                val manager = viewModel.state?.manager ?: return Unit
                do {
                    val current = viewModel.uiState.value
                    // The manager is turned into a vCard by toVCard and wrapped in a throttled
                    // Service event.
                    val updated = current.copy(
                        event = viewModel.throttleEvent(
                            ManagerItemUIState.Event.Service(manager.toVCard())
                        )
                    )
                } while (!viewModel.uiState.h(current, updated))
                return Unit
            }
            28 -> {
                val viewModel = b as ManagerItemViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                Analytics.track(
                    viewModel.analyticsProvider.get()
                        .apply { setAction(ActionEvent.WORKEMAILCLICK) }
                        .build()
                )
                // Unlike case 27, the SendEmail event is set without throttleEvent and is emitted
                // even with no manager, then carrying an empty email.
                do {
                    val current = viewModel.uiState.value
                    val updated = current.copy(
                        event = ManagerItemUIState.Event.SendEmail(
                            email = viewModel.state?.manager?.email.orEmpty()
                        )
                    )
                } while (!viewModel.uiState.h(current, updated))
                return Unit
            }
            else -> {
                val viewModel = b as ManagerListViewModel
                // favorite is flipped before the analytics call, so the action chosen below
                // reflects the new value; pendingFilter is cleared as well.
                viewModel.favorite = !viewModel.favorite
                viewModel.pendingFilter = null
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                Analytics.track(
                    viewModel.staffFilter.get()
                        .apply {
                            // favorite true gives STAFFFAVORITES; otherwise selectedFilter 0 gives
                            // STAFFALL and any other value gives STAFFWORK.
                            setAction(
                                if (viewModel.favorite) {
                                    UserRole.STAFFFAVORITES
                                } else if (viewModel.selectedFilter == 0) {
                                    UserRole.STAFFALL
                                } else {
                                    UserRole.STAFFWORK
                                }
                            )
                        }
                        .build()
                )
                // The reload runs after the flag change, so the from-scratch load sees the toggled
                // favorite value.
                viewModel.loadPrivate(LoadMode.FROM_SCRATCH, silent = true)
                return Unit
            }
        }
    }
}
