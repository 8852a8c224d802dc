/*
 * Hosts the app's single fragment container and implements its navigator interfaces, so that
 * screens and deep links can open other screens through this activity. On a fresh start, onCreate
 * picks the first screen (the auth screen, the promotions screen or the main host) from the app's
 * init flag, the pin settings and the session. It also stores any in-app link in pendingRoute,
 * which is dispatched once the main host fragment resumes or right away from onNewIntent. Most
 * open methods resolve contentHost (the container's fragment when it is a ContentHost, otherwise
 * this activity) and add a fragment, or commit a slide transaction, into its current tab. The
 * flags resumed and dataReady together gate the new-version dialog, and lastActionTime throttles
 * the profile and promo dialogs.
 */
package ru.zennetix.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.OnBackPressedCallback
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.screen.ComposeHostFragment as AuthFragment
import navigation.PlaceholderTransaction as CarTransaction
import navigation.PlaceholderTransaction as CatalogItemTransaction
import navigation.PlaceholderFragment as CatalogFilterFragment
import navigation.PlaceholderFragment as CatalogSearchFragment
import navigation.PlaceholderTransaction as ChatsTransaction
import navigation.PlaceholderTransaction as WebPageTransaction
import common.ActivityAction
import navigation.PlaceholderTransaction as ActivityTransaction
import common.CatalogSelection
import app.domain.DeepLink
import common.DialogAction
import navigation.PlaceholderFragment as BonusFullFragment
import navigation.PlaceholderFragment as OverlayFragment
import app.bonus.PhotoListFragment as PhotosFullFragment
import navigation.PlaceholderFragment as SendMessageFragment
import app.repository.ApiRequests as Account
import core.ComponentProvider
import core.DeepLinkHandler
import ui.main.openInTab
import ui.main.inTab
import ui.main.openCarStore
import app.calculator.list.DealCalculator
import app.calculator.list.DealCalculatorItem
import app.common.joinPair
import app.common.toCode
import app.vehicle.list.VehicleList
import employee.EmployeeItem
import ru.zennetix.domain.ServiceType
import ru.zennetix.ui.car.CarListFilter
import ru.zennetix.ui.car.CarListVariant
import ru.zennetix.ui.service.ServiceAnalyticEvent

import app.repository.PinSettings
import app.credit2.CreditInfoFragment as CreditOfferFragment
import app.ui.handlers.AlertInfoDialog
import navigation.PlaceholderFragment as FilterFragment
import fragments.commitSlideTransaction
import fragments.extractDeepLink
import navigation.PlaceholderTransaction as AccountTransaction
import navigation.PlaceholderTransaction as AdvertTransaction
import navigation.PlaceholderTransaction as BalanceTransaction
import navigation.PlaceholderTransaction as BonusHistoryTransaction
import navigation.PlaceholderTransaction as BonusSafeTransaction
import navigation.PlaceholderTransaction as CardTransaction
import navigation.PlaceholderTransaction as CartTransaction
import navigation.PlaceholderTransaction as CatalogFilterTransaction
import navigation.PlaceholderTransaction as CatalogSearchTransaction
import navigation.PlaceholderTransaction as DetailsTransaction
import navigation.PlaceholderTransaction as DonationsTransaction
import ui.main.ImageGalleryNavigation as GalleryTransaction
import navigation.PlaceholderTransaction as GeoTransaction
import navigation.PlaceholderTransaction as HistoryTransaction
import home.InsuranceTransaction
import ui.main.MainHostFragment as MainFragment
import home.MainNavigator
import ui.main.AppActivityViewModel as MainViewModel
import navigation.PlaceholderTransaction as MessagesTransaction
import ui.main.PromoNavigation as PromoTransaction
import navigation.PlaceholderTransaction as PurchasesTransaction
import navigation.PlaceholderTransaction as ServiceOrdersTransaction
import navigation.PlaceholderTransaction as ShopTransaction
import navigation.PlaceholderTransaction as StationOrdersTransaction
import navigation.PlaceholderTransaction as TabFallbackTransaction
import navigation.PlaceholderTransaction as WorkshopTransaction
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import model.CatalogEntry
import app.model.CreditInfo
import model.Offer
import model.OrderStatus
import model.OtherRideCar
import app.model.PhotoFileModel as Photo
import model.Product
import app.model.RideCarModel as RentCar
import model.ServiceOrder
import app.model.ZoneOutModel as ZoneOutControlItem
import app.model.ZoneOutModel as ZoneOutRequest
import app.premium.PremiumFragment as MsoFragment
import navigation.AppNavigator
import app.navhost.FragmentHost as ContentHost
import navigation.DialogNavigator
import navigation.PlaceholderTransaction as NewsItemTransaction
import navigation.PlaceholderTransaction as NewsTransaction
import navigation.PlaceholderTransaction as OfferTransaction
import navigation.PlaceholderTransaction as OrderTransaction
import app.nav.destination.LoginFragment as PinCodeFragment
import navigation.PlaceholderTransaction as ProductTransaction
import app.onboarding.ProfilePromptFragment as FillProfileDialog
import app.article.ArticleOfferDialog as PromoOfferDialog
import ui.splash.SplashFragment as PromotionsFragment
import navigation.PlaceholderTransaction as RecordArgsTransaction
import navigation.PlaceholderTransaction as RecordTransaction
import navigation.PlaceholderTransaction as ScheduleTransaction
import navigation.PlaceholderFragment as ConfirmRentCarFragment
import navigation.PlaceholderFragment as ConfirmRentCarListFragment
import rent.OtherRideCarAddFragment
import navigation.PlaceholderFragment as OtherRideCarFragment
import rent.OtherRideCarListFragment
import rent.RequestZoneOutControlFragment
import rent.RequestZoneOutFragment
import app.ride.PermissionsFragment as RequestZoneOutListFragment
import app.ride.CarDetailFragment as RideRentCarFragment
import app.ride.RideMovementFragment as RideRentCarListFragment
import app.ride.CarLocationFragment2 as RideVinRentCarFragment
import rent.RideVinRentCarListFragment
import navigation.PlaceholderTransaction as RequestDataTransaction
import navigation.PlaceholderTransaction as RequestTransaction
import ru.zennetix.R
import ru.zennetix.base.App
import ru.zennetix.domain.CatalogFilterType
import navigation.PlaceholderFragment as ServiceInWorkSearchFragment
import searching.SearchableFragment
import app.ui.handlers2.OrderDetailFragment as ServiceFullFragment
import navigation.PlaceholderTransaction as HolidaysTransaction
import navigation.PlaceholderTransaction as ServiceTransaction
import navigation.PlaceholderTransaction as FallbackTransaction
import startup.StartupCheck
import navigation.PlaceholderTransaction as StoreSectionTransaction
import navigation.PlaceholderTransaction as StoreStatusTransaction
import navigation.PlaceholderTransaction as StoreTransaction
import tasks.DelayedAction
import navigation.PlaceholderTransaction as SaleCarTransaction
import navigation.PlaceholderTransaction as TradeInTransaction
import navigation.PlaceholderTransaction as TradeSectionTransaction
import app.ui.request.VehicleActFragment as TransferCarsOrderActFragment
import app.ui.request.VinInputFragment as TransferCarsOrderCreateFragment
import app.ui.request.DemozoneRequestFragment as TransferCarsOrderFragment
import app.update.ui.NewVersionDialogFragment
import app.common.IntentUtils
import app.news.NewsItem
import app.common.clearBackStack
import app.common.restartApp
import app.ui3.selectTab
import ui.service2.ServiceDetailFragment as WorkOrderFragment

/**
 * Acts as its own ContentHost, so when the container's fragment is not a host, contentHost falls
 * back to the activity and screens open over the whole container.
 */
class AppActivity : AppCompatActivity(), ContentHost, AppNavigator, DialogNavigator, MainNavigator, ui.main.MainView {

    companion object {
        /** Read, and not used further, by the Java lambdas that commit a screen with the slide animation (ui/main, app/lambdas ...). */
        const val INITIAL_STATE = 0
    }

    /**
     * Set on a fresh start for Primary links only, and by onNewIntent for either kind.
     * dispatchPendingRoute consumes it and always clears it, and getPendingDeepLink exposes it
     * while it waits.
     */
    private var pendingRoute: DeepLink? = null // маршрут, полученный из интента
    /**
     * Becomes true only in onDataReady and is never reset in this class; it is one of the two
     * gates of showNewVersionDialogIfReady.
     */
    private var dataReady = false
    /**
     * Despite its name, this flag is not tied to the activity's own onResume. It becomes true the
     * first time MainFragment resumes and is never reset here, so the update dialog cannot appear
     * while the auth or promotions screen is up.
     */
    private var resumed = false
    /**
     * Wall-clock time of the last accepted dialog, shared by showMSODialog and showPromoOffer.
     * Example: the profile dialog accepted at 10 000 ms makes a promo offer at 10 800 ms be
     * dropped, since 800 <= 1000.
     */
    private var lastActionTime = 0L

    /**
     * The order matters: the layout first, then the system bars, then the first screen, the back
     * handling, the fragment callbacks and the update-dialog collector. A Secondary link returns
     * early and skips everything after the first screen choice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout provides the view with id fragmentContainer (containerId) that every
        // activity-level transaction targets, so it must be set before any fragment is added.
        setContentView(R.layout.activity_app)

        // The same primary colour is passed as both the light and dark scrim of both bars, so the
        // bars look alike in either night mode.
        val color = ContextCompat.getColor(this, R.color.colorPrimary)
        val statusStyle = SystemBarStyle.light(color, color)
        val navigationStyle = SystemBarStyle.light(color, color)
        enableEdgeToEdge(
            statusBarStyle = statusStyle,
            navigationBarStyle = navigationStyle
        )
        // Runs only on a fresh start. After recreation the fragment manager restores its own
        // fragments, and adding the first screen again would stack a second copy.
        if (savedInstanceState == null) {
            // A Primary link waits for the main screen. A Secondary link is opened outside the app
            // and this activity finishes without showing anything.
            when (val route = intent.extractDeepLink()) {
                is DeepLink.Primary -> pendingRoute = route
                is DeepLink.Secondary -> {
                    // Внешний диплинк обрабатываем отдельно и закрываем экран
                    IntentUtils.openUrl(this, route.text)
                    finish()
                    // Returning here skips the back callback, the fragment callbacks and the
                    // collector, which the finishing activity does not need.
                    return
                }
                // No link in the intent: the first screen is chosen as usual and pendingRoute
                // stays null.
                null -> Unit
            }
            // The home path is taken only while the app object reports it is not initialized. In
            // that case the PinSettings singleton is created on first use, and home is shown when
            // the pin is off or a session exists.
            val showHome = if (!(applicationContext as App).isInitialized) {
                var pinSettings = PinSettings.instance
                if (pinSettings == null) {
                    pinSettings = PinSettings()
                    PinSettings.instance = pinSettings
                }
                // Example: pinEnabled true with no session gives false, so the auth screen is
                // added. pinEnabled false gives true whatever the session is.
                !pinSettings.pinEnabled || Account.session != null
            } else {
                false
            }
            if (showHome) {
                // When the startup check returns true, MainFragment is added with show_promotions
                // false. Otherwise the promotions screen comes first.
                if (showPromotionsLazy.value) {
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.add(
                        containerId,
                        MainFragment().apply {
                            // Read by MainFragment from its arguments; this path always passes
                            // false.
                            arguments = bundleOf("show_promotions" to false)
                        }
                    )
                    transaction.commit()
                } else {
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.add(
                        containerId,
                        PromotionsFragment().apply {
                            // True when a link is waiting, so the promotions screen gets a flag to
                            // move on without holding the user before the link is dispatched.
                            arguments = bundleOf("skip_promotions" to (pendingRoute != null))
                        }
                    )
                    transaction.commit()
                }
            } else {
                // The auth screen is added when the app reports it is initialized, or when a pin
                // is on with no session.
                supportFragmentManager.beginTransaction().apply {
                    add(containerId, AuthFragment())
                    commit()
                }
            }
        } else if (Account.currentUser == null) {
            // A restored activity with no current user cannot rebuild its screens, so the app is
            // restarted with true.
            restartApp(true)
        }
        // The callback is always enabled, so it replaces the default back behaviour entirely. Its
        // checks run in order: the auth lock, then the activity's back stack, then the container
        // fragment's child stack, then finishing.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // On the auth screen without a session, back closes this activity and the ones
                    // below it in the task with the same affinity, instead of revealing whatever
                    // lies beneath.
                    if (supportFragmentManager.findFragmentById(containerId) is AuthFragment) {
                        if (Account.session == null) {
                            finishAffinity()
                            return
                        }
                    }
                    // Entries added by openOverlay, openNps and the activity-level slide
                    // transactions sit on this stack and are popped before any tab's own stack.
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        supportFragmentManager.popBackStack()
                    } else {
                        // With an empty activity stack, the fragment in the container gets its
                        // child stack popped; this is where screens opened inside a tab live.
                        val currentTabFragment = supportFragmentManager.findFragmentById(containerId)
                        val childFragmentManager = currentTabFragment?.childFragmentManager
                        if (childFragmentManager != null && childFragmentManager.backStackEntryCount > 0) {
                            childFragmentManager.popBackStack()
                        } else {
                            // Neither stack has entries, so back leaves the activity.
                            finish()
                        }
                    }
                }
            }
        )
        // Registered non-recursively, so only fragments of the activity's own manager are
        // reported. MainFragment must sit directly in the container, not inside a child manager,
        // for links to be dispatched.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, false)
        // repeatOnLifecycle cancels the collection below RESUMED and restarts it on each resume,
        // so a pending update flag is rechecked every time the activity returns.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiScope.collect {
                    // The resumed field is MainFragment's flag, so this fires only once the main
                    // screen has been resumed at least once. showNewVersionDialogIfReady also
                    // checks dataReady.
                    if (resumed && it.showUpdateDialog) showNewVersionDialogIfReady()
                }
            }
        }
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so the callback, which captures this activity, is no
        // longer called for a destroyed instance.
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
        super.onDestroy()
    }

    /**
     * Unlike onCreate, this stores either kind of link. A Secondary link that waits here is opened
     * externally later by dispatchPendingRoute instead of finishing the activity.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent without a link changes nothing, and an earlier pending link is kept.
        intent.extractDeepLink()?.let { route ->
            pendingRoute = route
            // A promotions screen that has already finished its check gets its back stack cleared.
            // The link stays pending until the main host fragment resumes and dispatches it.
            if (supportFragmentManager.findFragmentById(containerId) is PromotionsFragment &&
                (supportFragmentManager.findFragmentById(containerId) as PromotionsFragment).promotionsChecked
            ) {
                clearBackStack()
            } else if (supportFragmentManager.findFragmentById(containerId) is PromotionsFragment ||
                supportFragmentManager.findFragmentById(containerId) is PinCodeFragment ||
                supportFragmentManager.findFragmentById(containerId) is AuthFragment
            ) {
                // Маршрут обработаем, когда появится главный экран
            } else {
                // The main screen (or any other screen) is already in the container, so the link
                // is handled now rather than waiting for a resume that may not come.
                dispatchPendingRoute()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Проверяем необходимость перезапуска при возобновлении
        if ((applicationContext as App).isInitialized &&
            supportFragmentManager.findFragmentById(containerId) !is AuthFragment
        ) {
            // Restarts with false only when the app object reports it is initialized and the
            // container does not show the auth screen.
            restartApp(false)
        }
    }

    /**
     * Диспатчит отложенный маршрут, если он есть
     */
    private fun dispatchPendingRoute() {
        // Secondary links go to an external handler. Primary links go to DeepLinkHandler, where
        // any exception is logged and swallowed, so one bad link cannot crash the activity.
        pendingRoute?.let { route ->
            when (route) {
                is DeepLink.Secondary -> { // Внешние ссылки открываем снаружи приложения
                    IntentUtils.openUrl(this, route.text)
                }

                is DeepLink.Primary -> {
                    try {
                        DeepLinkHandler.handle(this@AppActivity, route)
                    } catch (e: Exception) {
                        Logger.e(e)
                    }
                }
            }
        }
        // Cleared on every path, including a failed handler, so each link is handled at most once
        // even though MainFragment can resume many times.
        pendingRoute = null
    }

    /**
     * Initialized with the instance, before onCreate registers it, and shared by register and
     * unregister so the same object is removed.
     */
    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            // Only MainFragment is acted on; every other fragment's resume is ignored.
            when (f) {
                is MainFragment -> {
                    // Runs on every resume of MainFragment. After the first dispatch pendingRoute
                    // is null, so later resumes only re-check the dialog.
                    dispatchPendingRoute()
                    resumed = true
                    // Called after the flag is set, because the check returns early while resumed
                    // is false.
                    showNewVersionDialogIfReady()
                }
            }
        }
    }

    // region ui.main.MainView: the main screen's navigator as the parts' screens call it ((requireActivity() as MainView).…).
    // Members whose target the first commit does not describe do nothing.
    override fun onSearchClick() {}
    override fun onFilterClick() {}
    override fun onCartClick() {}
    override fun onCloseClick() {}
    override fun onRetry() {}
    override fun onLoginClick() {}
    override fun onOpenUrl(url: String) {}
    override fun onItemSelected(id: Long) {}
    /**
     * Opens the photo list for a work order, keyed by the work's idzn under "doc", in the current
     * tab through openInContent.
     */
    override fun onWorkClick(work: app.model.ZnWork) { openInContent(photos.PhotoListFragment().apply { arguments = bundleOf("doc" to work.idzn) }, "PhotoList") }
    override fun onHelpClick() {}
    override fun onRideCarClick(ride: app.model.RideCarModel) {}
    override fun onProfileClick() {}
    override fun onSettingsClick() {}
    override fun onQueryChanged(query: String) {}
    override fun onTitleChanged(title: String) {}
    override fun onNotificationsClick() {}
    override fun onLogout() {}
    override fun onSelectBrand(brand: String) {}
    override fun onClearFilter() {}
    override fun onToggleVisible(visible: Boolean) {}
    override fun onRefreshData() {}
    override fun onMenuOpen() {}
    override fun onAlertAction() {}
    override fun onInsuranceHistory(history: app.model.InsuranceHistory) {}
    override fun onPhoneCall(phone: String) {}
    override fun onShareClick() {}
    override fun onEmailClick(email: String) {}
    override fun onPairSelected(first: String, second: String) {}
    override fun onDocOpen(doc: String) {}
    override fun onDocClose() {}
    override fun onBannerClick() {}
    override fun onAddressChange(address: String) {}
    override fun onStartScan() {}
    override fun onTimeSelected(time: Long) {}
    override fun onCheckChanged(checked: Boolean) {}
    override fun onEditClick() {}
    override fun onCodeInput(code: String) {}
    override fun onToggleOption(option: String, enabled: Boolean) {}
    override fun onRideStart() {}
    override fun onNewsOpen(news: model.LocalNews) {}
    override fun onPayClick() {}
    override fun onPayDone() {}
    override fun onReloadClick() {}
    override fun onAddVehicle() {}
    override fun onVehicleSaved() {}
    override fun onDeleteVehicle() {}
    override fun onDeleteDone() {}
    override fun onCreditOpen(info: app.model.CreditInfo) {}
    override fun onDateSelected(date: Long) {}
    override fun onCarSelect() {}
    override fun onParkingClick() {}
    override fun onCarUpdated(id: String, car: app.model.Car) {}
    override fun onCancel() {}
    override fun onCancelClick() {}
    override fun onStatusChanged(id: String, flag: Boolean) {}
    override fun onDismiss() {}
    override fun onDismissAll() {}
    override fun onEmailChanged(email: String) {}
    override fun onPayOrderOpen() {}
    override fun onPayOrderResult(order: app.model.PayOrder) {}
    override fun onFilterChanged(filter: String) {}
    override fun onFilterReset() {}
    override fun onRideCarResult(ride: app.model.RideCarModel) {}
    override fun onGoBack() {}
    override fun onListUpdated(requestCode: Int, items: ArrayList<*>) {}
    override fun onWorkUpdated(work: app.model.ZnWork) {}
    override fun onHide() {}
    override fun onHeaderChanged(header: String) {}
    override fun onItemAction(action: String) {}
    override fun onInfoClick() {}
    override fun onSwipe() {}
    override fun onJoin() {}
    override fun onNamedAction(key: String?, value: Long?) {}
    override fun onTagSelected(tag: String) {}
    /**
     * Opens whatever app.insurance.insuranceRequest builds for the chosen policy and car, under
     * the InsuranceDuration tag.
     */
    override fun onInsuranceCarSelected(insurance: app.model.Insurance, car: app.model.Car) = openInContent(app.insurance.insuranceRequest(insurance, car), "InsuranceDuration")
    /**
     * Copies the caller's bundle so the caller's own bundle is left unchanged, adds the selected
     * time, and re-puts the "insurance" parcelable under "item". If "insurance" is absent, "item"
     * is null.
     */
    override fun selectDuration(bundle: Bundle, time: String) =
        openInContent(app.insurance.ApproveFragment().apply { arguments = Bundle(bundle).apply { putString("time", time); putParcelable("item", bundle.getParcelable<app.model.Insurance>("insurance")) } }, "InsuranceApprove")
    override fun onOpenMap() {}
    override fun onPhoneEntered(phone: String) {}
    override fun onAddressEntered(address: String) {}
    override fun onMore() {}
    override fun onSectionSelected(section: app.domain.CatalogSection) {}
    override fun onRideCarCheck(ride: app.model.RideCarModel) {}
    /** A past work order's card, in the current tab (inventory/sheet/RouteAction case 1): a service history's row. */
    override fun onPayOrderClick(order: app.model.PayOrder) {
        // Passes isPay false; openServiceOrder passes true with the same key "order" and uses
        // replace rather than openInContent.
        openInContent(ServiceFullFragment().apply { arguments = bundleOf("order" to order, "isPay" to false) }, "ServiceFull")
    }
    override fun onOpenSettings() {}
    override fun onParkingDocClick(doc: app.model.ParkingDoc) {
        // Same payment screen as openPayOrder, but with doc_type PARKING and the parking
        // document's idDoc.
        openInContent(payment.PaymentFragment().apply { arguments = bundleOf("doc_id" to doc.idDoc, "doc_type" to "PARKING") }, "PaymentFragment")
    }
    override fun openParkingDocs() { openInContent(app.parking.ParkingDocsFragment(), "ParkingDocs") }
    override fun openParkingMenu() { openInContent(app.parking.ParkingMenuFragment(), "ParkingInfoParent") }
    /**
     * The two parking info screens differ only in type: 0 here, 1 in openParkingNightInfo, both
     * under the tag ParkingInfo.
     */
    override fun openParkingDayInfo() { openInContent(app.parking.ParkingInfoFragment().apply { arguments = bundleOf("type" to 0) }, "ParkingInfo") }
    override fun openParkingNightInfo() { openInContent(app.parking.ParkingInfoFragment().apply { arguments = bundleOf("type" to 1) }, "ParkingInfo") }
    override fun showArchiveCars() { openInContent(app.car.CarArchiveFragment(), "CarArchiveList") }
    override fun openSecurityService() { openInContent(app.manager.review.AnonymousMessageFragment(), "ManagerSendAnonMessage") }
    override fun openElectronicDocuments() { openInContent(app.news2.DocumentsFragment(), "WorkerDocs") }
    override fun openLocalNews() { openInContent(app.news2.LocalNewsFragment(), "WorkerNews") }
    /** The inner travel's sections (app/blockpost/ActionLambda case 3). */
    override fun openInternalPasses() { openInContent(app.news2.AccessMenuFragment(), "WorkerBlockPostParent") }
    override fun openLocalNewsItem(news: model.LocalNews) { openInContent(app.news2.NewsFullFragment().apply { arguments = bundleOf("news" to news) }, "WorkerNewsFull") }
    /** An e-document's card by its id, in the current tab (employee/parking/NavGraphLambda case 3). */
    override fun openDocument(id: String) { openInContent(app.news2.DetailFragment().apply { arguments = bundleOf("id" to id) }, "WorkerDocDetail") }
    override fun openPayDocuments() { openInContent(app.payments.PaymentDocumentsFragment(), "PayOrderList") }
    override fun openPayOrder(order: app.model.PayOrder) {
        // The work order's idzn is sent as doc_id with doc_type SERVICE; openPayOrder(String)
        // builds the same arguments from a raw number.
        openInContent(payment.PaymentFragment().apply { arguments = bundleOf("doc_id" to order.idzn, "doc_type" to "SERVICE") }, "PaymentFragment")
    }
    override fun onFilterApplied(type: ru.zennetix.domain.CatalogFilterType, minValue: String, maxValue: String, unit: String) {}
    override fun onTitleSet(title: String) {}
    override fun onOtherCarClick(car: app.model.OtherCar) {}
    override fun onInsuranceClick(insurance: app.model.Insurance) {}
    override fun onRouteSelected(route: String) {}
    override fun onRouteToggled(route: String, enabled: Boolean) {}
    override fun onSearchText(text: String) {}
    override fun onSearchClear() {}
    override fun onDurationSelected(duration: Long) {}
    override fun onTabSelected() {}
    override fun onScrollTop() {}
    override fun onValueChanged(value: String) {}
    override fun onZoneOut(zone: app.model.ZoneOutModel) {}
    override fun onResult(bundle: android.os.Bundle, section: String) {}
    override fun onPageSelected(page: Int) {}
    /** The vehicle card's insurance history: the policies of the car whose VIN is [text]. */
    override fun onTextChanged(text: String) =
        openInContent(app.insurance.InsuranceListFragment().apply { arguments = bundleOf("car" to text) }, "InsuranceHistory")
    /** The vehicle card's service history: the work orders of the car whose VIN is [text] (ComposeAction case 1). */
    override fun onTextSubmitted(text: String) =
        openInContent(app.ui.handlers2.ServiceHistoryFragment().apply { arguments = bundleOf("car" to text) }, "ServiceHistory")
    override fun onTypeSelected(type: ru.zennetix.domain.CatalogFilterType, unit: String, kind: String) {}
    override fun onDocClick(doc: String) {}
    override fun onCarSelected(car: app.model.Car) {}
    override fun onClose() {}
    override fun onPayOrderSelected(order: app.model.PayOrder) {}

    /** A part's fragment in the main screen's current tab, on its back stack by its tag. */
    private fun openInContent(fragment: Fragment, tag: String) {
        (supportFragmentManager.findFragmentById(containerId) as? ContentHost)?.openInTab(fragment, tag)
    }
    // endregion

    // Номера вкладок нижней навигации главного экрана
    override fun openSecondTab() {
        // Switches the main screen's bottom navigation to index 1 (zero-based, hence the second
        // item). The binding is asserted non-null, so this expects MainFragment's view to exist.
        val mainFragment = supportFragmentManager.findFragmentById(containerId) as? MainFragment
        if (mainFragment != null) {
            selectTab(mainFragment.binding!!.bNav, 1)
        } else {
            // Without MainFragment in the container, a slide transaction is committed on the
            // activity's own manager instead, so it lands on the activity back stack.
            supportFragmentManager.commitSlideTransaction(false, FallbackTransaction(this, 5))
        }
    }

    /**
     * Index 2 on the bottom navigation; the fallback transaction takes no host.
     */
    override fun openThirdTab() {
        val mainFragment = supportFragmentManager.findFragmentById(containerId) as? MainFragment
        if (mainFragment != null) {
            selectTab(mainFragment.binding!!.bNav, 2)
        } else {
            supportFragmentManager.commitSlideTransaction(false, TabFallbackTransaction(0))
        }
    }

    /**
     * Both values are set on MainFragment before the tab is selected, so the tab can read them
     * when it shows. Example: openSales("x") gives promoType "x" and promoId null, and openSale(7)
     * gives null and 7.
     */
    override fun openFourthTab(
        text: String?,
        itemId: Long?
    ) {
        val mainFragment = supportFragmentManager.findFragmentById(containerId) as? MainFragment
        if (mainFragment != null) {
            mainFragment.promoType = text
            mainFragment.promoId = itemId
            selectTab(mainFragment.binding!!.bNav, 3)
        } else {
            // Off the main screen, the same two values travel inside the fallback transaction
            // instead.
            supportFragmentManager.commitSlideTransaction(false, RecordArgsTransaction(4, text, itemId))
        }
    }

    override fun openFifthTab() {
        val mainFragment = supportFragmentManager.findFragmentById(containerId) as? MainFragment
        if (mainFragment != null) {
            // Index 4, the fifth item; openPersonalAccount goes through this method.
            selectTab(mainFragment.binding!!.bNav, 4)
        } else {
            supportFragmentManager.commitSlideTransaction(false, ActivityTransaction(this, 5))
        }
    }

    /**
     * As a ContentHost the activity's only tab is the whole container. Fragments added here cover
     * whatever screen the container already shows.
     */
    override fun getCurrentTab(): Int = containerId

    /**
     * When the activity is the host, tab screens go onto the activity's back stack, which the back
     * callback pops first.
     */
    override fun getContentFragmentManager(): FragmentManager = supportFragmentManager

    override fun openOrderHistory() {
        // contentHost is re-resolved on each call, so the target follows whatever fragment the
        // container shows at that moment.
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, HistoryTransaction(host, 0))
    }

    override fun openServicesHistory() {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, HistoryTransaction(host, 1))
    }

    override fun openServiceRequests() {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, ServiceOrdersTransaction(host, 2))
    }

    override fun openCashback() {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, CardTransaction(host, 1))
    }

    override fun openReferral() {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, BonusHistoryTransaction(host, 0))
    }

    /**
     * isChat is passed into the transaction unchanged; this one uses true as the first flag of
     * commitSlideTransaction.
     */
    override fun openMessages(isChat: Boolean) {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(true, MessagesTransaction(host, isChat))
    }

    override fun openCard() {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(true, CardTransaction(host, 0))
    }

    override fun openRequestData(data: String) {
        // Skips contentHost and always commits on the activity's manager, unlike openRequests.
        supportFragmentManager.commitSlideTransaction(false, RequestDataTransaction(data, 4))
    }

    override fun openRequests() {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, RequestDataTransaction(host, 5))
    }

    override fun openRequest(item: ZoneOutRequest) {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(true, RequestTransaction(4, host, item))
    }

    override fun openShop() {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, ShopTransaction(host, 1))
    }

    override fun openPurchaseHistory() {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, PurchasesTransaction(host, 0))
    }

    override fun openShopOrders() {
        // Without a user, the profile prompt is shown in place of the screen and nothing is
        // committed; the same guard recurs in several other openers.
        if (Account.isUserMissing()) {
            showMSODialog()
            return
        }
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, ShopTransaction(host, 0))
    }

    override fun openCart(isChat: Boolean) {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, CartTransaction(host, isChat))
    }

    override fun openChats() {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(true, ChatsTransaction(host, 3))
    }

    override fun openInsurance() {
        if (Account.isUserMissing()) {
            showMSODialog()
            return
        }
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, InsuranceTransaction(host, 0))
    }

    override fun openGeo(
        id: String?,
        title: String?
    ) {
        if (Account.isUserMissing()) {
            showMSODialog()
            return
        }
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, GeoTransaction(host, id, title, 0))
    }

    override fun showInfo(text: String) {
        showAlert(text)
    }

    override fun showMSODialog() {
        val currentTime = System.currentTimeMillis()
        // Защита от повторного открытия чаще раза в секунду
        if (currentTime - lastActionTime <= 1000L) return
        lastActionTime = currentTime
        // Shown on the content host's manager, so it belongs to the tab's fragment when that
        // fragment is a host.
        FillProfileDialog().show(contentHost.getContentFragmentManager(), "fill_profile_tag")
    }

    override fun openNews(news: NewsItem) {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, NewsTransaction(1, host, news))
    }

    /**
     * Passes the raw id, possibly null, under "id"; openRideVinRentCar passes a car parcelable
     * under "car" to the same fragment and tag.
     */
    override fun openRideVinRentCarById(id: String?) {
        val host = contentHost
        val transaction = host.getContentFragmentManager().beginTransaction()
        val args = Bundle()
        val fragment = RideVinRentCarFragment()
        args.putString("id", id)
        fragment.arguments = args
        // add keeps the previous screen under this one. The tag and the back-stack name are the
        // same literal, so any lookup or pop by name must use this exact spelling.
        transaction.add(host.getCurrentTab(), fragment, "RideVinRendCar")
        transaction.addToBackStack("RideVinRendCar")
        transaction.commit()
    }

    /**
     * Same shape as the method above, with ConfirmRentCarFragment under "id". openConfirmRentCar
     * uses the same tag with a "car" parcelable.
     */
    override fun openConfirmRentCarById(id: String?) {
        val host = contentHost
        val transaction = host.getContentFragmentManager().beginTransaction()
        val args = Bundle()
        val fragment = ConfirmRentCarFragment()
        args.putString("id", id)
        fragment.arguments = args
        transaction.add(host.getCurrentTab(), fragment, "ConfirmRentCar")
        transaction.addToBackStack("ConfirmRentCar")
        transaction.commit()
    }

    /**
     * Opens one car parcelled under "car" above the current tab screen; back pops it by the
     * back-stack entry named OtherRideCar.
     */
    override fun openOtherRideCar(car: OtherRideCar) {
        val host = contentHost
        val transaction = host.getContentFragmentManager().beginTransaction()
        val args = Bundle()
        val fragment = OtherRideCarFragment()
        args.putParcelable("car", car)
        fragment.arguments = args
        transaction.add(host.getCurrentTab(), fragment, "OtherRideCar")
        transaction.addToBackStack("OtherRideCar")
        transaction.commit()
    }

    /**
     * RideRentCarFragment receives either this parcelable or, through openRideRentCarById, a
     * string id, both under the tag RideRentCar.
     */
    override fun openRideRentCar(item: RentCar) {
        val host = contentHost
        val transaction = host.getContentFragmentManager().beginTransaction()
        val args = Bundle()
        val fragment = RideRentCarFragment()
        args.putParcelable("car", item)
        fragment.arguments = args
        transaction.add(host.getCurrentTab(), fragment, "RideRentCar")
        transaction.addToBackStack("RideRentCar")
        transaction.commit()
    }

    override fun openRideVinRentCar(item: RentCar) {
        val host = contentHost
        val transaction = host.getContentFragmentManager().beginTransaction()
        val args = Bundle()
        val fragment = RideVinRentCarFragment()
        args.putParcelable("car", item)
        fragment.arguments = args
        transaction.add(host.getCurrentTab(), fragment, "RideVinRendCar")
        transaction.addToBackStack("RideVinRendCar")
        transaction.commit()
    }

    override fun openConfirmRentCar(item: RentCar) {
        val host = contentHost
        val transaction = host.getContentFragmentManager().beginTransaction()
        val args = Bundle()
        val fragment = ConfirmRentCarFragment()
        args.putParcelable("car", item)
        fragment.arguments = args
        transaction.add(host.getCurrentTab(), fragment, "ConfirmRentCar")
        transaction.addToBackStack("ConfirmRentCar")
        transaction.commit()
    }

    override fun openRideRentCarById(id: String?) {
        val host = contentHost
        val transaction = host.getContentFragmentManager().beginTransaction()
        val args = Bundle()
        val fragment = RideRentCarFragment()
        args.putString("id", id)
        fragment.arguments = args
        transaction.add(host.getCurrentTab(), fragment, "RideRentCar")
        transaction.addToBackStack("RideRentCar")
        transaction.commit()
    }

    override fun showAlert(text: String) {
        val onClose = ActivityAction(this, 4)
        // Empty text skips the dialog and runs the close action at once, so the caller's follow-up
        // still happens.
        if (text.isEmpty()) {
            onClose.invoke()
            return
        }
        // The close action is wrapped as the dialog's confirm listener, so the same action runs on
        // the button press as on empty text.
        val listener = DialogAction(onClose, 4)
        val args = bundleOf("text" to text, "button" to "\u041e\u043a")
        val dialog = AlertInfoDialog()
        dialog.onConfirm = listener
        dialog.arguments = args
        // Shown on the content host's manager, so the dialog belongs to the tab's fragment when
        // that fragment is a host.
        dialog.show(
            contentHost.getContentFragmentManager(),
            "AlertInfoOkCallback"
        )
    }

    override fun openTradeSection(index: Int) {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, TradeSectionTransaction(host, index, 1))
    }

    override fun openCreditOffer(info: CreditInfo?) {
        val host = contentHost
        val transaction = host.getContentFragmentManager().beginTransaction()
        val args = Bundle()
        args.putParcelable("info", info)
        val fragment = CreditOfferFragment()
        fragment.arguments = args
        transaction.add(host.getCurrentTab(), fragment, "CreditOfferFragment")
        transaction.addToBackStack("CreditOfferFragment")
        transaction.commit()
    }

    override fun checkPaymentStatus(
        data: String?
    ) {
        // Sent only to this app's own receivers, with the data under an extra whose key prefixes
        // the action; a null data puts a null extra.
        IntentUtils.sendBroadcastToSelf(
            this,
            Intent("ru.zennetix.bonus.check_payment_status").apply {
                putExtra("ru.zennetix.bonus.check_payment_status.data", data)
            }
        )
    }

    override fun openDetailsById(id: String) {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, DetailsTransaction(host, id, 1))
    }

    override fun openService(id: String) {
        // An empty id opens nothing; any other id, even blank spaces, is passed on.
        if (id.isEmpty()) return

        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(true, ServiceTransaction(3, host, id))
    }

    override fun openRideVinRentCarList() {
        val host = contentHost
        val transaction = host.getContentFragmentManager().beginTransaction()
        transaction.add(host.getCurrentTab(), RideVinRentCarListFragment(), "RideVinRentCarList")
        transaction.addToBackStack("RideVinRentCarList")
        // Committed allowing state loss, so calling this after onSaveInstanceState does not throw,
        // but the screen may be missing after the activity is restored.
        transaction.commitAllowingStateLoss()
    }

    override fun openAdvert(advertId: Long) {
        // Always on the activity's manager, above the whole container, not inside a tab.
        supportFragmentManager.commitSlideTransaction(false, AdvertTransaction(advertId))
    }

    override fun openServiceOrderHistory() {
        if (Account.isUserMissing()) {
            showMSODialog()
            return
        }
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, ServiceOrdersTransaction(host, 1))
    }

    override fun openBalance() {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(true, BalanceTransaction(host, 0))
    }

    override fun openBalanceDetails() {
        if (Account.isUserMissing()) {
            showMSODialog()
            return
        }
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, BalanceTransaction(host, 2))
    }

    override fun openBalanceHistory() {
        if (Account.isUserMissing()) {
            showMSODialog()
            return
        }
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, BalanceTransaction(host, 1))
    }

    override fun openBonusSafe() {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, BonusSafeTransaction(host, 0))
    }

    override fun openOffer(offer: Offer?) {
        val host = contentHost
        // Two overloads share the name: a nullable Offer goes into a slide transaction here, while
        // a Long id opens the promo dialog below.
        host.getContentFragmentManager().commitSlideTransaction(false, OfferTransaction(8, host, offer))
    }

    /** MainView.openOffer: the article's offer dialog (app.article), as showPromoOffer opens it. */
    override fun openOffer(id: Long) = showPromoOffer(id)

    override fun openOfferById(id: String?) {
        val host = contentHost
        // The id, possibly null, is handed to the same transaction type as openOffer(Offer?), with
        // a different first argument.
        host.getContentFragmentManager().commitSlideTransaction(false, OfferTransaction(7, host, id))
    }

    override fun openRequestZoneOutList() {
        val host = contentHost
        val transaction = host.getContentFragmentManager().beginTransaction()
        transaction.add(host.getCurrentTab(), RequestZoneOutListFragment(), "RequestZoneOutList")
        transaction.addToBackStack("RequestZoneOutList")
        transaction.commitAllowingStateLoss()
    }

    override fun openBonus(id: String) {
        val host = contentHost
        val transaction = host.getContentFragmentManager().beginTransaction()
        val fragment = BonusFullFragment()
        val args = Bundle().apply {
            putString("id", id)
        }
        fragment.arguments = args
        // Added under the tag BonusFullFragment with the id under "id"; back pops the entry of the
        // same name.
        transaction.add(
            host.getCurrentTab(),
            fragment,
            "BonusFullFragment"
        )
        transaction.addToBackStack("BonusFullFragment")
        transaction.commit()
    }

    override fun openBonusHistory() {
        if (Account.isUserMissing()) {
            showMSODialog()
            return
        }
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, BonusHistoryTransaction(host, 1))
    }

    /**
     * The car string is passed straight into the transaction; nothing here checks whether it is
     * empty.
     */
    override fun openCar(car: String) {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, CarTransaction(1, host, car))
    }

    override fun openStoreSection(title: String?) {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, StoreSectionTransaction(4, host, title))
    }

    override fun openStoreStatus(item: String, status: OrderStatus?) {
        val host = contentHost
        // The status may be null; both values go to the transaction unchanged.
        host.getContentFragmentManager().commitSlideTransaction(false, StoreStatusTransaction(host, item, status, 1))
    }

    override fun openStoreOrder(order: ServiceOrder) {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, StoreSectionTransaction(5, host, order))
    }

    override fun openStoreItem(item: ServiceOrder) {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, StoreTransaction(1, host, item))
    }

    override fun openProduct(item: Product, status: OrderStatus?) {
        // Guarded like the other account screens; openProductRecord repeats the same check.
        if (Account.isUserMissing()) {
            showMSODialog()
            return
        }
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, ProductTransaction(host, item, status, 1))
    }

    override fun openProductRecord(item: Product) {
        if (Account.isUserMissing()) {
            showMSODialog()
            return
        }
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, RecordTransaction(6, host, item))
    }

    override fun openNewsItem(id: String) {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, NewsItemTransaction(1, host, id))
    }

    override fun openMyDonations() {
        if (Account.isUserMissing()) {
            showMSODialog()
            return
        }
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, DonationsTransaction(host, 1))
    }

    override fun openDonationPrograms() {
        if (Account.isUserMissing()) {
            showMSODialog()
            return
        }
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, DonationsTransaction(host, 0))
    }

    override fun openPromo(promoId: Long) {
        // Always committed on the activity's manager, whatever the container shows.
        supportFragmentManager.commitSlideTransaction(false, PromoTransaction(promoId, 0))
    }

    override fun openOrderByStatus(status: OrderStatus?) {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, OrderTransaction(6, host, status))
    }

    override fun openStoreCar(car: String) {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, StoreTransaction(2, host, car))
    }

    override fun openBonusSafeHistory() {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(true, BonusSafeTransaction(host, 1))
    }

    override fun onPermissionsResult(images: Array<String>, position: Int) {
        // Opens the gallery over the whole container at the given position in the images array, on
        // the activity's manager.
        supportFragmentManager.commitSlideTransaction(false, GalleryTransaction(images, position, 0))
    }

    override fun openServiceArchive() {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, ServiceOrdersTransaction(host, 3))
    }

    override fun openCatalogEntry(item: CatalogEntry) {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, CatalogItemTransaction(5, host, item))
    }

    /**
     * A filter screen on top is popped first, so the result replaces it rather than stacking over
     * it.
     */
    override fun openCatalogSelection(selection: CatalogSelection?) {
        val host = contentHost
        val currentFragment = host.getContentFragmentManager().findFragmentById(host.getCurrentTab())
        if (currentFragment is FilterFragment) {
            // popBackStack is asynchronous, but it is queued before the following commit, and the
            // fragment manager runs the two in that order.
            host.getContentFragmentManager().popBackStack()
        }
        host.getContentFragmentManager().commitSlideTransaction(false, CatalogItemTransaction(4, host, selection))
    }

    override fun openRecord(id: String) {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, RecordTransaction(5, host, id))
    }

    override fun openHolidays() {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, HolidaysTransaction(host, 5))
    }

    /**
     * With isTab true, the current screen is popped first so the order screen takes its place;
     * openTravelRequest passes its edit flag here.
     */
    override fun openTransferCarsOrder(
        requestId: String,
        isTab: Boolean
    ) {
        val host = contentHost
        if (isTab) host.getContentFragmentManager().popBackStack()
        val transaction = host.getContentFragmentManager().beginTransaction()
        val args = Bundle()
        args.putString("id", requestId)
        val fragment = TransferCarsOrderFragment()
        fragment.arguments = args
        transaction.add(host.getCurrentTab(), fragment, "TransferCarsOrder")
        transaction.addToBackStack("TransferCarsOrder")
        transaction.commitAllowingStateLoss()
    }

    override fun openOrder(vin: String, isTab: Boolean) {
        val host = contentHost
        if (isTab) host.getContentFragmentManager().popBackStack()
        // The same pop-then-open pattern as openTransferCarsOrder, but through a slide transaction
        // with the VIN.
        host.getContentFragmentManager().commitSlideTransaction(true, OrderTransaction(5, host, vin))
    }

    /**
     * The act string goes under "act"; the isTab pop works as in openTransferCarsOrder.
     */
    override fun openTransferCarsOrderAct(act: String, isTab: Boolean) {
        val host = contentHost
        if (isTab) host.getContentFragmentManager().popBackStack()
        val transaction = host.getContentFragmentManager().beginTransaction()
        val args = Bundle()
        args.putString("act", act)
        val fragment = TransferCarsOrderActFragment()
        fragment.arguments = args
        transaction.add(host.getCurrentTab(), fragment, "TransferCarsOrderAct")
        transaction.addToBackStack("TransferCarsOrderAct")
        transaction.commitAllowingStateLoss()
    }

    override fun openTransferCarsOrderCreate(vin: String) {
        val host = contentHost
        val transaction = host.getContentFragmentManager().beginTransaction()
        val args = Bundle()
        // Only the VIN under "vin"; openStockCar reaches this method with its id.
        args.putString("vin", vin)
        val fragment = TransferCarsOrderCreateFragment()
        fragment.arguments = args
        transaction.add(host.getCurrentTab(), fragment, "TransferCarsOrderCreate")
        transaction.addToBackStack("TransferCarsOrderCreate")
        transaction.commitAllowingStateLoss()
    }

    /**
     * Shares lastActionTime with showMSODialog, so the two dialogs throttle each other as well as
     * themselves.
     */
    override fun showPromoOffer(id: Long) {
        val currentTime = System.currentTimeMillis()
        // Защита от повторного открытия чаще раза в секунду
        if (currentTime - lastActionTime <= 1000L) return
        lastActionTime = currentTime
        val bottomSheet = PromoOfferDialog().apply {
            arguments = bundleOf("article_id" to id)
        }
        // Unlike showMSODialog, this uses the activity's manager, so the sheet does not depend on
        // which fragment is the host.
        val fragmentManager = supportFragmentManager
        bottomSheet.show(fragmentManager, "promo_offer")
    }

    override fun openServiceOrders() {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, ServiceOrdersTransaction(host, 0))
    }

    override fun openStationOrders() {
        if (Account.isUserMissing()) {
            showMSODialog()
            return
        }
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, StationOrdersTransaction(host, 0))
    }

    override fun openStationBooking() {
        val host = contentHost
        // The booking screen shares StationOrdersTransaction with openStationOrders but has no
        // user guard.
        host.getContentFragmentManager().commitSlideTransaction(true, StationOrdersTransaction(host, 1))
    }

    override fun openAccount() {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, AccountTransaction(host, 0))
    }

    override fun openAccountSettings() {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, AccountTransaction(host, 1))
    }

    override fun openRideRentCarList() {
        val host = contentHost
        val transaction = host.getContentFragmentManager().beginTransaction()
        transaction.add(host.getCurrentTab(), RideRentCarListFragment(), "RideRentCarList")
        transaction.addToBackStack("RideRentCarList")
        transaction.commitAllowingStateLoss()
    }

    /**
     * replace removes the current tab screen's view instead of covering it; back restores it from
     * the back stack.
     */
    override fun openOtherRideCarAdd() {
        val host = contentHost
        val transaction = host.getContentFragmentManager().beginTransaction()
        transaction.replace(host.getCurrentTab(), OtherRideCarAddFragment(), "OtherRideCarAdd")
        transaction.addToBackStack("OtherRideCarAdd")
        transaction.commit()
    }

    override fun focusSearch() {
        // Acts only when the current tab's top fragment is searchable.
        val host = contentHost
        (host.getContentFragmentManager().findFragmentById(host.getCurrentTab()) as? SearchableFragment)?.let { fragment ->
            Handler(Looper.getMainLooper()).postDelayed(
                DelayedAction(fragment, 4),
                500L
            )
        }
    }

    override fun openOtherRideCarList() {
        val host = contentHost
        val transaction = host.getContentFragmentManager().beginTransaction()
        transaction.add(host.getCurrentTab(), OtherRideCarListFragment(), "OtherRideCarList")
        transaction.addToBackStack("OtherRideCarList")
        transaction.commit()
    }

    override fun openConfirmRentCarList() {
        val host = contentHost
        val transaction = host.getContentFragmentManager().beginTransaction()
        transaction.add(host.getCurrentTab(), ConfirmRentCarListFragment(), "ConfirmRentCarList")
        transaction.addToBackStack("ConfirmRentCarList")
        transaction.commitAllowingStateLoss()
    }

    override fun openPurchases() {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, PurchasesTransaction(host, 1))
    }

    override fun openServiceInWorkSearch() {
        val host = contentHost
        val transaction = host.getContentFragmentManager().beginTransaction()
        transaction.add(host.getCurrentTab(), ServiceInWorkSearchFragment(), "ServiceInWorkSearch")
        transaction.addToBackStack("ServiceInWorkSearch")
        transaction.commitAllowingStateLoss()
    }

    override fun openSendMessage() {
        val host = contentHost
        val transaction = host.getContentFragmentManager().beginTransaction()
        transaction.replace(host.getCurrentTab(), SendMessageFragment(), "SendMessage")
        transaction.addToBackStack("SendMessage")
        transaction.commit()
    }

    /**
     * The target of openCarWash as well; it replaces the current tab screen, under the tag
     * MSOFragment.
     */
    override fun openMso() {
        val host = contentHost
        val transaction = host.getContentFragmentManager().beginTransaction()
        transaction.replace(host.getCurrentTab(), MsoFragment(), "MSOFragment")
        transaction.addToBackStack("MSOFragment")
        transaction.commit()
    }

    override fun openWorkshop(offerId: Long) {
        // The offer id goes into a slide transaction on the activity's manager.
        supportFragmentManager.commitSlideTransaction(false, WorkshopTransaction(offerId))
    }

    override fun openWebPage(url: String) {
        // The URL goes into a slide transaction on the activity's manager, above the whole
        // container.
        supportFragmentManager.commitSlideTransaction(false, WebPageTransaction(url, 4))
    }

    override fun openBonusOperations() {
        if (Account.isUserMissing()) {
            showMSODialog()
            return
        }
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, BonusHistoryTransaction(host, 2))
    }

    override fun openTradeIn() {
        if (Account.isUserMissing()) {
            showMSODialog()
            return
        }
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, TradeInTransaction(host, 2))
    }

    override fun openBonusSafeInfo() {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, BonusSafeTransaction(host, 2))
    }

    override fun openInsuranceHistory() {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, InsuranceTransaction(host, 1))
    }

    override fun openWorkOrder(id: String) {
        // An empty number opens nothing; otherwise it is passed under "numb".
        if (id.isEmpty()) return
        val host = contentHost
        val transaction = host.getContentFragmentManager().beginTransaction()
        val args = Bundle()
        args.putString("numb", id)
        val fragment = WorkOrderFragment()
        fragment.arguments = args
        transaction.add(host.getCurrentTab(), fragment, "WorkOrder")
        transaction.addToBackStack("WorkOrder")
        transaction.commit()
    }

    override fun openSchedule(bundle: Bundle, time: String) {
        val host = contentHost
        // The caller's bundle and time are passed into the transaction as they are, without a
        // copy.
        host.getContentFragmentManager().commitSlideTransaction(false, ScheduleTransaction(host, bundle, time, 2))
    }

    override fun openCatalogFilter(
        type: CatalogFilterType,
        keyword: String?,
        catId: String?
    ) {
        val host = contentHost
        // An open filter screen is popped first so repeated filters do not pile up;
        // openCatalogSearch does the same for search screens.
        if (host.getContentFragmentManager().findFragmentById(host.getCurrentTab()) is CatalogFilterFragment) {
            host.getContentFragmentManager().popBackStack()
        }
        host.getContentFragmentManager().commitSlideTransaction(
            false,
            CatalogFilterTransaction(host, type, keyword, catId)
        )
    }

    override fun getPendingDeepLink(): DeepLink? {
        // Lets screens read a link that is still waiting; it returns null once
        // dispatchPendingRoute has run.
        return pendingRoute
    }

    override fun openRequestZoneOutControl(item: ZoneOutControlItem) {
        val host = contentHost
        val transaction = host.getContentFragmentManager().beginTransaction()
        val args = Bundle()
        args.putParcelable("item", item)
        // Mode 0 is passed with ZoneOut control items; openRequestZoneOut passes 1 for the same
        // model type.
        args.putInt("mode", 0)
        val fragment = RequestZoneOutControlFragment()
        fragment.arguments = args
        transaction.add(host.getCurrentTab(), fragment, "RequestZOneOutControl")
        transaction.addToBackStack("RequestZOneOutControl")
        transaction.commitAllowingStateLoss()
    }

    /**
     * Replaces the whole container, not a tab, with slide animations for entering and for popping.
     * The unnamed back-stack entry is popped by back before any tab's stack.
     */
    override fun openOverlay() {
        val transaction = supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.animator.fragment_slide_left_enter,
                R.animator.fragment_slide_left_exit,
                R.animator.fragment_slide_right_enter,
                R.animator.fragment_slide_right_exit
            )
            replace(containerId, OverlayFragment(), null)
            addToBackStack(null)
        }
        transaction.commit()
    }

    override fun openRequestZoneOut(item: ZoneOutRequest) {
        val host = contentHost
        val transaction = host.getContentFragmentManager().beginTransaction()
        val args = Bundle()
        args.putParcelable("item", item)
        // Mode 1, against 0 in openRequestZoneOutControl.
        args.putInt("mode", 1)
        val fragment = RequestZoneOutFragment()
        fragment.arguments = args
        transaction.add(host.getCurrentTab(), fragment, "RequestZoneOut")
        transaction.addToBackStack("RequestZoneOut")
        transaction.commitAllowingStateLoss()
    }

    /**
     * Replaces the current tab screen with the service card for a document, isPay true.
     */
    override fun openServiceDoc(doc: String?) {
        val host = contentHost
        val transaction = host.getContentFragmentManager().beginTransaction().apply {
            replace(
                host.getCurrentTab(),
                ServiceFullFragment().apply {
                    arguments = bundleOf("doc" to doc, "isPay" to true)
                },
                "ServiceFull"
            )
            addToBackStack("ServiceFull")
        }
        transaction.commitAllowingStateLoss()
    }

    override fun openServiceOrder(order: ServiceOrder) {
        val host = contentHost
        val transaction = host.getContentFragmentManager().beginTransaction().apply {
            replace(
                host.getCurrentTab(),
                ServiceFullFragment().apply {
                    // The same screen and tag as openServiceDoc, but keyed by the order parcelable
                    // under "order".
                    arguments = bundleOf("order" to order, "isPay" to true)
                },
                "ServiceFull"
            )
            addToBackStack("ServiceFull")
        }
        transaction.commitAllowingStateLoss()
    }

    override fun openPhotos(position: Int, list: ArrayList<Photo>) {
        val host = contentHost
        val transaction = host.getContentFragmentManager().beginTransaction()
        val args = Bundle()
        // The list is copied into an array because the fragment reads it as a parcelable array
        // under "photos", with the start index under "currentPos".
        args.putParcelableArray("photos", list.toTypedArray())
        args.putInt("currentPos", position)
        val fragment = PhotosFullFragment()
        fragment.arguments = args
        transaction.add(host.getCurrentTab(), fragment, "PhotosFullFragment")
        transaction.addToBackStack("PhotosFullFragment")
        transaction.commit()
    }

    /**
     * The item may be null and is passed into the transaction as it is.
     */
    override fun openSaleCar(item: String?) {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, SaleCarTransaction(4, host, item))
    }

    override fun openDetails(item: String?) {
        val host = contentHost
        host.getContentFragmentManager().commitSlideTransaction(false, DetailsTransaction(host, item, 0))
    }

    /**
     * tagId is the only argument that openCatalogFilter does not take; a search screen already on
     * top is popped first.
     */
    override fun openCatalogSearch(
        type: CatalogFilterType,
        keyword: String?,
        catId: String?,
        tagId: String?
    ) {
        val host = contentHost
        val currentFragment = host.getContentFragmentManager().findFragmentById(host.getCurrentTab())
        if (currentFragment is CatalogSearchFragment) {
            host.getContentFragmentManager().popBackStack()
        }
        host.getContentFragmentManager().commitSlideTransaction(
            false,
            CatalogSearchTransaction(host, type, keyword, catId, tagId)
        )
    }

    private fun showNewVersionDialogIfReady() {
        // Both gates must be open: MainFragment has resumed and onDataReady has been called, in
        // either order.
        if (!resumed || !dataReady) return
        if (viewModel.uiScope.value.showUpdateDialog) {
            // The flag is cleared before the dialog is shown. The state update wakes the collector
            // in onCreate, which then sees false, so the dialog appears once.
            viewModel.uiState.update { it.copy(showUpdateDialog = false) }
            NewVersionDialogFragment().show(supportFragmentManager, "NewVersionDialogFragment")
        }
    }

    /**
     * Lazy, so the provider is not queried until the collector first reads it, after onCreate has
     * already run past super.onCreate.
     */
    private val viewModel: MainViewModel by lazy {
        ViewModelProvider(this)[MainViewModel::class.java]
    }

    /**
     * Opens the second gate and retries the dialog, in case MainFragment resumed before the data
     * arrived.
     */
    override fun onDataReady() {
        dataReady = true
        showNewVersionDialogIfReady()
    }

    /**
     * Evaluated at most once, and only on the fresh-start path in onCreate; the cast assumes the
     * check returns a Boolean.
     */
    private val showPromotionsLazy = lazy {
        StartupCheck(this, 8).invoke() as Boolean
    }

    /**
     * The one container for the first screen, overlays and fallbacks; contentHost, linkHost and
     * the back callback all look it up.
     */
    private val containerId = R.id.fragmentContainer

    // Хост текущего контента: вложенный фрагмент-хост или сама активность
    private val contentHost: ContentHost
        get() = supportFragmentManager.findFragmentById(containerId) as? ContentHost ?: this

    object IntentFactory {
        /**
         * Targets the launcher component that ComponentProvider gives for the context, and stores
         * the flag under "show_main".
         */
        fun create(context: Context, showPromotions: Boolean) = Intent().apply {
            component = ComponentProvider.get(context).launcherComponent()
            putExtra("show_main", showPromotions)
        }
    }

    // region app.repository.DeepLinkRouter's openers (ui.main.MainView): an in-app link's part in the main screen's
    // current tab, as the first commit's own navigation opens it; a part whose screen is not in the build is logged.
    private val linkHost get() = supportFragmentManager.findFragmentById(containerId) as? MainFragment
    private fun notRouted(opener: String) { android.util.Log.i("DeepLinkHandler", "not routed yet: $opener") }
    /** The transit list (ui/main/OpenTransferLambda kind 0 with its requests, ui/main/TransferCarsNavigation kind 0 with its transits), and one of each. */
    override fun openTravelRequests() = openTransfers(true)
    /**
     * edit becomes openTransferCarsOrder's isTab, so true pops the current screen before the
     * request opens.
     */
    override fun openTravelRequest(id: String, edit: Boolean) = openTransferCarsOrder(id, edit)
    override fun openStockCars() = openTransfers(false)
    override fun openStockCar(id: String, edit: Boolean) = openTransferCarsOrderCreate(id)
    /**
     * One list screen for both entry points: show_orders is true for the travel requests and false
     * for the stock cars.
     */
    private fun openTransfers(requests: Boolean) { openInContent(app.ui.request.TransitListFragment().apply { arguments = bundleOf("show_orders" to requests) }, "TransferCarsParent") }
    /** app/functions/MultiCaseFunction case 4: the survey whose id is the link's last segment, over the main screen. */
    override fun openNps(link: String) {
        // Replaces the whole container. The survey id is the URI's last path segment, which is
        // null for a link without a path.
        supportFragmentManager.beginTransaction()
            .replace(containerId, app.survey.SurveyFragment().apply { arguments = bundleOf("survey_id" to android.net.Uri.parse(link).lastPathSegment) })
            .addToBackStack(null).commit()
    }
    /** The Promotions tab on a promotion type or on one promotion. */
    override fun openSales(type: String?) = openFourthTab(type, null)
    /**
     * Opens the fourth tab with a promotion id and no type; openSales does the reverse.
     */
    override fun openSale(id: Long) = openFourthTab(null, id)
    /** NavigationTransitionLambda kind 0: the news list with its back arrow. */
    override fun openNewsList() { linkHost?.openInTab(app.news.NewsListFragment().apply { arguments = bundleOf("show_back" to true) }, "NewsListFragment") }
    /** ui/main/NewsDetailsNavigation: a news item by its id. */
    override fun openNews(id: Long) { linkHost?.openInTab(app.news.item.PhoneCallFragment().apply { arguments = bundleOf("news_id" to id) }, "NewsItem") }
    /** OpenRequestCallLambda's other kind: the blog (news_id 0), or one of its articles first. */
    override fun openBlog() = openBlogPost(0L)
    /**
     * openBlog passes 0 as news_id for the blog itself; any other id is handed to the same screen
     * under the same key.
     */
    override fun openBlogPost(id: Long) { linkHost?.openInTab(app.dispatch.BlogListFragment().apply { arguments = bundleOf("news_id" to id) }, "BlogListFragment") }
    /** The deal calculator (the staff menu's DealCalculator), on the link's calculation when it names one. */
    override fun openZhokCalc(id: String?) = openHomeRoute { nav -> nav.navigate(DealCalculator); id?.let { nav.navigate(DealCalculatorItem(it)) } }
    /** The workday (app/functions/MultiCaseFunction case 5). */
    override fun openSurvey() { linkHost?.openInTab(app.dashboard.ComposeFragment(), "ComposeFragment") }
    /** The home menu's self-service wash (MySelfService). */
    override fun openCarWash() = openMso()
    /** The spare parts (ui/main/TransferCarsNavigation's default: the request form; ServicesNavigation kind 0: the entry). */
    override fun openPartsPartner() { linkHost?.openInTab(app.spares.SparesFragment().apply { arguments = bundleOf("navigate_to_request" to true) }, "SparesFragment") }
    /**
     * The same spares screen as openPartsPartner, with navigate_to_request false rather than true.
     */
    override fun openParts() { linkHost?.openInTab(app.spares.SparesFragment().apply { arguments = bundleOf("navigate_to_request" to false) }, "SparesFragment") }
    /**
     * Runs the manager-list navigation inside the main host's tab. With no MainFragment in the
     * container, nothing opens and nothing is logged.
     */
    override fun openManagers() { linkHost?.let { host -> host.inTab { ui.main.ManagerListNavigation(host, true).invoke(it) } } }
    /** The Manager tab's host started on one manager's card. */
    override fun openManagerCard(id: String) { linkHost?.openInTab(app.manager.review.ManagerListFragment().apply { arguments = bundleOf("id" to id) }, "ManagerListFragment") }
    /** The home menu's «Мотосервис»: the garage's motorcycles for service, on the home tab's graph (ui.main.MainFragment). */
    override fun openMotoService() = openHomeRoute {
        // Opens the garage's service list for motorcycles, with an analytics label joined from the
        // STO event name and the MOTO code, through openHomeRoute.
        it.navigate(VehicleList(CarListVariant.SERVICE, CarListFilter.MOTO, true, ServiceType.MOTO, analytics = ServiceAnalyticEvent.STO.name.joinPair(ServiceType.MOTO.toCode())))
    }
    /** The catalog's favourites of one section (app/action/ActionLambda case 4). */
    override fun openFavorites(section: app.domain.CatalogSection) {
        // The section's enum name goes under a fully qualified key that the favourites screen
        // reads.
        linkHost?.openInTab(catalog.favorite.SsoFragment().apply { arguments = bundleOf("ru.zennetix.catalog.favorite.type" to section.name) }, "CatalogFavoriteFragment")
    }
    /**
     * Brand, model and category may each be null; they are passed through to the navigation object
     * unchanged.
     */
    override fun openMotoStore(type: CatalogFilterType, brand: String?, model: String?, category: String?) {
        linkHost?.let { host -> host.inTab { ui.main.MotoCatalogNavigation(host, type, brand, model, category).invoke(it) } }
    }
    /**
     * Goes to the imported openCarStore extension on the main host; with no main host, it does
     * nothing.
     */
    override fun openCarStore(type: CatalogFilterType, brand: String?, model: String?) { linkHost?.openCarStore(type, brand, model) }
    /** The payment of a document by its id (payment.PaymentFragment.newInstance). */
    override fun openPayment(id: String) = openInContent(payment.PaymentFragment.newInstance(id), "PaymentFragment")
    /** ui/main/TestDriveLambda: the test drive on the link's brand and model. */
    override fun openTestDrive(brand: String?, model: String?) {
        // Brand and model may be null and are stored under the testdrive keys as they are.
        linkHost?.openInTab(testdrive.TestDriveFragment().apply { arguments = bundleOf("testdrive_brand" to brand, "testdrive_model" to model) }, "TestDriveFragment")
    }
    /**
     * vin and manager are put as explicit null entries, so the keys exist with no value.
     */
    override fun openServiceRequest() { linkHost?.openInTab(ui.service.ServiceFragment().apply { arguments = bundleOf("vin" to null, "manager" to null) }, "ServiceFragment") }
    /** OpenRequestCallLambda kind 0: the call order. */
    override fun openCallRequest() { linkHost?.openInTab(app.bonus.CallOrderFragment(), "RequestCallFragment") }
    /** The dealer's contacts in the current tab (employee/parking/ScreenActionHandler case 5). */
    override fun openContacts() { linkHost?.openInTab(app.bonus.ComposeHostFragment(), "Contacts") }
    /** The cabinet, the fifth tab. */
    override fun openPersonalAccount() = openFifthTab()
    /**
     * Like the other linkHost openers, this needs MainFragment in the container and otherwise does
     * nothing.
     */
    override fun openTravelHistory() { linkHost?.openInTab(app.history.ComposeFragment(), "DrivewayHistoryFragment") }
    /**
     * Opens the block-post list in the current tab of the main host.
     */
    override fun openTravel() { linkHost?.openInTab(app.blockpost.BlockPostFragment(), "BlockPostListFragment") }
    /** The bonus history, as the home card's bonus tap opens it. */
    override fun openBonuses() { linkHost?.let { host -> host.inTab { ui.main.BonusParkingNavigation(host, 0).invoke(it) } } }
    /**
     * The car argument is not forwarded; the call goes to the guarded openInsurance(), which shows
     * the profile prompt when the user is missing.
     */
    override fun openInsurance(car: app.model.Car?) = openInsurance()
    /** The home menu's «Кредитование» (ServicesNavigation kind 1): the credit request. */
    override fun openCredit() { linkHost?.openInTab(app.credit2.CreditFragment(), "CreditCalculateFragment") }
    /**
     * Opens the parking parent screen in the main host's current tab.
     */
    override fun openParking() { linkHost?.openInTab(app.parking.ParkingFragment(), "ParkingParent") }
    /**
     * An alias of openCallRequest, so both open the same call-order screen.
     */
    override fun openCallback() = openCallRequest()
    /** The upcoming bookings (app.orders.TabsFragment), as BlockPostListLambda kind 1 opens them. */
    override fun openNextDocuments() { linkHost?.let { host -> host.inTab { ui.main.BlockPostListLambda(host, 1).invoke(it) } } }
    /** ui/main/WorkOrderNavigation kind 0: the documents in work. */
    override fun openWorkDocuments() { linkHost?.let { host -> host.inTab { ui.main.WorkOrderNavigation(host, 0).invoke(it) } } }
    /** ui/main/BonusServiceNavigation kind 0: the bonus top-up. */
    override fun openBonusPurchase() { linkHost?.let { host -> host.inTab { ui.main.BonusServiceNavigation(host, 0).invoke(it) } } }
    /** The profile settings (ui/main/ProfileSettingsNavigation: ProfileSettingsFragment in the current tab). */
    override fun openProfileSettings(editing: Boolean) { linkHost?.let { host -> host.inTab { ui.main.ProfileSettingsNavigation(host, editing).invoke(it) } } }
    /** ui/main/OpenTransferLambda kind 1: the service history. */
    override fun openDocumentHistory() { linkHost?.let { host -> host.inTab { ui.main.OpenTransferLambda(host, 1).invoke(it) } } }
    /** «Проезд по VIN/Скл.№», a car's location by its VIN; the new cars' acceptance (its screens stand nowhere). */
    override fun openTravelByVin() = openRideVinRentCarList()
    /**
     * An alias of openConfirmRentCarList, so it commits allowing state loss like that method.
     */
    override fun openNewCarsAccept() = openConfirmRentCarList()
    /** The other cars (special machinery) on the territory. */
    override fun openOtherCars() = openOtherRideCarList()
    /** The permissions to leave the technical zone. */
    override fun openTravelPermission() = openRequestZoneOutList()
    /** «Движение товарных а/м»: the stock cars by VIN, and one car's card by its VIN. */
    override fun openNewCars() = openRideRentCarList()
    /** The cabinet's «Моя техника», the garage (as ui/main/OpenTransferLambda opens it). */
    override fun openTech() { linkHost?.openInTab(app.vehicle.list.VehicleListFragment.newInstance(), "AddVehicleFragment") }
    /** The payment of the work order with that number, as openPayOrder(PayOrder) opens it. */
    override fun openPayOrder(number: String) {
        // Same arguments as openPayOrder(PayOrder), but built from a raw number through
        // openInContent, so it works with any host.
        openInContent(payment.PaymentFragment().apply { arguments = bundleOf("doc_id" to number, "doc_type" to "SERVICE") }, "PaymentFragment")
    }
    /** An insurance policy by its document id (app/equipment/UiActionHandler case 7). */
    override fun openInsurancePolicy(id: String) { linkHost?.openInTab(app.insurance.InsuranceDetailFragment().apply { arguments = bundleOf("doc" to id) }, "InsuranceFull") }
    /**
     * These three route link ids to the existing by-id openers, each of which adds its screen to
     * the current tab.
     */
    override fun openNewCar(id: String) = openRideRentCarById(id)
    override fun openInnerTravelCar(id: String) = openConfirmRentCarById(id)
    override fun openInnerTravelEntry(id: String) = openRideVinRentCarById(id)
    /** An e-document's card, as openDocument opens it. */
    override fun openEmployeeDocument(id: String) = openDocument(id)
    /** A colleague's card (the staff graph's EmployeeItem). */
    override fun openEmployee(id: Int) = openHomeRoute { it.navigate(EmployeeItem(id)) }
    /** A destination of the home tab's graph (ui.main.MainFragment), navigated as the home menu does; when another screen
     *  shows, the tab's stack is emptied first, and the home tab selected when that leaves another tab's root. */
    private fun openHomeRoute(navigate: (androidx.navigation.NavHostController) -> Unit) {
        // With no MainFragment in the container, the link's navigation is dropped.
        val host = linkHost ?: return
        // The callback is stored on the MainFragment class, not on this host; this method never
        // invokes it itself.
        ui.main.MainFragment.linkRoute = navigate
        // The main host's child manager holds the tab screens; its container shows the home graph
        // only while that tab is current.
        val tab = host.childFragmentManager
        if (tab.findFragmentById(R.id.mainScreenContainer) !is ui.main.MainFragment) {
            // Immediate and inclusive, so every child entry is gone before the next check reads
            // the container again.
            tab.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            // Another tab's root: the home tab (a reselected home tab would pop its graph back to the start).
            if (tab.findFragmentById(R.id.mainScreenContainer) !is ui.main.MainFragment) selectTab(host.binding!!.bNav, 0)
        }
    }
    // endregion
}
