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
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.findFragment
import androidx.navigation.NavHostController
import app.common.FormatUtils
import app.common.joinPair
import app.common.toCode
import app.employees.ui.MainEmployee
import app.navhost.FragmentHost
import app.repository.ApiRequests
import app.repository.SessionRepository
import app.style.AppColors
import app.style.TextStyles
import app.ui3.LabeledIcon
import app.ui3.MenuBlock
import app.ui3.MenuBlockModel
import app.vehicle.list.VehicleList
import ru.zennetix.R
import ru.zennetix.domain.CatalogFilterType
import ru.zennetix.domain.ServiceType
import ru.zennetix.ui.car.CarListFilter
import ru.zennetix.ui.car.CarListVariant
import ru.zennetix.ui.service.ServiceAnalyticEvent

/**
 * The home tab (MainFragment's start route "main"): the bonus card (balance, level, cashback) under the bell and the
 * QR button, then the menu blocks of MainViewModel2.buildMenuItems (SPB region). MainViewModel2 and the home graph
 * (ColleagueDetailsScreenUpdate case 2) stay out of the build (README), so this screen draws their blocks and opens
 * each entry's part the way the first commit routes it; an entry whose part is not in the build says «В разработке»,
 * as the first commit's NavGraphHandler does for routes it has no screen for.
 */
@Composable
fun ScaffoldScreen(navController: NavHostController) {
    val context = LocalContext.current
    val fragment = LocalView.current.findFragment<Fragment>()
    val card by produceState<Result<List<String>>?>(null) { value = runCatching { loadBonusCard() }; (context as? home.MainNavigator)?.onDataReady() }
    val notYet = { Toast.makeText(context, "В разработке", Toast.LENGTH_SHORT).show() }
    val host = fragment.parentFragment as? FragmentHost
    Column(Modifier.fillMaxSize().background(AppColors.background).verticalScroll(rememberScrollState()).padding(20.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            BasicText("Главная", style = TextStyles.title)
            Row {
                LabeledIcon(R.drawable.notification_icon, Modifier.size(28.dp).semantics { contentDescription = "Уведомления" }.clickable { navController.navigate("notifications") })
                LabeledIcon(R.drawable.ic_baseline_qr_code_scanner_24, Modifier.padding(start = 15.dp).size(28.dp).semantics { contentDescription = "QR-код" }.clickable { navController.navigate("qrcode") })
            }
        }
        // The bonus card opens the bonus history (BonusParkingNavigation kind 0).
        Column(Modifier.fillMaxWidth().padding(vertical = 15.dp).background(AppColors.primary, RoundedCornerShape(12.dp)).clickable { host?.openInTab(app.bonus.BonusHistoryFragment(), "BonusFragment") }.padding(15.dp)) {
            when (val loaded = card) {
                null -> BasicText("Загрузка…", style = TextStyles.labelStyle.copy(color = AppColors.card))
                else -> loaded.fold(
                    onSuccess = { (reward, level, cashback) ->
                        BasicText("Бонусы: $reward", style = TextStyles.labelStyle.copy(color = AppColors.card))
                        BasicText("Уровень $level · кешбэк $cashback", style = TextStyles.labelStyle.copy(color = AppColors.card))
                    },
                    onFailure = { BasicText(it.message ?: "Не удалось загрузить бонусы", style = TextStyles.labelStyle.copy(color = AppColors.card)) },
                )
            }
        }
        menuBlocks(ApiRequests.currentUser?.isDeptOne == true).forEach { (title, items) ->
            MenuBlock(MenuBlockModel(title, items.map { MenuBlockModel.Item(it.second, it.first) }), Modifier.padding(bottom = 15.dp)) { index ->
                val open: (() -> Unit)? = when (items[index].first) {
                    "Для сотрудников" -> { { navController.navigate(MainEmployee) } }
                    "Новые автомобили" -> host?.let { { it.openCarStore(CatalogFilterType.NEW) } }
                    "Автомобили с пробегом" -> host?.let { { it.openCarStore(CatalogFilterType.USED) } }
                    "Мототехника новая" -> host?.let { { it.inTab { t -> MotoCatalogNavigation(it, CatalogFilterType.NEW, null, null, null).invoke(t) } } }
                    "Парковка" -> host?.let { { it.openInTab(app.parking.ParkingFragment(), "ParkingParent") } }
                    "Тест-драйв" -> host?.let { { it.openInTab(testdrive.TestDriveFragment(), "TestDriveFragment") } }
                    "Сервис, ТО и ремонт" -> host?.let { { it.openInTab(ui.service.ServiceFragment().apply { arguments = androidx.core.os.bundleOf("vin" to null, "manager" to null) }, "ServiceFragment") } }
                    "Акции" -> (host as? MainHostFragment)?.let { { it.openPromotion() } }
                    // NavigationTransitionLambda kind 0 and OpenRequestCallLambda's other kind.
                    "Новости" -> host?.let { { it.inTab { t -> t.replace(it.getCurrentTab(), app.news.NewsListFragment().apply { arguments = androidx.core.os.bundleOf("show_back" to true) }, null); t.addToBackStack(null) } } }
                    "Блог" -> host?.let { { it.inTab { t -> t.replace(it.getCurrentTab(), app.dispatch.BlogListFragment().apply { arguments = androidx.core.os.bundleOf("news_id" to 0L) }, null); t.addToBackStack("BlogListFragment") } } }
                    "Видео-инструкции" -> host?.let { { it.openInTab(app.instructions.InstructionsFragment(), "VideoManual") } }
                    // OpenRequestCallLambda kind 0.
                    "Заказать звонок" -> host?.let { { it.openInTab(app.bonus.CallOrderFragment(), "RequestCallFragment") } }
                    "Страхование" -> host?.let { { it.inTab(home.InsuranceTransaction(it, 0)) } }
                    "Мойка самообслуживания" -> host?.let { { it.openInTab(mso.MsoFragment(), "MSOFragment") } }
                    "Контакты и схема проезда" -> { { navController.navigate("contacts") } }
                    // ServiceListClick (app/inventory2/NavigationEventHandler case 1): the garage's list of motorcycles for service.
                    // ServiceClick (the same dispatcher): the company service request.
                    "Юридическим лицам" -> { { navController.navigate(ui.service.LLCService) } }
                    // PartsClick (the same dispatcher): the spare-parts entry on the home graph's "spares" route.
                    "Запчасти" -> { { navController.navigate("spares") } }
                    "Мотосервис" -> { { navController.navigate(VehicleList(CarListVariant.SERVICE, CarListFilter.MOTO, true, ServiceType.MOTO, analytics = ServiceAnalyticEvent.STO.name.joinPair(ServiceType.MOTO.toCode()))) } }
                    else -> null
                }
                (open ?: notYet)()
            }
        }
    }
}

/** MainViewModel2's bonus header: the active bonuses, the card level, the level's cashback percent. */
private suspend fun loadBonusCard(): List<String> {
    val repository = SessionRepository.instance!!
    val bonuses = repository.fetchPrices()
    val level = ApiRequests.currentUser?.level ?: 1
    val percent = repository.fetchContacts().getOrNull(level - 1)?.percent.orEmpty()
    return listOf(FormatUtils.formatKopecks(bonuses.active), level.toString(), percent.removeSuffix("%") + "%")
}

/** The blocks of MainViewModel2.buildMenuItems, titles and icons as written there. */
private fun menuBlocks(employee: Boolean) = listOfNotNull(
    (null to listOf("Для сотрудников" to R.drawable.user_01)).takeIf { employee },
    "Покупка" to listOf("Новые автомобили" to R.drawable.newcar, "Автомобили с пробегом" to R.drawable.usedcar, "Мототехника новая" to R.drawable.moto01, "Тест-драйв" to R.drawable.payments_05),
    "Обслуживание" to listOf("Сервис, ТО и ремонт" to R.drawable.cartoauto, "Мотосервис" to R.drawable.moto02, "Юридическим лицам" to R.drawable.legal),
    "Услуги" to listOf("Кредитование" to R.drawable.creditcar, "Страхование" to R.drawable.safety, "Запчасти" to R.drawable.cars, "Мойка самообслуживания" to R.drawable.car4, "Парковка" to R.drawable.parking),
    "Пример Моторс" to listOf("Акции" to R.drawable.promo, "Новости" to R.drawable.news, "Блог" to R.drawable.blog, "Видео-инструкции" to R.drawable.instruction, "Заказать звонок" to R.drawable.call01, "Контакты и схема проезда" to R.drawable.contacts),
)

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
