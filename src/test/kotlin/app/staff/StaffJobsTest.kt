/*
 * Drives the staff view models directly under Robolectric, with no UI, against the server that
 * StandInServer.Rule holds. Each test builds a view model, passing route arguments through a
 * SavedStateHandle. It then calls the view model's handlers in the order a user would and polls
 * its state flow with awaitUntil until the wanted state appears. signIn runs before every test and
 * replaces the repository instances the view models read, so no view model may be built before it.
 * Several tests then read the server's StaffArea to check that a submitted change was stored
 * there.
 */
package app.staff
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import app.approval.DealCalculatorViewModel
import app.calculator.list.DealCalculatorListViewModel
import app.colleague.EmployeeItemViewModel
import app.comment.DealCalculatorDialogUIState
import app.comment.DealCalculatorDialogViewModel
import app.common.AppPreferences
import app.contact2.ManagerItemViewModel
import app.dashboard.EmployeeTimeViewModel
import app.employees.ManagerListViewModel
import app.employees.ui.EmployeeMainViewModel
import app.fuel.GasStationListUIState
import app.fuel.GasStationListViewModel
import app.inventory.item.InventoryItemUIState
import app.inventory.item.InventoryItemViewModel
import app.product.ui.NomenclatureInfoUIState
import app.product.ui.NomenclatureInfoViewModel
import app.repository.SessionRepository
import app.review.EmployeeReviewUIState
import app.review.EmployeeReviewViewModel
import app.review2.ManagerReviewUiState
import app.review2.ManagerReviewViewModel
import employee.AllEmployeesViewModel
import inventory.sheet.InventorySheetUIState
import inventory.sheet.InventorySheetViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.EmployeeRepositoryImpl
import stubs.server.SignedInApp
import stubs.server.StaffArea
import stubs.server.StandInServer
import ui.inventory.list.InventoryListViewModel

/**
 * The staff jobs through their view models, against the stand-in: inventory tasks, a task's sheet and CSV,
 * an item counted with its zone and photo, a nomenclature by its code, the staff home menu, colleagues, the workday, fuel requests
 * managers and the deal calculator.
 */
@RunWith(RobolectricTestRunner::class)
class StaffJobsTest {
    @get:Rule
    val standIn = StandInServer.Rule()

    @Before
    fun signIn() {
        // Every expectation below is read against what the server answers for this sign-in.
        val app = SignedInApp.start(standIn.server, "c-2001")
        // Both shared instances are replaced, so any view model built afterwards talks to this
        // test's server rather than to one left from an earlier test.
        EmployeeRepositoryImpl.instance = EmployeeRepositoryImpl(app)
        SessionRepository.instance = SessionRepository(app, AppPreferences.instance)
    }

    @Test
    fun taskListFiltersInWorkAndOverdueAndSearches() {
        // AppPreferences.instance persists across tests, so the stored filter is reset before
        // construction; the first load is then expected to list all three tasks.
        AppPreferences.instance.inventoryFilterIndex = -1
        val vm = InventoryListViewModel()
        // Unlike the other view models here, this one starts loading only on an explicit load
        // call.
        vm.load()
        // The codes are sorted before comparing, so the order in which the tasks arrive is not
        // part of the check.
        val all = awaitUntil({ vm.uiStateFlow.value }) { it.showData && !it.loadingState.loading }
        assertEquals(listOf("1001", "1002", "1003"), all.loadingState.items.map { it.qrcode }.sorted())
        vm.filter(1)
        // The predicate also requires the new filter index, so a state still left from before
        // filter(1) cannot satisfy the wait.
        val overdue = awaitUntil({ vm.uiStateFlow.value }) { it.selectedFilterIndex == 1 && !it.loadingState.loading }
        assertEquals(listOf("1002"), overdue.loadingState.items.map { it.qrcode })
        vm.filter(1)
        vm.onSearch("ключ")
        // The query is matched as well, so the result awaited is the searched one and not the
        // filtered list from before.
        val found = awaitUntil({ vm.uiStateFlow.value }) { it.query == "ключ" && !it.loadingState.loading }
        assertEquals(listOf("1003"), found.loadingState.items.map { it.qrcode })
        // A scanned or entered code opens its nomenclature; a code of the wrong length is ignored.
        vm.onEnterCode("123")
        // The event is read at once, without waiting, so this check needs onEnterCode to decide
        // synchronously.
        assertEquals(null, vm.uiStateFlow.value.event)
        vm.onEnterCode("27000120161")
        // Only the event's text is checked, so any event whose toString carries the entered code
        // passes.
        assertTrue(vm.uiStateFlow.value.event.toString().contains("27000120161"))
    }

    @Test
    fun sheetListsTheTaskLinesAndGivesItsCsv() {
        // The "id" argument selects task 1001, whose sheet is expected to hold three lines.
        val vm = InventorySheetViewModel(SavedStateHandle(mapOf("id" to "1001")))
        val sheet = awaitUntil({ vm.uiState.value }) { it.loadingState.items.isNotEmpty() }
        assertEquals(3, sheet.loadingState.items.size)
        vm.onDownloadClick()
        // The download event arrives asynchronously, so it is awaited rather than read straight
        // after the click.
        val event = awaitUntil({ vm.uiState.value.event }) { it != null }
        assertTrue(event is InventorySheetUIState.Event.DownloadFile)
        // Only the event's text is checked for ".csv", so this verifies the file name's extension
        // and not the file's content.
        assertTrue((event as InventorySheetUIState.Event.DownloadFile).toString().contains(".csv"))
    }

    @Test
    fun itemIsCountedWithItsZoneAndPhotoAndTheTaskKeepsIt() {
        // The line checked at the end is the one with nomenclature 502, which is the one this code
        // is expected to be saved under.
        val vm = InventoryItemViewModel(SavedStateHandle(mapOf("id" to "1001", "code" to "27000120162", "scanned" to true)))
        val loaded = awaitUntil({ vm.stateFlow.value }) { !it.loading }
        assertTrue(loaded.showData)
        // The count is typed together with its unit; the saved quantity_fact of 2 shows that only
        // the number is kept.
        vm.onCountChanged("2 шт")
        assertFalse(vm.stateFlow.value.buttonEnabled) // this item needs a zone
        // The zone is chosen by its position in the loaded locations list, not by its name.
        vm.onLocationChanged(loaded.locations.indexOf("Шоурум"))
        assertTrue(vm.stateFlow.value.buttonEnabled)
        // The photo only has to exist as a file, so three bytes are enough.
        val photo = java.io.File.createTempFile("item", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        vm.onPhotoTaken(photo.path)
        // The confirm click waits until the photo has been handled and the button is enabled
        // again.
        awaitUntil({ vm.stateFlow.value }) { !it.loading && it.buttonEnabled }
        vm.onConfirmClick()
        awaitUntil({ vm.stateFlow.value.event }) { it is InventoryItemUIState.Event.NavigateToInventory }
        // single() fails unless exactly one StaffArea is registered on the server.
        val area = standIn.server.areas.filterIsInstance<StaffArea>().single()
        // getValue throws if task 1001 is missing, and single throws unless exactly one line has
        // nomenclature 502.
        val line = area.inventories.getValue("1001").getAsJsonArray("items").map { it.asJsonObject }.single { it.get("nomenclature").asInt == 502 }
        assertEquals(2, line.get("quantity_fact").asInt)
        assertEquals("Шоурум", line.get("zone").asString)
        assertEquals(1, line.getAsJsonArray("photo").size())
    }

    @Test
    fun nomenclatureByCodeShowsItsParametersAndAnUnknownCodeSaysSo() {
        // The item's code arrives as the "code" route argument.
        val vm = NomenclatureInfoViewModel(SavedStateHandle(mapOf("code" to "27000120162")))
        val info = awaitUntil({ vm.stateFlow.value }) { !it.loading }
        // The parameter titles are compared in order, so any reordering fails the test.
        assertEquals(listOf("Инв. номер", "Серийный номер"), info.items.map { it.title })
        val unknown = NomenclatureInfoViewModel(SavedStateHandle(mapOf("code" to "99999999999")))
        // For an unknown code the result is read from the dialog once loading ends, not from the
        // items.
        val error = awaitUntil({ unknown.stateFlow.value }) { !it.loading }.dialog
        assertTrue(error is NomenclatureInfoUIState.Dialog.SearchError)
    }

    @Test
    fun homeMenuShowsTheEntriesTheEmployeeMayOpen() {
        val vm = EmployeeMainViewModel()
        val state = awaitUntil({ vm.uiState.value }) { !it.loading }
        assertFalse(state.showRepeatButton)
        // Only the first block's first three titles are compared, so further entries may follow
        // them.
        val titles = state.blocks.first().items.map { it.title }
        assertEquals(listOf("Заказ-наряды в работе", "Внутренние проезды", "Инвентаризация"), titles.take(3))
    }

    @Test
    fun colleaguesAreSearchedAndACardOpens() {
        // A null searchText opens the list with no preset search.
        val list = AllEmployeesViewModel(SavedStateHandle(mapOf("searchText" to null)))
        awaitUntil({ list.state.value }) { it.showData }
        list.onSearch("волк")
        // The lower-case "волк" is expected to find "Волков".
        val found = awaitUntil({ list.state.value }) { it.searchText == "волк" && !it.loadingState.loading }
        assertEquals(listOf("Игорь Волков"), found.loadingState.items.map { it.name })
        list.onItemClick(0)
        // Item 0 is the only colleague found; its event is expected to carry 3102, the same id the
        // review test below opens.
        assertTrue(list.state.value.event.toString().contains("3102"))
        // Here the id is passed as an Int, whereas the inventory and manager screens take theirs
        // as strings.
        val card = EmployeeItemViewModel(SavedStateHandle(mapOf("id" to 3101)))
        val data = awaitUntil({ card.uistate.value }) { it.data != null }.data!!
        assertTrue(data.headerModel.name.contains("Смирнова"))
        assertTrue(data.showBirthdayButton)
    }

    @Test
    fun reviewNeedsAStarAndThenIsSent() {
        // A rating of 0f opens the review with no star chosen.
        val vm = EmployeeReviewViewModel(SavedStateHandle(mapOf("id" to 3102, "rating" to 0f)))
        awaitUntil({ vm.uiState.value }) { it.employee != null }
        vm.onSubmitClick()
        // Submitting without a star is expected to yield a Message dialog instead of sending.
        assertTrue(awaitUntil({ vm.uiState.value.dialog }) { it != null } is EmployeeReviewUIState.Dialog.Message)
        // Dismissing clears the dialog, so the next wait cannot pick up the old Message.
        vm.dismissDialog()
        vm.onRatingClick(4)
        vm.onTextChanged("Спасибо за помощь")
        vm.onSubmitClick()
        assertTrue(awaitUntil({ vm.uiState.value.dialog }) { it != null } is EmployeeReviewUIState.Dialog.Success)
    }

    @Test
    fun workdayStartsAndEndsAtTheTypedTimes() {
        val vm = EmployeeTimeViewModel()
        awaitUntil({ vm.stateFlow.value }) { !it.loading && it.startEnabled }
        // The time is typed as four digits; after the start it reads "08:30", so the colon is
        // added by the view model.
        vm.onStartTextChanged(TextFieldValue("0830"))
        vm.onStartSwiped()
        // atWork is awaited, because the start request completes asynchronously.
        val atWork = awaitUntil({ vm.stateFlow.value }) { !it.loading && it.atWork }
        assertEquals("08:30", atWork.start)
        assertTrue(atWork.endEnabled)
        vm.onEndTextChanged(TextFieldValue("12"))
        // Two digits are flagged as an error at once, without waiting for any request.
        assertTrue(vm.stateFlow.value.endTextError)
        vm.onEndTextChanged(TextFieldValue("1800"))
        vm.onEndSwiped()
        // After the end the state is expected to leave atWork and allow a new start.
        val home = awaitUntil({ vm.stateFlow.value }) { !it.loading && !it.atWork }
        assertTrue(home.startEnabled)
    }

    @Test
    fun aColonTypedIntoTheWorkdayTimeIsDropped() {
        val vm = EmployeeTimeViewModel()
        awaitUntil({ vm.stateFlow.value }) { !it.loading && it.startEnabled }
        vm.onStartTextChanged(TextFieldValue("08:3"))
        // The typed colon is removed, which leaves three digits; three is too short, so the error
        // flag is raised.
        assertEquals("083", vm.stateFlow.value.startValue.text)
        assertTrue(vm.stateFlow.value.startTextError)
    }

    @Test
    fun fuelRequestsListTheCarsAndWhatTheyTook() {
        val vm = GasStationListViewModel()
        val items = awaitUntil({ vm.uiState.value.loadingState }) { it.items.isNotEmpty() }.items
        // Each car's id is shown with a "№ " prefix before its number.
        assertEquals(listOf("№ 2700012016", "№ 2700065472"), items.map { it.model.id })
        // The cast fails unless the second car's fuel has loaded as Data; its fuel types are then
        // compared in order.
        assertEquals(listOf("АИ-92", "АИ-95"), (items[1].fuel as GasStationListUIState.Item.ItemContent.Data).items.toList().map { it.type })
    }

    @Test
    fun managersAreListedAndOneIsOpenedAndReviewed() {
        // With showWorkWith set, the list opens on the managers who worked with the client, of
        // whom only one, Петров, is expected.
        val list = ManagerListViewModel(SavedStateHandle(mapOf("showBack" to true, "showWorkWith" to true)))
        val workedWith = awaitUntil({ list.uiStateFlow.value }) { it.loading.items.isNotEmpty() }
        assertEquals(1, workedWith.loading.items.size)
        assertTrue(workedWith.loading.items.single().name.contains("Петров"))
        list.onFilterItemSelected(0)
        // Filter 0 is expected to widen the list to two managers.
        awaitUntil({ list.uiStateFlow.value }) { it.selectedFilter == 0 && it.loading.items.size == 2 }
        // Managers are addressed by string ids such as "m-12".
        val card = ManagerItemViewModel(SavedStateHandle(mapOf("id" to "m-12")))
        val data = awaitUntil({ card.uiState.value }) { it.data != null }.data!!
        assertTrue(data.headerModel.name.contains("Зайцева"))
        val review = ManagerReviewViewModel(SavedStateHandle(mapOf("id" to "m-12", "rating" to 0f)))
        // The star is chosen only after loading ends, so the rating is not overwritten by the
        // loaded state.
        awaitUntil({ review.uiState.value }) { !it.loading }
        review.onRatingClick(5)
        review.onTextChanged("Всё быстро")
        review.onSubmitClick()
        assertTrue(awaitUntil({ review.uiState.value.dialog }) { it != null } is ManagerReviewUiState.DialogState.DialogSuccess)
        // Exactly one review must have reached the StaffArea, carrying the five stars chosen
        // above.
        assertEquals(5, standIn.server.areas.filterIsInstance<stubs.server.StaffArea>().single().reviews.single().get("rating").asInt)
    }

    @Test
    fun dealCalculationsAreFilteredAndARefusalNeedsAReason() {
        // This is reset for the same reason as the inventory filter, so that all four calculations
        // load first.
        AppPreferences.instance.dealCalculationFilterIndex = -1
        val list = DealCalculatorListViewModel()
        awaitUntil({ list.stateFlow.value }) { it.showData && it.loadingState.items.size == 4 }
        list.onFilterItemChanged(0)
        val onApproving = awaitUntil({ list.stateFlow.value }) { it.selectedFilterIndex == 0 && !it.loadingState.loading }
        // Filter 0 is expected to keep calculations 501 and 502, in that order.
        assertEquals(listOf("№ 501", "№ 502"), onApproving.loadingState.items.map { it.number })
        list.onSearch("monjaro")
        val found = awaitUntil({ list.stateFlow.value }) { it.query == "monjaro" && !it.loadingState.loading }
        // The search is expected to return a single calculation whose status reads "согласовано".
        assertEquals(listOf("согласовано"), found.loadingState.items.map { it.status.text })
        // An approver's calculation on approval offers the buttons; a decided one does not.
        val item = DealCalculatorViewModel(SavedStateHandle(mapOf("id" to "zc-502")))
        // The wait ends only once the model is loaded, so that showButton reflects the
        // calculation.
        val open = awaitUntil({ item.stateFlow.value }) { it.model != null }
        assertTrue(open.showButton)
        assertEquals("Калькулятор сделки №502", open.title)
        // With submit set to false, the dialog takes the refusal path this test covers.
        val refusal = DealCalculatorDialogViewModel(SavedStateHandle(mapOf("id" to "zc-502", "submit" to false)))
        awaitUntil({ refusal.uiState.value }) { it.data != null }
        refusal.onSubmit()
        // Submitting with an empty comment is expected to give a Message asking for the reason;
        // any other dialog type fails the cast.
        val message = awaitUntil({ refusal.uiState.value.dialog }) { it != null } as DealCalculatorDialogUIState.DialogMessage.Message
        assertEquals("Укажите причину отказа", message.text)
        // Dismissing first keeps the old message from satisfying a later wait.
        refusal.dismissDialog()
        refusal.onCommentChanged("Скидка больше допустимой")
        refusal.onSubmit()
        // NavigateNext after the send shows that the refusal was accepted.
        awaitUntil({ refusal.uiState.value.event }) { it == DealCalculatorDialogUIState.DialogEvent.NavigateNext }
        // The item does not follow the dialog's result, so it is reloaded to see the decision.
        item.load()
        // Waiting for employeeModel ensures the reloaded decision, with its comment, is present.
        val decided = awaitUntil({ item.stateFlow.value }) { !it.loading && it.employeeModel != null }
        assertFalse(decided.showButton)
        assertEquals("Скидка больше допустимой", decided.employeeModel!!.comment)
        assertEquals("отказ", decided.model!!.status.text)
    }
}
