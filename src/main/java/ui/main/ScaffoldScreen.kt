package ui.main

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.findFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.common.joinPair
import app.common.toCode
import app.employees.ui.MainEmployee
import app.navhost.FragmentHost
import app.style.AppColors
import app.style.TextStyles
import app.ui3.LabeledIcon
import app.ui3.MenuBlock
import app.ui3.MenuBlockModel
import app.vehicle.list.VehicleList
import ru.zennetix.R
import ru.zennetix.base.Analytics
import ru.zennetix.base.AnalyticsEvent
import ru.zennetix.domain.CatalogFilterType
import ru.zennetix.domain.ServiceType
import ru.zennetix.ui.car.CarListFilter
import ru.zennetix.ui.car.CarListVariant
import ru.zennetix.ui.service.ServiceAnalyticEvent

/**
 * The home tab (MainFragment's start route "main"): the bell and the QR button over the blocks of HomeTabViewModel's
 * state (buildMenuItems: the bonus card, «Для сотрудников», «Актуальное», the promotions, the menu blocks). The
 * first commit's drawing of that state (RewardsScreen's BonusContent and the Promotion* pieces) stays out (README), so
 * this screen draws it plainly and opens each entry's part the way the first commit routes it; an entry whose part is
 * not in the build says «В разработке», as the first commit's NavGraphHandler does for routes it has no screen for.
 */
@Composable
fun ScaffoldScreen(navController: NavHostController, viewModel: HomeTabViewModel = viewModel()) {
    val context = LocalContext.current
    val fragment = LocalView.current.findFragment<Fragment>()
    val state by viewModel.uiStateFlow.collectAsState()
    val notYet = { Toast.makeText(context, "В разработке", Toast.LENGTH_SHORT).show() }
    val host = fragment.parentFragment as? FragmentHost
    val openBonuses = { host?.openInTab(app.bonus.BonusHistoryFragment(), "BonusFragment") }
    LaunchedEffect(state.isLoading) { if (!state.isLoading) (context as? home.MainNavigator)?.onDataReady() }
    // A failed load that the server answered queues the bonuses (HomeTabViewModel.loadPrivate, dismissError).
    LaunchedEffect(state.pendingEvent) { if (state.pendingEvent == MenuEvent.BonusConfig.OpenBonuses) { viewModel.refresh(); openBonuses() } }
    Column(Modifier.fillMaxSize().background(AppColors.background).verticalScroll(rememberScrollState()).padding(20.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            BasicText("Главная", style = TextStyles.title)
            Row {
                LabeledIcon(R.drawable.notification_icon, Modifier.size(28.dp).semantics { contentDescription = "Уведомления" }.clickable { navController.navigate("notifications") })
                LabeledIcon(R.drawable.ic_baseline_qr_code_scanner_24, Modifier.padding(start = 15.dp).size(28.dp).semantics { contentDescription = "QR-код" }.clickable { navController.navigate("qrcode") })
            }
        }
        if (state.isLoading && state.entries.isEmpty()) BasicText("Загрузка…", Modifier.padding(vertical = 15.dp), style = TextStyles.labelStyle)
        when (val dialog = state.dialog) {
            is MenuEvent.DialogState.Error -> Column(Modifier.padding(vertical = 15.dp)) {
                BasicText(dialog.message, style = TextStyles.labelStyle)
                BasicText("Повторить", Modifier.padding(top = 10.dp).clickable { viewModel.dismissError(); viewModel.loadPrivate(forceUpdate = true, showLoading = true) }, style = TextStyles.labelStyle.copy(color = AppColors.primary))
            }
            MenuEvent.DialogState.BodyError -> BasicText("Не удалось загрузить данные", Modifier.padding(vertical = 15.dp).clickable { viewModel.dismissError() }, style = TextStyles.labelStyle)
            else -> Unit
        }
        state.entries.forEach { entry ->
            when (entry) {
                // The bonus card opens the bonus history (BonusParkingNavigation kind 0).
                is MenuEvent.PromotionEntry.ButtonEntry -> Column(Modifier.fillMaxWidth().padding(vertical = 15.dp).background(AppColors.primary, RoundedCornerShape(12.dp)).clickable { openBonuses() }.padding(15.dp)) {
                    BasicText("Бонусы: ${entry.reward}", style = TextStyles.labelStyle.copy(color = AppColors.card))
                    BasicText("Уровень ${entry.level} · кешбэк ${entry.cashback}", style = TextStyles.labelStyle.copy(color = AppColors.card))
                }
                is MenuEvent.PromotionEntry.CardEntry -> Column(Modifier.padding(bottom = 15.dp)) {
                    BasicText(entry.title, style = TextStyles.body)
                    BasicText(entry.text, style = TextStyles.labelStyle)
                }
                // A promotion opens the Promotions tab on it; «Все акции» the tab (PromoSlideClickHandler's two cases).
                is MenuEvent.PromotionEntry.ExpandableEntry -> Column(Modifier.padding(bottom = 15.dp)) {
                    BasicText(entry.title, Modifier.padding(bottom = 10.dp), style = TextStyles.body)
                    entry.items.forEach { item ->
                        val promo = item as? MenuEvent.PromotionEntry.ExpandableEntry.PromoItem.Promo
                        BasicText(promo?.title ?: "Все акции", Modifier.padding(bottom = 5.dp).clickable { (host as? MainHostFragment)?.openPromotion() }, style = TextStyles.labelStyle)
                    }
                }
                is MenuEvent.PromotionEntry.ToggleEntry -> MenuBlock(entry.block, Modifier.padding(bottom = 15.dp)) { index ->
                    val payload = entry.block.items[index].payload as HomeTabViewModel.MenuItemPayload
                    Analytics.log(AnalyticsEvent.Builder(listOf(SpecialAnalyticsEvent.MAIN) + payload.analyticsEvents.orEmpty()).build())
                    val open = payload.event?.let { openEntry(it, navController, host) }
                    when {
                        payload.dialog != null -> Toast.makeText(context, "Войдите в аккаунт", Toast.LENGTH_SHORT).show()
                        open != null -> open()
                        else -> notYet()
                    }
                }
            }
        }
    }
}

/** What a menu entry opens, as the first commit's hubs route each event; null where the part stays out. */
private fun openEntry(event: MenuEvent.BonusConfig, navController: NavHostController, host: FragmentHost?): (() -> Unit)? = when (event) {
    MenuEvent.BonusConfig.Employees -> { { navController.navigate(MainEmployee) } }
    MenuEvent.BonusConfig.NewCars -> host?.let { { it.openCarStore(CatalogFilterType.NEW) } }
    MenuEvent.BonusConfig.UsedCars -> host?.let { { it.openCarStore(CatalogFilterType.USED) } }
    MenuEvent.BonusConfig.NewMotorcycles -> host?.let { { it.inTab { t -> MotoCatalogNavigation(it, CatalogFilterType.NEW, null, null, null).invoke(t) } } }
    // «Актуальное»: the documents in work, the documents to pay (PayOrderNavigation kind 0) and the current bookings
    // (service visits and test drives, app.orders.TabsFragment).
    MenuEvent.BonusConfig.DocumentsInWork -> host?.let { { it.inTab { t -> WorkOrderNavigation(it, 0).invoke(t) } } }
    MenuEvent.BonusConfig.DocumentsToPay -> host?.let { { ((it as Fragment).requireActivity() as MainView).openPayDocuments() } }
    MenuEvent.BonusConfig.CurrentOrders -> host?.let { { it.inTab { t -> BlockPostListLambda(it, 1).invoke(t) } } }
    MenuEvent.BonusConfig.Parking -> host?.let { { it.openInTab(app.parking.ParkingFragment(), "ParkingParent") } }
    MenuEvent.BonusConfig.TestDrive -> host?.let { { it.openInTab(testdrive.TestDriveFragment(), "TestDriveFragment") } }
    MenuEvent.BonusConfig.Service -> host?.let { { it.openInTab(ui.service.ServiceFragment().apply { arguments = androidx.core.os.bundleOf("vin" to null, "manager" to null) }, "ServiceFragment") } }
    MenuEvent.BonusConfig.Promo -> (host as? MainHostFragment)?.let { { it.openPromotion() } }
    // NavigationTransitionLambda kind 0 and OpenRequestCallLambda's other kind.
    MenuEvent.BonusConfig.News -> host?.let { { it.inTab { t -> t.replace(it.getCurrentTab(), app.news.NewsListFragment().apply { arguments = androidx.core.os.bundleOf("show_back" to true) }, null); t.addToBackStack(null) } } }
    MenuEvent.BonusConfig.Blog -> host?.let { { it.inTab { t -> t.replace(it.getCurrentTab(), app.dispatch.BlogListFragment().apply { arguments = androidx.core.os.bundleOf("news_id" to 0L) }, null); t.addToBackStack("BlogListFragment") } } }
    MenuEvent.BonusConfig.Instructions -> host?.let { { it.openInTab(app.instructions.InstructionsFragment(), "VideoManual") } }
    // OpenRequestCallLambda kind 0.
    MenuEvent.BonusConfig.CallBack -> host?.let { { it.openInTab(app.bonus.CallOrderFragment(), "RequestCallFragment") } }
    MenuEvent.BonusConfig.Insurance -> host?.let { { it.inTab(home.InsuranceTransaction(it, 0)) } }
    MenuEvent.BonusConfig.MySelfService -> host?.let { { it.openInTab(app.premium.PremiumFragment(), "MSOFragment") } }
    MenuEvent.BonusConfig.Contacts -> { { navController.navigate("contacts") } }
    // ServiceClick (app/inventory2/NavigationEventHandler): the company service request.
    MenuEvent.BonusConfig.Business -> { { navController.navigate(ui.service.LLCService) } }
    // ServiceListClick (the same dispatcher, case 1): the garage's list of motorcycles for service.
    MenuEvent.BonusConfig.MotoService -> { { navController.navigate(VehicleList(CarListVariant.SERVICE, CarListFilter.MOTO, true, ServiceType.MOTO, analytics = ServiceAnalyticEvent.STO.name.joinPair(ServiceType.MOTO.toCode()))) } }
    MenuEvent.BonusConfig.OpenBonuses -> host?.let { { it.openInTab(app.bonus.BonusHistoryFragment(), "BonusFragment") } }
    // PartsClick (app/inventory2/NavigationEventHandler): the spare-parts entry on the home graph's "spares" route.
    MenuEvent.BonusConfig.Parts -> { { navController.navigate("spares") } }
    // ServicesNavigation kind 1: the credit request.
    MenuEvent.BonusConfig.Credit -> host?.let { { it.openInTab(app.credit2.CreditFragment(), "CreditCalculateFragment") } }
}

/** A transaction into the host's current tab, kept on its back stack (what the ui/main navigation lambdas are handed). */
internal fun FragmentHost.inTab(body: (androidx.fragment.app.FragmentTransaction) -> Unit) =
    getContentFragmentManager().commit(allowStateLoss = true) { body(this) }

/** MainView.openCarStore as ui/main/CarCatalogLambda kind 0 does it. */
internal fun FragmentHost.openCarStore(type: CatalogFilterType, brand: String? = null, model: String? = null) = inTab {
    val fragment = app.catalog.CatalogFragment()
    fragment.arguments = androidx.core.os.bundleOf("car_catalog_type" to type.name, "car_catalog_brand" to brand, "car_catalog_model" to model)
    it.replace(getCurrentTab(), fragment, "CarCatalogFragment")
    it.addToBackStack("CarCatalogFragment")
}

/** A fragment of another part in the current tab, tagged and on the back stack by that tag. */
internal fun FragmentHost.openInTab(fragment: Fragment, tag: String) = inTab {
    it.replace(getCurrentTab(), fragment, tag)
    it.addToBackStack(tag)
}
