/*
 * Walks the staff screens through their Compose and fragment UI under Robolectric, against the
 * server that StandInServer.Rule holds. Most tests host staffDestinations in a NavHost that starts
 * at MainEmployee. They find nodes by their visible text, click them, and poll the semantics tree
 * with waitFor or compose.waitUntil until the next screen's text appears. The manager and
 * anonymous-message tests add fragments to a FragmentActivity instead, and the scanner tests build
 * the scanner activity alone and read its result through Robolectric shadows. Effects on the
 * server are checked in the ContentArea or StaffArea it recorded.
 */
package app.staff

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.fragment.app.FragmentActivity
import app.manager.review.AnonymousMessageFragment
import app.manager.review.ManagerListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.common.AppPreferences
import app.employees.ui.MainEmployee
import app.employees.ui.staffDestinations
import app.repository.SessionRepository
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import repository.EmployeeRepositoryImpl
import stubs.server.SignedInApp
import stubs.server.StandInServer

/**
 * The staff screens as the home graph registers them (staffDestinations, from the employee menu), walked against the
 * stand-in: the start chain does not reach the home graph yet, so the walk starts at the menu; and the Manager tab's host.
 */
@RunWith(RobolectricTestRunner::class)
class StaffWalkTest {
    @get:Rule
    val standIn = StandInServer.Rule()

    /**
     * The empty compose rule launches no activity; each test builds its own, and the rule finds
     * whatever content that activity sets.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun start() {
        val app = SignedInApp.start(standIn.server, "c-2001")
        EmployeeRepositoryImpl.instance = EmployeeRepositoryImpl(app)
        SessionRepository.instance = SessionRepository(app, AppPreferences.instance)
        // The stored inventory filter is reset so that the task list opens unfiltered and both
        // tasks are visible before the overdue filter is applied.
        AppPreferences.instance.inventoryFilterIndex = -1
    }

    /**
     * setup drives the activity to resumed before content is set; the activity is returned so that
     * tests can shadow its package manager or use its back dispatcher.
     */
    private fun openMenu() = Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply {
        setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = MainEmployee) { staffDestinations(navController) }
        }
    }

    /**
     * The wait allows up to 60 seconds and matches by substring, and it passes as soon as at least
     * one node matches, even if several do.
     */
    private fun waitFor(text: String) = compose.waitUntil(60_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun menuOpensTheInventoryTasksAndTheOverdueFilterKeepsTheLateOne() {
        openMenu()
        waitFor("Инвентаризация")
        compose.onNodeWithText("Инвентаризация").performClick()
        waitFor("Инвентаризация оргтехники")
        compose.onNodeWithText("просрочено").performClick()
        // Both conditions are required, because checking only that the late task is present would
        // also pass before the filter took effect.
        compose.waitUntil(60_000) {
            compose.onAllNodes(hasText("Инвентаризация оргтехники")).fetchSemanticsNodes().isEmpty() &&
                compose.onAllNodes(hasText("Инвентаризация склада")).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun afterACameraDenialTheScanButtonExplainsAndOffersTheSettings() {
        val activity = openMenu()
        // The rationale flag is set before the scan button is clicked, so the camera request
        // follows the explaining path.
        org.robolectric.Shadows.shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA, true)
        waitFor("Инвентаризация")
        compose.onNodeWithText("Инвентаризация").performClick()
        waitFor("Сканировать")
        compose.onNodeWithText("Сканировать").performClick()
        waitFor("Доступ к камере нужен для считывания QR-кода")
    }

    /** A finished inventory whose every item was counted shows the check-circle (blue) beside «1 из 1». */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anEndedInventoryCountedInFullShowsTheCheckCircle() {
        // The card is rendered alone in a bare activity, with no navigation.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // An ENDED task with a ProgressModel of 1 of 1 is a finished inventory with every item
        // counted.
        val model = ui.inventory.list.ItemModel("1002", ui.inventory.list.ItemModel.TaskItemStatus.ENDED, "№ 1002", "01.04.2024 в 09:00", null,
            "Инвентаризация склада", null, ui.inventory.list.ItemModel.ProgressModel(1, 1), null)
        activity.setContent { app.inventory3.ItemCard(androidx.compose.ui.Modifier, false, model) {} }
        waitFor("1 из 1")
        // The decor view is drawn into an ARGB_8888 bitmap; the NATIVE graphics mode above is what
        // gives the drawing real pixels.
        val screen = activity.window.decorView.let { root -> android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888).also { root.draw(android.graphics.Canvas(it)) } }
        // Every pixel's colour is collected into a set, so the check looks at the whole window and
        // not at the icon's position.
        val colours = (0 until screen.width).flatMap { x -> (0 until screen.height).map { y -> screen.getPixel(x, y) } }.toSet()
        assertTrue(0xFF4B63D8.toInt() in colours)
    }

    @Test
    fun menuOpensTheColleaguesAndACard() {
        openMenu()
        waitFor("Инвентаризация")
        // The entry may lie below the menu's visible part, so the first scrollable node is
        // scrolled to it before the click.
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Все сотрудники холдинга"))
        compose.onNodeWithText("Все сотрудники холдинга").performClick()
        waitFor("Игорь Волков")
        compose.onNodeWithText("Анна Смирнова", substring = true).performClick()
        waitFor("Мастер-консультант")
        // The card's department row opens the search over that department's colleagues.
        compose.onNodeWithText("Сервис").performClick()
        compose.waitUntil(60_000) {
            // The search field, the node that accepts text, must hold the department name, and
            // Смирнова must appear among the results.
            compose.onAllNodes(hasSetTextAction() and hasText("Сервис")).fetchSemanticsNodes().isNotEmpty() &&
                compose.onAllNodes(hasText("Смирнова", substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun cardsBirthdayButtonOpensTheGreetingAndCloseReturnsToTheCard() {
        openColleague("Анна Смирнова")
        waitFor("Поздравить с днём рождения")
        // The button may lie below the fold, so it is scrolled into view before the click.
        compose.onNodeWithText("Поздравить с днём рождения").performScrollTo().performClick()
        // The greeting the server wrote for the colleague stands in the dialog's text box; «Ещё вариант» brings another.
        waitFor("Анна, с днём рождения!")
        compose.onNodeWithText("Ещё вариант").performClick()
        waitFor("Анна, поздравляем с днём рождения!")
        compose.onNodeWithText("Закрыть").performClick()
        // The dialog is gone only once "Закрыть" disappears; only then is the card's text awaited.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Закрыть")).fetchSemanticsNodes().isEmpty() }
        waitFor("Мастер-консультант")
    }

    /**
     * "Рейтинг" serves as the sign that the card has loaded; the activity is returned for tests
     * that press back.
     */
    private fun openColleague(name: String) = openMenu().also {
        waitFor("Инвентаризация")
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Все сотрудники холдинга"))
        compose.onNodeWithText("Все сотрудники холдинга").performClick()
        waitFor(name)
        compose.onNodeWithText(name, substring = true).performClick()
        waitFor("Рейтинг")
    }

    @Test
    fun aFavouriteColleagueIsMarkedOnTheCardAndListedUnderTheFavourites() {
        val activity = openColleague("Анна Смирнова")
        compose.onNodeWithText("В избранное").performClick()
        waitFor("В избранном")
        // Back through the dispatcher returns from the card to the colleagues list.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("Игорь Волков")
        compose.onNodeWithText("Избранные").performClick()
        compose.waitUntil(60_000) {
            // The favourites list must drop Волков and keep Смирнова; the presence check alone
            // would pass on the unfiltered list.
            compose.onAllNodes(hasText("Игорь Волков", substring = true)).fetchSemanticsNodes().isEmpty() &&
                compose.onAllNodes(hasText("Анна Смирнова", substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun aReviewShowsTheNewRatingOnTheCard() {
        openColleague("Игорь Волков")
        waitFor("Рейтинг 0.0")
        compose.onNodeWithText("Рейтинг 0.0").performClick()
        waitFor("☆")
        // Clicking the fourth empty star (index 3) gives four stars, which the card then shows as
        // "Рейтинг 4.0".
        compose.onAllNodes(hasText("☆"))[3].performClick()
        compose.onNodeWithText("Сохранить").performClick()
        waitFor("Успешно отправлено")
        // Dismissing the success dialog returns to the card, which must show the updated rating.
        compose.onNodeWithText("Отлично").performClick()
        waitFor("Рейтинг 4.0")
    }

    @Test
    fun aManagersCallBackIsRequested() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow adds the fragment synchronously, so its content exists before the first wait.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ManagerListFragment()).commitNow()
        waitFor("Петров")
        compose.onNodeWithText("Петров", substring = true).performClick()
        waitFor("Заказать обратный звонок")
        compose.onNodeWithText("Заказать обратный звонок").performScrollTo().performClick()
        waitFor("Запрос отправлен")
        val note = standIn.server.areas.filterIsInstance<stubs.server.ContentArea>().single().notes.single()
        // The single note's type, text and manager are read as strings and compared in that order.
        assertEquals(listOf("4", "Прошу перезвонить мне.", "m-11"), listOf("type", "note", "manager").map { note.get(it).asString })
    }

    @Test
    fun managerTabListsWhoWorkedWithTheClientAndOpensACard() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ManagerListFragment()).commitNow()
        waitFor("Петров")
        // "Все сотрудники" widens the list beyond the managers who worked with the client, which
        // brings in Зайцева.
        compose.onNodeWithText("Все сотрудники").performClick()
        waitFor("Зайцева")
        compose.onNodeWithText("Зайцева", substring = true).performClick()
        waitFor("Мастер-приёмщик")
    }

    /** The deal calculator from the menu, all its calculations listed. */
    private fun openDealCalculator() {
        AppPreferences.instance.dealCalculationFilterIndex = -1
        openMenu()
        waitFor("Калькулятор сделки")
        compose.onNodeWithText("Калькулятор сделки").performClick()
        // "№ 501" appearing marks the list as loaded.
        waitFor("№ 501")
    }

    @Test
    fun menuOpensTheDealCalculatorAndAnApprovalReturnsToTheList() {
        openDealCalculator()
        compose.onNodeWithText("№ 501").performClick()
        waitFor("Согласовать")
        compose.onNodeWithText("Согласовать").performClick()
        waitFor("Подтвердить")
        // Approval needs a second, confirming click.
        compose.onNodeWithText("Подтвердить").performClick()
        // Back on the list, the first calculation now shows its new status.
        waitFor("согласованные")
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("согласовано")).fetchSemanticsNodes().isNotEmpty() }
        // The approved calculation must still be listed.
        compose.onNodeWithText("№ 501").assertExists()
    }

    /** On the start command's screen (native graphics), where a dialog of the platform's width never settles while its field is typed. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aRefusalWithItsReasonIsTypedAndSent() {
        openDealCalculator()
        // The list is scrolled through its scroll-to-index node, because 502 may be off-screen at
        // this size.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("№ 502"))
        compose.onNodeWithText("№ 502").performClick()
        waitFor("Отказ")
        compose.onNodeWithText("Отказ").performClick()
        waitFor("Подтвердить отказ")
        // The dialog's only text field is expected to take the reason.
        compose.onNode(hasSetTextAction()).performTextReplacement("Скидка больше допустимой")
        compose.onNodeWithText("Подтвердить отказ").performClick()
        // Back on the list, the calculation shows its refusal.
        compose.waitUntil(60_000) {
            // hasText matches exactly and case-sensitively here, so "отказ" is found neither in
            // the "Отказ" button nor in "Подтвердить отказ"; it is found in the status.
            compose.onAllNodes(hasText("Подтвердить отказ")).fetchSemanticsNodes().isEmpty() &&
                compose.onAllNodes(hasText("отказ")).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun anonymousMessageIsSentTrimmedUnderTheScreensMessageId() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = AnonymousMessageFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "ManagerSendAnonMessage").commitNow()
        // The spaces around the text are typed on purpose; the server must receive the text
        // without them.
        fragment.binding.messageText.setText("  Не хватает парковочных мест  ")
        fragment.binding.send.performClick()
        // Retrofit answers on OkHttp's thread under Robolectric (on a device, on the main thread), so the test waits for what
        // the stand-in received rather than for the confirmation dialog.
        val messages = standIn.server.areas.filterIsInstance<stubs.server.StaffArea>().single().messages
        // Each poll takes a snapshot with toMap, so the check works on a copy of what has arrived
        // so far.
        awaitUntil({ messages.toMap() }) { it.isNotEmpty() }
        // Map equality requires exactly one message, keyed by the fragment's own messageId.
        assertEquals(mapOf(fragment.messageId to "Не хватает парковочных мест"), messages)
    }

    @Test
    fun theConfirmationDismissedAsTheActivityIsRecreatedKeepsTheMessageScreen() {
        // The controller is kept so that the activity can be recreated later.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = AnonymousMessageFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "ManagerSendAnonMessage")
            .addToBackStack("ManagerSendAnonMessage").commit()
        awaitUntil({ fragment.isResumed }) { it }
        fragment.binding.messageText.setText("Не хватает парковочных мест")
        fragment.binding.send.performClick()
        // The confirmation is found by its fragment tag once the send has produced it.
        awaitUntil({ controller.get().supportFragmentManager.findFragmentByTag("AlertMessageSend") }) { it != null }
        // Recreating dismisses the confirmation after the activity's state is saved.
        controller.recreate()
        // After recreation the message screen must still be found under its tag.
        assertTrue(controller.get().supportFragmentManager.findFragmentByTag("ManagerSendAnonMessage") != null)
    }

    @Test
    fun scannedBarcodeGoesBackToTheScreenThatStartedTheScanner() {
        val scanner = Robolectric.buildActivity(ru.zennetix.ui.ect.ScanBarcodeActivity::class.java).setup().get()
        // A BarcodeResult is fed straight in, with no camera; the raw bytes and result points are
        // left null.
        scanner.barcodeResult(com.journeyapps.barcodescanner.BarcodeResult(com.google.zxing.Result("4601234567893", null, null, com.google.zxing.BarcodeFormat.CODE_128), null))
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(scanner).resultCode)
        assertEquals("4601234567893", org.robolectric.Shadows.shadowOf(scanner).resultIntent.getStringExtra("result"))
        // The scanner finishes itself after handing the code back.
        assertEquals(true, scanner.isFinishing)
    }

    @Test
    fun aCameraDenialOnTheScannerExplainsWhy() {
        // The activity is only built, not set up, so the rationale flag is in place before
        // onCreate asks for the camera.
        val controller = Robolectric.buildActivity(ru.zennetix.ui.ect.ScanBarcodeActivity::class.java)
        org.robolectric.Shadows.shadowOf(controller.get().packageManager).setShouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA, true)
        val scanner = controller.setup().get()
        // The safe cast gives null until the fragment exists; the wait ends only when its dialog
        // is showing.
        val rationale = awaitUntil({ scanner.supportFragmentManager.findFragmentByTag("camera_rationale") as? app.ui.handlers.AlertInfoDialog }) { it?.dialog?.isShowing == true }
        assertEquals("Для сканирования штрихкода необходимо предоставить доступ к камере", rationale!!.binding.titleText.text.toString())
    }

    @Test
    fun scannerCloseButtonGoesBackWithoutAResult() {
        val scanner = Robolectric.buildActivity(ru.zennetix.ui.ect.ScanBarcodeActivity::class.java).setup().get()
        // Clicking imageView acts as the close button, so the scanner must finish with
        // RESULT_CANCELED.
        scanner.binding.imageView.performClick()
        assertEquals(android.app.Activity.RESULT_CANCELED, org.robolectric.Shadows.shadowOf(scanner).resultCode)
        assertEquals(true, scanner.isFinishing)
    }
}
