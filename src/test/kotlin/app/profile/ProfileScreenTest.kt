package app.profile

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.core.os.bundleOf
import app.common.AppPreferences
import app.domain.PinCodeSetup
import app.repository.PinSettings
import app.repository.AppBiometric
import app.repository.AppIcon
import app.repository.CacheRepositoryImpl
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.onLast
import app.repository.DataRepository
import app.repository.RemoteRepository
import app.repository.RegionSelectionStore
import app.repository.SessionRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.SignedInApp
import stubs.server.StandInServer
import androidx.test.core.app.ActivityScenario
import app.repository.ApiRequests
import ru.zennetix.screen
import ru.zennetix.skipStartPromotions
import ru.zennetix.ui.main.AppActivity
import ru.zennetix.waitFor

/** The cabinet loads the client's profile from the stand-in, opens its menu entries and «Моя техника» tiles, and asks before signing out. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServer.Rule()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var viewModel: ProfileViewModel
    private val opened = mutableListOf<String>()

    private fun signIn(uid: String?) {
        val app = SignedInApp.start(standIn.server, uid)
        DataRepository.instance = DataRepository(app)
        SessionRepository.instance = SessionRepository(app, AppPreferences.instance)
        RemoteRepository.instance = null
    }

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    private fun show() {
        viewModel = ProfileViewModel(SavedStateHandle(mapOf("showBack" to false)))
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().setContent {
            ProfileScreen(
                onHomeClick = {}, navigateToProfileSettings = {}, navigateToProfileEditing = {}, navigateToBack = {},
                navigateToAddBonus = { opened += "add" }, navigateToAppSettings = { opened += "settings" },
                navigateToDrivewayHistory = { opened += "driveway" }, navigateToBonusHistory = { opened += "bonuses" },
                navigateToBonusCard = {}, navigateToReport = { opened += "report" }, navigateToAuto = { opened += "cars" }, navigateToMoto = { opened += "moto" },
                navigateToVehicle = {}, navigateToLoginWarning = {}, navigateToAllEmployees = { opened += "employees" },
                navigateToWorkWith = {}, navigateToLogin = {}, navigateToServiceHistory = {}, navigateToInsuranceHistory = {},
                navigateToParking = { opened += "parking" }, viewModel = viewModel,
            )
        }
    }

    @Test
    fun loadsTheProfileOpensMenuEntriesAndAsksBeforeSigningOut() {
        signIn("c-1001")
        show()
        until { viewModel.uiState.value.data != null }
        val data = viewModel.uiState.value.data!!
        assertEquals("Иван Петров", data.name)
        // The line under the name: since when the client is with the dealer, his card's date_app.
        assertEquals("в Драйвхабе с 01.02.2023", data.date)
        assertEquals(2, data.level?.value?.plus(1))
        compose.onNodeWithText("Личный кабинет").assertExists()

        compose.onNodeWithText("История бонусов").performScrollTo().performClick()
        compose.onNodeWithText("Настройки приложения").performScrollTo().performClick()
        compose.onNodeWithText("Мототехника").performScrollTo().performClick()
        compose.onNodeWithText("История парковки").performScrollTo().performClick()
        until { opened == listOf("bonuses", "settings", "moto", "parking") }

        compose.onNodeWithText("Выйти из аккаунта").performScrollTo().performClick()
        until { compose.onAllNodesWithText("Вы действительно хотите выйти из аккаунта?").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Нет").performClick()
        until { viewModel.uiState.value.dialog == null }
    }

    /** The cabinet's bonus card: the balance and the level; its levels table opens and «Хорошо» closes it; «История» and «Пополнить» open the history and the top-up. */
    @Test
    fun theBonusCardShowsItsLevelsAndOpensTheHistoryAndTheTopUp() {
        signIn("c-1001")
        show()
        until { shown("Доступно бонусов: 1 500") }
        compose.onNodeWithText("Уровень 2 · кешбэк 5%").assertExists()
        compose.onNodeWithContentDescription("Уровни бонусной карты").performClick()
        until { shown("Уровни бонусной карты") && shown("100000") }
        compose.onNodeWithText("Хорошо").performClick()
        until { viewModel.uiState.value.dialog == null && !shown("Хорошо") }
        compose.onAllNodesWithText("История")[0].performScrollTo().performClick()
        compose.onNodeWithText("Пополнить").performScrollTo().performClick()
        until { opened == listOf("bonuses", "add") }
    }

    /** The cabinet for a new client, who has no name yet: the header opens the profile settings all the same. */
    @Test
    fun aClientWithoutANameOpensTheProfileSettings() {
        signIn(standIn.server.clients.register("79009998877").get("uid").asString)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ProfileFragment().apply { arguments = bundleOf("showBack" to false) }).commitNow()
        until { shown("Доступно бонусов: 0") }
        compose.onNodeWithContentDescription("Профиль").performClick()
        until { shown("Контакты") }
    }

    /**
     * The Cabinet tab's fragment opens the app settings: a cache limit is chosen among the presets, the launcher
     * icon is picked by hand once the automatic change is off (the app restarts under it), the PIN entries ask
     * for the current PIN, and «Регион» opens the region sheet, whose choice is kept on the server and shown.
     */
    @Test
    fun theCabinetOpensTheAppSettingsAndTheirPinEntries() {
        val app = SignedInApp.start(standIn.server, "c-1001")
        signIn("c-1001")
        CacheRepositoryImpl.instance = CacheRepositoryImpl(app)
        AppBiometric.instance = AppBiometric(app)
        PinSettings.instance = PinSettings()
        PinCodeSetup().createPin("1234", "1234")
        // The region's store is shared by the app's screens: this test starts it afresh and leaves none behind.
        RegionSelectionStore.instance = RegionSelectionStore()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ProfileFragment().apply { arguments = bundleOf("showBack" to false) }).commitNow()
        // The menu shows before the profile, whose header then pushes the rows down: the row is tapped once the profile has loaded.
        until { shown("Иван Петров") }
        compose.onNodeWithText("Настройки приложения").performScrollTo().performClick()
        until { shown("Медиаданные") && shown("100 МБ") && shown("Санкт-Петербург") }
        compose.onNodeWithText("Санкт-Петербург").performScrollTo().performClick()
        until { shown("Выберите регион") }
        compose.onNodeWithText("Ленинградская область").performClick()
        until { !shown("Выберите регион") && shown("Ленинградская область") }
        assertEquals("lo", standIn.server.clients.byUid("c-1001")!!.get("city").asString)
        RegionSelectionStore.instance = null
        compose.onNodeWithText("100 МБ").performScrollTo().performClick()
        compose.onNodeWithText("250 МБ").performClick()
        until { AppPreferences.instance.cacheSize == 250L * 1024 * 1024 && shown("250 МБ") }
        compose.onAllNodes(isToggleable()).onLast().performScrollTo().performClick()
        // The icons take taps once the card shows the switch off (its state comes back after the preference is written).
        until { !AppPreferences.instance.isAppAutoIcon && isOff().matches(compose.onAllNodes(isToggleable()).onLast().fetchSemanticsNode()) }
        compose.onNodeWithText("Синяя").performScrollTo().performClick()
        until { DataRepository.instance!!.getAppIcon() == AppIcon.BlueIcon }
        assertEquals(android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.packageManager.getComponentEnabledSetting(AppIcon.BlueIcon.componentName))
        compose.onNodeWithText("Изменить PIN-код").performScrollTo().performClick()
        until { compose.onAllNodesWithText("Введите текущий PIN-код").fetchSemanticsNodes().isNotEmpty() }
    }

    /** The cabinet's «Мототехника» tile opens the garage's list (the garage graph in ProfileFragment) on the motorcycles. */
    @Test
    fun theMotoTileOpensTheGarage() {
        signIn("c-1001")
        garage.signIn(standIn)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ProfileFragment().apply { arguments = bundleOf("showBack" to false) }).commitNow()
        // The tiles open the garage once the profile (its name) has loaded.
        until { shown("Иван Петров") }
        compose.onNodeWithText("Мототехника").performScrollTo().performClick()
        until { shown("Yamaha MT-07") && shown("Моя техника") }
    }

    private fun shown(text: String, substring: Boolean = false) = compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()

    private fun openProfileSettings(name: String = "Иван Петров") {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ProfileFragment().apply { arguments = bundleOf("showBack" to false) }).commitNow()
        until { shown(name) }
        compose.onNodeWithText(name).performClick()
        until { shown("Контакты") }
    }

    /** The cabinet's name opens the profile settings, which show the client's card. */
    @Test
    fun theCabinetOpensTheClientsCard() {
        signIn("c-1001")
        openProfileSettings()
        compose.onNodeWithText("Личные данные").performClick()
        until { shown("Петров Иван Сергеевич") }
        compose.onNodeWithText("Контакты").performClick()
        until { shown("ivan.petrov@mail.example") }
        compose.onNodeWithText("Адреса").performScrollTo().performClick()
        until { shown("Москва, ул. Лесная, 5") }
    }

    /** The receipts e-mail is changed from the contacts; a malformed one is not sent, the new one is kept. */
    @Test
    fun theContactsChangeTheReceiptsEmail() {
        signIn("c-2001")
        openProfileSettings("Ольга Кузнецова")
        compose.onNodeWithText("Контакты").performClick()
        until { shown("olga.kuznetsova@mail.example") }
        // The e-mail's row opens the contacts' editor, as a tap beside it does.
        compose.onNodeWithText("olga.kuznetsova@mail.example", useUnmergedTree = true).performScrollTo().performClick()
        until { compose.onAllNodes(androidx.compose.ui.test.hasContentDescription("Редактировать почту")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Редактировать почту").performClick()
        until { shown("Изменить e-mail") }
        compose.onNode(hasSetTextAction()).performTextReplacement("olga@")
        compose.onNodeWithText("Сохранить").assertIsNotEnabled()
        compose.onNode(hasSetTextAction()).performTextReplacement("olga.new@mail.example")
        compose.onNodeWithText("Сохранить").performClick()
        until { !shown("Изменить e-mail") && shown("olga.new@mail.example") }
        assertEquals("olga.new@mail.example", standIn.server.clients.byHash("5e6f7a8b9c0d1e2f3a4b5c6d7e8f9012")!!.getAsJsonObject("card").get("email").asString)
    }

    /** The actual address is edited with the server's suggestions, in the app at the start command's screen size; one without a house number is not sent. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theAddressEditorSavesASuggestedAddress() {
        signIn("c-2001")
        ActivityScenario.launch(AppActivity::class.java).use {
            compose.waitFor("Кабинет")
            compose.onAllNodes(hasText("Кабинет"), useUnmergedTree = true)[0].performClick()
            compose.waitFor("Ольга Кузнецова")
            compose.onNodeWithText("Ольга Кузнецова").performClick()
            compose.waitFor("Адреса")
            compose.onNodeWithText("Адреса").performScrollTo().performClick()
            compose.waitFor("Санкт-Петербург, ул. Садовая, 12")
            compose.onNodeWithText("Санкт-Петербург, ул. Садовая, 12", substring = true).performScrollTo().performClick()
            compose.waitFor("Редактировать адрес")
            compose.onNode(hasSetTextAction()).performTextReplacement("ул. Мира 12")
            compose.onNodeWithText("Сохранить").assertIsNotEnabled()
            compose.onNode(hasSetTextAction()).performTextReplacement("мира 14")
            compose.waitFor("г. Москва, ул. Мира, д. 14, кв. 5")
            compose.onNodeWithText("г. Москва, ул. Мира, д. 14, кв. 5").performClick()
            compose.onNodeWithText("Сохранить").performClick()
            until { !shown("Редактировать адрес") && shown("г. Москва, ул. Мира, д. 14, кв. 5", substring = true) }
        }
        assertEquals("г. Москва, ул. Мира, д. 14, кв. 5", standIn.server.clients.byHash("5e6f7a8b9c0d1e2f3a4b5c6d7e8f9012")!!.getAsJsonObject("card").get("addr_fact").asString)
    }

    /** The profile settings from the cabinet: a card with a name and no birth date; the name in «Личные данные» opens the editor on that name. */
    @Test
    fun anIncompleteCardOpensThePersonalDataEditor() {
        signIn("c-3002")
        openProfileSettings("Андрей Волков")
        compose.onNodeWithText("Личные данные").performClick()
        until { shown("Волков Андрей Павлович") }
        compose.onNodeWithText("Волков Андрей Павлович", useUnmergedTree = true).performClick()
        until { shown("Дата рождения") && compose.onAllNodes(hasSetTextAction() and hasText("Павлович")).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The personal-data editor: a change with both sides of the document goes to the stand-in, which keeps it for moderation. */
    @Test
    fun aChangeWithTheDocumentIsKeptForModeration() {
        signIn("c-3001")
        val viewModel = app.profile2.EditProfileDataViewModel(SavedStateHandle(mapOf(
            "isPreRegistration" to false, "firstName" to "Пётр", "lastName" to "Соколов", "surName" to null, "gender" to 1, "birthday" to null,
        )))
        var saved = false
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().setContent {
            app.profile2.EditProfileScreen(onDismissRequest = {}, onResult = { saved = true }, viewModel = viewModel)
        }
        until { shown("Дата рождения") }
        compose.onAllNodes(hasSetTextAction())[2].performTextReplacement("Иванович")
        compose.onAllNodes(hasSetTextAction())[3].performTextReplacement("15031990")
        val sides = (1..2).map { java.io.File.createTempFile("side$it", ".jpg").apply { writeBytes(ByteArray(64)) } }
        viewModel.onPickImage(sides[0].path)
        viewModel.onClickImage2()
        viewModel.onPickImage(sides[1].path)
        compose.onNodeWithText("Сохранить").performScrollTo().performClick()
        until { saved }
        val client = standIn.server.clients.byUid("c-3001")!!
        val card = client.getAsJsonObject("card")
        // The two sides are uploaded on their own requests, which may end after the save.
        until { card.has("doc_photo_1") && card.has("doc_photo_2") }
        assertEquals("Соколов Пётр Иванович", card.get("name").asString)
        assertEquals("15.03.1990", card.get("date_b").asString)
        assertEquals(1, client.get("status").asInt)
    }

    /** The cabinet's «Выйти из аккаунта» from the start: «Нет» keeps the session, «Да» signs out to the login. */
    @Test
    fun yesSignsOutToTheLogin() {
        val tap = { text: String -> compose.onAllNodes(hasText(text), useUnmergedTree = true)[0].performClick() }
        ApiRequests.reset()
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            compose.waitFor("Вход в аккаунт")
            compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("9001234567")
            tap("Принять правила, соглашения и политики")
            tap("Войти")
            compose.waitFor("Введите код из sms")
            compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("1234")
            compose.skipStartPromotions()
            compose.waitFor("Кабинет")
            tap("Кабинет")
            compose.waitFor("Выйти из аккаунта")
            compose.onNodeWithText("Выйти из аккаунта").performScrollTo().performClick()
            compose.waitFor("Вы действительно хотите выйти из аккаунта?")
            tap("Нет")
            compose.waitForIdle()
            assertTrue(!shown("Вы действительно хотите выйти из аккаунта?") && ApiRequests.session != null)
            compose.onNodeWithText("Выйти из аккаунта").performScrollTo().performClick()
            compose.waitFor("Вы действительно хотите выйти из аккаунта?")
            tap("Да")
            compose.waitFor("Вход в аккаунт")
            assertTrue(screen(scenario) is app.nav.destination.LoginFragment)
        }
    }

    @Test
    fun aFailedLoadOffersToRetry() {
        signIn(null)
        show()
        until { compose.onAllNodesWithText("Повторить запрос").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(viewModel.uiState.value.dialog is ProfileUIState.Dialog.Error)
        assertEquals(null, viewModel.uiState.value.data)
    }

    /** The notice of a revoked session (the settings' LogoutDialog): its «Ок» signs out (ShowAlertFunction: no session, the app started again). */
    @Test
    fun theRevokedSessionsNoticeSignsOut() {
        signIn("c-2001")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val settings = app.profile.settings.ProfileSettingsFragment().apply { arguments = bundleOf() }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, settings).commitNow()
        app.profile.settings.ShowAlertFunction(settings).invoke("Регистрация была отозвана, повторите вход")
        activity.supportFragmentManager.executePendingTransactions()
        val notice = activity.supportFragmentManager.findFragmentByTag("AlertInfoOkCallback") as app.ui.handlers.AlertInfoDialog
        assertEquals("Регистрация была отозвана, повторите вход", notice.binding.titleText.text.toString())
        notice.binding.valueText.performClick()
        assertEquals(AppActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(ApiRequests.session == null)
    }
}
