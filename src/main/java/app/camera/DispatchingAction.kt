/*
 * Runs one screen action chosen by caseIndex against the object in b, casting it to the view model
 * or Context that the case expects. Each case either calls a method on that view model or rewrites
 * its state flow with update and copy, often wrapping a UI event through the view model's event
 * function. Some cases first report an analytics path or a metrics event. invoke returns Unit in
 * every case, so the instance can be used as a no-argument function. The caseIndex set at
 * construction must match the type held in b, because each branch uses a plain as cast that throws
 * ClassCastException on a mismatch.
 */
package app.camera

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.bonus.BonusViewModel
import app.booking.BookingUiState
import app.booking.BookingViewModel
import app.cart.CartViewModel
import app.catalog.CatalogPathSegment
import app.catalog.buildProductEvent
import app.chat.ChatViewModel
import app.contacts.ContactsViewModel
import app.credit.CreditViewModel
import app.documents.DocumentsUiState
import app.documents.DocumentsViewModel
import app.feed.FeedViewModel
import app.garage.GarageViewModel
import app.history.HistoryViewModel
import app.home.HomeViewModel
import app.logging.Logger
import app.loyalty.LoyaltyUiState
import app.loyalty.LoyaltyViewModel
import news.NewsListViewModel
import app.nps.NpsViewModel
import app.nps.model.NpsUiState
import app.order.OrderViewModel
import app.paging.LoadMode
import app.product.ProductUiState
import app.product.ProductViewModel
import app.lambdas.PromotionListViewModel
import app.rating.RatingUiState
import app.rating.RatingViewModel
import app.request.RequestUiState
import app.request.RequestViewModel
import app.review.ReviewPathSegment
import app.review.ReviewViewModel
import app.service.ServiceBookingViewModel
import app.settings.SettingsViewModel
import app.showroom.ShowroomUiState
import app.showroom.ShowroomViewModel
import ui.splash.SplashViewModel
import app.testdrive.TestDriveViewModel
import app.tradein.TradeInViewModel
import app.util.formatRegion
import app.util.openAppSettings
import app.vehicle.VehicleUiState
import app.vehicle.VehicleViewModel
import app.web.WebPathSegment
import app.web.WebUiState
import app.web.WebViewModel
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics

/**
 * Bound function reference that runs one of several screen callbacks on its receiver,
 * chosen by [caseIndex].
 */
class DispatchingAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : A9.l_2(arity, flags, owner, receiver, name, signature), () -> Any {
    override fun invoke(): Any {
        // Indices 0 to 28 each select a fixed branch; any other value, negative or above 28, falls
        // through to the feed reload in the last branch.
        return when (caseIndex) {
            0 -> {
                // Moves the camera screen back to its first page, index 0.
                val viewModel = b as CameraViewModel
                viewModel.state.update {
                    it.copy(screen = CameraUiState.Screen.Page(0))
                }
                Unit
            }
            1 -> {
                val viewModel = b as RequestViewModel
                viewModel.state.update {
                    // The close event goes through viewModel.event before it is stored, the same
                    // pattern the booking, loyalty, web and rating close cases follow.
                    it.copy(event = viewModel.event(RequestUiState.Event.Close))
                }
                Unit
            }
            2 -> {
                val viewModel = b as VehicleViewModel
                // Nothing happens when no vehicle is loaded or it has no registration: state stays
                // unchanged and no reset timer is scheduled.
                val vehicle = viewModel.vehicle
                if (vehicle != null) {
                    val registration = vehicle.registration
                    if (registration != null) {
                        viewModel.state.update {
                            val region = formatRegion(registration.region)
                            // The clipboard text is the plate number, one space, then the region
                            // as formatRegion renders it.
                            val text = "${registration.number} $region"
                            // Clearing the message, emitting the copy event and setting isCopied
                            // happen in one atomic update, so observers see all three together.
                            it.copy(
                                message = null,
                                event = viewModel.event(VehicleUiState.Event.CopyToClipboard(text)),
                                isCopied = true
                            )
                        }
                        // Clears isCopied after 800 ms in viewModelScope, so the copied mark shows
                        // only briefly; the timer is cancelled along with the scope if the view
                        // model is cleared first. A second click within 800 ms starts another
                        // timer, and the first timer still clears the flag when it fires.
                        viewModel.viewModelScope.launch {
                            delay(800L)
                            viewModel.state.update {
                                it.copy(isCopied = false)
                            }
                        }
                    }
                }
                Unit
            }
            3 -> {
                (b as SettingsViewModel).onCloseClick()
                Unit
            }
            4 -> {
                val viewModel = b as OrderViewModel
                viewModel.state.update {
                    // Hides the confirmation without emitting any event.
                    it.copy(showConfirmation = false)
                }
                Unit
            }
            5 -> {
                (b as PromotionListViewModel).dismissDialog()
                Unit
            }
            6 -> {
                (b as HistoryViewModel).retry()
                Unit
            }
            7 -> {
                val viewModel = b as WebViewModel
                // Creates the shared Analytics instance when none is set, so that one exists
                // before Analytics.report is called; the product, NPS and rating cases repeat this
                // step.
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                // The last segment of the copied path is replaced with CLOSE, so the report names
                // the close action in place of the path's final segment.
                val path = viewModel.analyticsPath.copy()
                path.removeLast()
                path.add(WebPathSegment.CLOSE)
                Analytics.report(path.build())
                // The close event is stored only after the analytics report has been sent.
                viewModel.state.update {
                    it.copy(event = viewModel.event(WebUiState.Event.Close))
                }
                Unit
            }
            8 -> {
                (b as CartViewModel).onConfirm()
                Unit
            }
            9 -> {
                (b as BonusViewModel).onConfirm()
                Unit
            }
            10 -> {
                val viewModel = b as NewsListViewModel
                // Hides the filter panel by setting showFilters to false.
                viewModel.state.update {
                    it.copy(showFilters = false)
                }
                Unit
            }
            11 -> {
                (b as SplashViewModel).retry()
                Unit
            }
            12 -> {
                val viewModel = b as BookingViewModel
                viewModel.state.update {
                    it.copy(event = viewModel.event(BookingUiState.Event.Close))
                }
                Unit
            }
            13 -> {
                val viewModel = b as ShowroomViewModel
                val showroom = viewModel.showroom
                // A map event is produced only when both a showroom and its location are present;
                // otherwise state is left unchanged.
                if (showroom != null) {
                    val location = showroom.location
                    if (location != null) {
                        viewModel.state.update {
                            val latitude = location.latitude
                            val longitude = location.longitude
                            val address = showroom.location?.address ?: ""
                            // The map title is the fixed brand text followed by a space and the
                            // showroom address.
                            val title = "Example Motors $address"
                            it.copy(
                                event = viewModel.event(
                                    ShowroomUiState.Event.ShowOnMap(latitude, longitude, title)
                                )
                            )
                        }
                    }
                }
                Unit
            }
            14 -> {
                (b as GarageViewModel).onConfirm()
                Unit
            }
            15 -> {
                (b as ServiceBookingViewModel).onCloseClick()
                Unit
            }
            16 -> {
                (b as ContactsViewModel).retry()
                Unit
            }
            17 -> {
                val viewModel = b as ProductViewModel
                val product = viewModel.product
                // Without a loaded product, nothing is reported and no share event is set.
                if (product != null) {
                    if (Analytics.instance == null) {
                        Analytics.instance = Analytics()
                    }
                    // The product event receives the screen path as it stands plus a separate
                    // share path built on a copy, so for a path A the share path reads A, ITEM,
                    // SHARE.
                    val path = viewModel.analyticsPath
                    val sharePath = path.copy()
                    sharePath.add(CatalogPathSegment.ITEM)
                    sharePath.add(CatalogPathSegment.SHARE)
                    Analytics.reportProduct(buildProductEvent(product, path, sharePath.build()))
                    // The share event carries the product's shareText and is stored directly, not
                    // through viewModel.event as most other cases do.
                    viewModel.state.update {
                        val text = product.shareText
                        it.copy(event = ProductUiState.Event.Share(text))
                    }
                }
                Unit
            }
            18 -> {
                (b as TradeInViewModel).submit()
                Unit
            }
            19 -> {
                (b as TestDriveViewModel).onConfirm()
                Unit
            }
            20 -> {
                (b as HomeViewModel).refresh()
                Unit
            }
            21 -> {
                val viewModel = b as NpsViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                // For a surveyId of 7 the event name is NPS-7-PLEASE-NO-CLICK.
                val eventName = "NPS-${viewModel.surveyId}-PLEASE-NO-CLICK"
                Logger.debug("Analitycs: log - $eventName")
                // The name is logged first and then reported through YandexMetrica;
                // Analytics.report is not called in this case.
                YandexMetrica.reportEvent(eventName)
                // Moves the survey to the Declined stage once the event has been reported.
                viewModel.state.update {
                    it.copy(stage = NpsUiState.Stage.Declined)
                }
                Unit
            }
            22 -> {
                (b as CreditViewModel).onConfirm()
                Unit
            }
            23 -> {
                // Here b must be a Context rather than a view model.
                openAppSettings(b as Context)
                Unit
            }
            24 -> {
                (b as ReviewViewModel).onSubmitClick()
                Unit
            }
            25 -> {
                val viewModel = b as RatingViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                // Appends CANCEL to a copy of the rating path without removing any segment, unlike
                // the web close case, which replaces the last one.
                val path = viewModel.analyticsPath.copy()
                path.add(ReviewPathSegment.CANCEL)
                Analytics.report(path.build())
                viewModel.state.update {
                    it.copy(event = viewModel.event(RatingUiState.Event.Close))
                }
                Unit
            }
            26 -> {
                val viewModel = b as LoyaltyViewModel
                viewModel.state.update {
                    it.copy(event = viewModel.event(LoyaltyUiState.Event.Close))
                }
                Unit
            }
            27 -> {
                (b as ChatViewModel).retry()
                Unit
            }
            28 -> {
                val viewModel = b as DocumentsViewModel
                viewModel.state.update {
                    // Closes the dialog by setting it to Hidden.
                    it.copy(dialog = DocumentsUiState.Dialog.Hidden)
                }
                Unit
            }
            else -> {
                (b as FeedViewModel).load(LoadMode.FROM_SCRATCH)
                Unit
            }
        }
    }
}
