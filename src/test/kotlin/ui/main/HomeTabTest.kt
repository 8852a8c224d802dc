package ui.main

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.test.percentOffset
import androidx.test.core.app.ActivityScenario
import app.domain.DeepLink
import app.service.pickFirstFreeSlot
import core.DeepLinkHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import android.os.Looper
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.ArticlePromotionsArea
import ru.zennetix.freshInstall
import ru.zennetix.R
import ru.zennetix.screen
import ru.zennetix.ui.main.AppActivity
import ru.zennetix.waitFor
import ru.zennetix.skipStartPromotions
import stubs.server.StandInServer
import android.view.View
import android.widget.ListView
import garage.waitUntil
import org.junit.Assert.assertFalse
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The home tab reached from the start: the bonus card from the stand-in and the menu entries that open their parts; the Promotions tab. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServer.Rule()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /** A fresh install: no session left from another test (static singletons outlive a test). */
    @Before
    fun signedOut() = freshInstall()

    private fun tap(text: String) = compose.onAllNodes(hasText(text), useUnmergedTree = true)[0].performClick()

    private fun signInAndOpenHome(phone: String, scenario: ActivityScenario<AppActivity>): MainHostFragment {
        compose.waitFor("Вход в аккаунт")
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement(phone)
        tap("Принять правила, соглашения и политики")
        tap("Войти")
        compose.waitFor("Введите код из sms")
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("1234")
        // A client (not an employee) sees the start-up promotions first.
        if (!phone.startsWith("900555")) compose.skipStartPromotions()
        compose.waitFor("Кабинет")
        tap("Главная")
        // The client's second load («Актуальное», the promotions) is drawn above the menu rows: a row scrolled to before
        // it lands moves out of view and the tap on it misses.
        if (!phone.startsWith("900555")) compose.waitFor("Актуальное")
        return screen(scenario) as MainHostFragment
    }

    @Test
    fun theClientSeesTheBonusCardAndTheMenuOpensTheCarCatalogTheNewsAndTheWash() {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            val host = signInAndOpenHome("9001234567", scenario)
            compose.waitFor("Бонусы: 1 500")
            compose.waitFor("Уровень 2 · кешбэк 5%")
            assertTrue(compose.onAllNodes(hasText("Для сотрудников")).fetchSemanticsNodes().isEmpty())
            compose.onNodeWithContentDescription("QR-код").performClick()
            compose.waitFor("2001000123")
            tap("Закрыть")
            compose.onNode(hasText("Новые автомобили"), useUnmergedTree = true).performScrollTo().performClick()
            compose.waitFor("Каталог автомобилей")
            val shown = host.childFragmentManager.findFragmentById(R.id.mainScreenContainer)
            assertTrue(shown is app.catalog.CatalogFragment)
            assertEquals("NEW", shown!!.requireArguments().getString("car_catalog_type"))
            // A car's photo (the stand-in's media files) opens the gallery through MainView.showGallery.
            garage.waitUntil { runCatching { compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText("Volvo XC60")) }.isSuccess }
            tap("Volvo XC60")
            // The card's photos: the one scrolling row that is clickable and shows no text.
            val photos = hasClickAction() and hasScrollAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
            garage.waitUntil { compose.onAllNodes(photos).fetchSemanticsNodes().isNotEmpty() }
            // Near its corner: a photo that this host can't decode shows «Повторить» in its middle.
            compose.onAllNodes(photos)[0].performTouchInput { click(percentOffset(0.2f, 0.2f)) }
            val gallery = garage.awaitUntil({ compose.waitForIdle(); screen(scenario) }) { it is app.gallery.GalleryFragment } as app.gallery.GalleryFragment
            assertEquals(listOf("offer-1.png", "offer-2.png"), gallery.requireArguments().getStringArray("images")!!.map { it.substringAfterLast('/') })
            // Back: the card, the list, the home tab.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            garage.waitUntil { compose.onAllNodes(photos).fetchSemanticsNodes().isNotEmpty() }
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitFor("Каталог автомобилей")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitFor("Новости")
            // The menu's entry (in the scrolled home tab, not the bottom bar's tab): the list with a back button, on the back stack.
            compose.onNode(hasText("Новости") and hasAnyAncestor(hasScrollAction()), useUnmergedTree = true).performScrollTo().performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val news = host.childFragmentManager.findFragmentById(R.id.mainScreenContainer)
            assertTrue(news is app.news.NewsListFragment && news.requireArguments().getBoolean("show_back"))
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.onNode(hasText("Мойка самообслуживания"), useUnmergedTree = true).performScrollTo().performClick()
            compose.waitFor("от 45 ₽")
            assertTrue(host.childFragmentManager.findFragmentById(R.id.mainScreenContainer) is app.premium.PremiumFragment)
        }
    }

    /** HomeTabViewModel's «Актуальное»: drawn because the client has documents in work, to pay and bookings; each opens its list. */
    @Test
    fun theCurrentBlockListsTheClientsDocumentsAndBookingsAndEachOpensItsList() {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            val host = signInAndOpenHome("9001234567", scenario)
            compose.waitFor("Актуальное")
            tap("Текущие записи")
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(host.childFragmentManager.findFragmentById(R.id.mainScreenContainer) is app.orders.TabsFragment)
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitFor("Документы в работе")
            tap("Документы в работе")
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(host.childFragmentManager.findFragmentById(R.id.mainScreenContainer) is ui.service2.ServiceListFragment)
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitFor("Документы к оплате")
            tap("Документы к оплате")
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(host.childFragmentManager.findFragmentById(R.id.mainScreenContainer) is app.payments.PaymentDocumentsFragment)
        }
    }

    @Test
    fun anEmployeeGetsTheStaffEntryThatOpensTheStaffMenu() {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            signInAndOpenHome("9005550101", scenario)
            compose.waitFor("Для сотрудников")
            tap("Для сотрудников")
            compose.waitFor("Инвентаризация")
        }
    }

    @Test
    fun aMotostoreLinkOpensTheMotoCatalogAUsedMotoLinkIsRefusedATestDriveLinkNamesTheModelAndTheBonusesLinkOpensTheHistory() {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            val host = signInAndOpenHome("9001234567", scenario)
            compose.waitFor("Бонусы")
            // Only NEW motorcycles are sold: DeepLinkRouter logs motostore/used and opens nothing.
            scenario.onActivity { DeepLinkHandler.handle(it, DeepLink.Primary("autopoleapp://motostore/used")) }
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(host.childFragmentManager.findFragmentById(R.id.mainScreenContainer) !is app.catalog3.CatalogFragment)
            scenario.onActivity { DeepLinkHandler.handle(it, DeepLink.Primary("autopoleapp://motostore/new?brand=Honda")) }
            shadowOf(Looper.getMainLooper()).idle()
            val shown = host.childFragmentManager.findFragmentById(R.id.mainScreenContainer)
            assertTrue(shown is app.catalog3.CatalogFragment)
            assertEquals("Honda", shown!!.requireArguments().getString("moto_catalog_brand"))
            scenario.onActivity { DeepLinkHandler.handle(it, DeepLink.Primary("autopoleapp://testdrivenew/Haval/Jolion-Pro")) }
            shadowOf(Looper.getMainLooper()).idle()
            val testDrive = host.childFragmentManager.findFragmentById(R.id.mainScreenContainer)!!
            assertTrue(testDrive is testdrive.TestDriveFragment)
            assertEquals("Jolion Pro", testDrive.requireArguments().getString("testdrive_model"))
            scenario.onActivity { DeepLinkHandler.handle(it, DeepLink.Primary("autopoleapp://bonuses")) }
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(host.childFragmentManager.findFragmentById(R.id.mainScreenContainer) is app.bonus.BonusHistoryFragment)
            // lk/tech goes past the lk host's own branch (the cabinet) to the garage.
            scenario.onActivity { DeepLinkHandler.handle(it, DeepLink.Primary("autopoleapp://lk/tech")) }
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(host.childFragmentManager.findFragmentById(R.id.mainScreenContainer) is app.vehicle.list.VehicleListFragment)
            // servicemoto is a route of the home tab's graph: the home tab comes back and lists the motorcycles for service.
            scenario.onActivity { DeepLinkHandler.handle(it, DeepLink.Primary("autopoleapp://servicemoto")) }
            compose.waitFor("Выберите технику")
            val shownBy = { link: String -> scenario.onActivity { DeepLinkHandler.handle(it, DeepLink.Primary("autopoleapp://$link")) }
                shadowOf(Looper.getMainLooper()).idle(); host.childFragmentManager.findFragmentById(R.id.mainScreenContainer)!! }
            assertTrue(shownBy("contacts") is app.bonus.ComposeHostFragment)
            assertEquals(false, shownBy("parts").requireArguments().getBoolean("navigate_to_request"))
            // parts/partner: the spare parts' cooperation request form over the entry.
            assertTrue(shownBy("parts/partner") is app.spares.SparesFragment)
            compose.waitFor("Запрос на сотрудничество")
            assertTrue(shownBy("documents/next") is app.orders.TabsFragment)
            assertEquals("D-7", shownBy("payment/D-7").requireArguments().getString("doc_id"))
            // lk/profile: the profile settings in the tab (ProfileSettingsFragment's own graph).
            assertTrue(shownBy("lk/profile") is app.profile.settings.ProfileSettingsFragment)
            compose.waitFor("Личные данные")
            // A vehicle's photos (VehicleItemFragment hands them to MainView.onPermissionsResult) open the gallery at the tapped one.
            scenario.onActivity { (it as MainView).onPermissionsResult(arrayOf("a.jpg", "b.jpg"), 1) }
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { assertEquals(1, (it.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as app.gallery.GalleryFragment).requireArguments().getInt("index")) }
        }
    }

    @Test
    fun motoServiceListsTheClientsMotorcyclesAndTheChosenOneGoesOnToTheRequest() {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            signInAndOpenHome("9001234567", scenario)
            compose.waitFor("Бонусы")
            compose.onNode(hasText("Мотосервис"), useUnmergedTree = true).performScrollTo().performClick()
            compose.waitFor("Выберите технику")
            // The garage's list on its motorcycles: the client's car (Skoda Octavia) is not among them.
            compose.waitFor("Yamaha MT-07")
            assertTrue(compose.onAllNodes(hasText("Skoda Octavia", substring = true)).fetchSemanticsNodes().isEmpty())
            compose.onAllNodes(hasText("Yamaha MT-07", substring = true), useUnmergedTree = true)[0].performScrollTo().performClick()
            compose.waitFor("Комментарий для мастера")
            // No master was chosen before: the date step offers the free ones.
            tap("Далее")
            compose.pickFirstFreeSlot()
            compose.waitFor("Свободные мастера")
        }
    }

    @Test
    fun forCompaniesOpensTheCompanyServiceRequestWithTheClientsCompanies() {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            signInAndOpenHome("9001234567", scenario)
            compose.waitFor("Бонусы")
            compose.onNode(hasText("Юридическим лицам"), useUnmergedTree = true).performScrollTo().performClick()
            compose.waitFor("Заполните данные")
        }
    }

    /** «Кредитование»: the request on the target, brand, sum and term chosen shows its terms and is sent; the stand-in keeps it. */
    @Test
    fun creditSendsTheRequestOnTheChosenTargetSumAndTerm() {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            val host = signInAndOpenHome("9001234567", scenario)
            compose.waitFor("Бонусы")
            compose.onNode(hasText("Кредитование"), useUnmergedTree = true).performScrollTo().performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val form = host.childFragmentManager.findFragmentById(R.id.mainScreenContainer) as app.credit2.CreditFragment
            // The targets, then the brands, from the stand-in.
            waitUntil { form.items.isNotEmpty() && form.binding.scrollView.visibility == View.VISIBLE }
            assertEquals("Петров", form.binding.nameText.text.toString())
            val pick = { row: View, text: String ->
                row.performClick()
                scenario.onActivity { a ->
                    val list = Shadow.extract<ShadowWindowManagerImpl>(a.windowManager).views.last().requireViewById<ListView>(R.id.list_view_2)
                    list.performItemClick(null, (0 until list.count).first { list.adapter.getItem(it) == text }, 0)
                }
            }
            pick(form.binding.selectLayout, "Покупка автомобиля")
            // A car purchase asks for the brand; the button stays off without it, the sum and the term.
            assertEquals(View.VISIBLE, form.binding.extraLayout.visibility)
            pick(form.binding.extraLayout, "SKODA")
            form.binding.termSeekBar.progress = 12
            assertEquals("36", form.binding.termText.text.toString())
            assertFalse(form.binding.submitButton.hasOnClickListeners())
            form.binding.amountInput.setText("1200000")
            assertTrue(form.binding.submitButton.hasOnClickListeners())
            form.binding.amountInput.setText("")
            assertFalse(form.binding.submitButton.hasOnClickListeners())
            form.binding.amountInput.setText("1200000")
            form.binding.submitButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val terms = host.childFragmentManager.findFragmentById(R.id.mainScreenContainer) as app.credit2.CreditInfoFragment
            waitUntil { terms.creditInfo.pricePerMonth != null && terms.binding.contentView.visibility == View.VISIBLE }
            assertEquals("Покупка автомобиля", terms.binding.typeText.text.toString())
            assertEquals("SKODA", terms.binding.modelText.text.toString())
            // 1 200 000 over 36 months at the stand-in's 12 % a year.
            assertEquals("39,857.17", terms.binding.monthlyPaymentText.text.toString().substringBefore(' '))
            terms.binding.calculateButton.performClick()
            val credit = standIn.server.areas.filterIsInstance<stubs.server.CreditArea>().single()
            waitUntil { credit.requests.isNotEmpty() }
            val sent = credit.requests.single()
            assertEquals(listOf(2, 36, 1200000.0, "SKODA"), listOf(sent["target"].asInt, sent["period"].asInt, sent["summ"].asDouble, sent["marka"].asString))
            assertEquals(terms.creditInfo.pricePerMonth!!.toDouble(), sent["summCalc"].asDouble, 0.01)
        }
    }

    // The Promotions tab (a tall screen, so that the whole list shows): the list by type, a promotion's page, and the request for a type with none.
    private fun openPromotions(scenario: ActivityScenario<AppActivity>) {
        // The repository keeps the types asked for in memory: a fresh one, as on a fresh install.
        app.repository.PromotionRepository.instance = null
        signInAndOpenHome("9001234567", scenario)
        tap("Акции")
        compose.waitFor("Зимние шины со скидкой 15%")
    }

    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    fun theTabListsThePromotionsAndOneOpensWithItsText() {
        ActivityScenario.launch(AppActivity::class.java).use {
            openPromotions(it)
            compose.waitFor("Бесплатная диагностика подвески")
            tap("Зимние шины со скидкой 15%")
            compose.waitFor("Скидка 15% на зимние шины при шиномонтаже в нашем сервисе.")
            compose.waitFor("Записаться на сервис")
            compose.waitFor("Позвонить")
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    fun aTypeWithoutPromotionsOffersTheRequestWhichIsSentOnce() {
        ActivityScenario.launch(AppActivity::class.java).use {
            openPromotions(it)
            tap("Автомобили")
            compose.waitFor("Выгода до 200 000 ₽ на новые автомобили")
            assertTrue(compose.onAllNodes(hasText("Зимние шины со скидкой 15%")).fetchSemanticsNodes().isEmpty())
            compose.onNode(hasText("Запчасти"), useUnmergedTree = true).performScrollTo().performClick()
            compose.waitFor("В данный момент нет акций\nдля данной категории")
            tap("Запросить акции")
            compose.waitFor("Запрос на новые акции")
            tap("Понятно")
            compose.waitFor("Запрос на добавление акций отправлен")
            val wanted = standIn.server.areas.filterIsInstance<ArticlePromotionsArea>().single().wanted
            assertEquals(listOf("parts"), wanted.map { it.get("category").asString })
        }
    }

    /** A car's service booking goes through the garage's list and the comment; its row names the car, the comment and the master. */
    @Test
    fun theCarsServiceBookingGoesThroughTheCarAndTheCommentToItsRow() {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            val host = signInAndOpenHome("9001234567", scenario)
            compose.waitFor("Бонусы")
            compose.onNode(hasText("Сервис, ТО и ремонт"), useUnmergedTree = true).performScrollTo().performClick()
            // The type, then the car in the garage's list.
            for (choice in listOf("Детейлинг", "Kia Rio")) compose.waitFor(choice).also { tap(choice) }
            compose.waitFor("Комментарий для мастера")
            compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("Полировка кузова")
            tap("Далее")
            compose.pickFirstFreeSlot()
            compose.waitFor("Волков Сергей")
            tap("Волков Сергей")
            tap("Продолжить")
            compose.waitFor("Отлично")
            tap("Отлично")
            compose.waitFor("Текущие записи")
            compose.onNode(hasText("Текущие записи"), useUnmergedTree = true).performScrollTo().performClick()
            val rows = garage.awaitUntil({
                host.childFragmentManager.findFragmentById(R.id.mainScreenContainer)?.childFragmentManager?.fragments
                    ?.filterIsInstance<app.orders.ServiceListFragment>()?.firstOrNull()?.takeIf { it.isResumed }?.adapter?.orders?.toList().orEmpty()
            }) { orders -> orders.any { it.note == "Полировка кузова" } }
            val row = rows.single { it.note == "Полировка кузова" }
            assertEquals("Kia Rio" to "Волков Сергей", row.model to row.manager)
        }
    }

    /** The notification warning in settings mode (the permission granted, notifications off): its button opens the app's system settings. */
    @Test
    fun theNotificationWarningInSettingsModeOpensTheAppsSettings() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        app.ui.handlers.NotificationPermissionFragment().apply {
            arguments = bundleOf("notification_warning_settings_mode" to true, "notification_warning_settings_mode.title" to "Уведомления", "notification_warning_settings_mode.text" to "Включите уведомления")
        }.show(activity.supportFragmentManager, "NotificationWarningDialogFragment")
        compose.waitFor("Перейти в настройки")
        tap("Перейти в настройки")
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity?.action)
    }
}
