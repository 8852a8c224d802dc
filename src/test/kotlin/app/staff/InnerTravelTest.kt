/*
 * Runs the full AppActivity under Robolectric from a fresh install against the StandInServer,
 * through the staff menu's «Внутренние проезды» and its sections. Those sections are transits and
 * acts, stock-car movement, search by VIN or stock number, exit permissions and other machinery.
 * Helpers find fragments by tag in MainHostFragment's child manager, lay views out by hand at
 * 720×1280 so text can be found and clicked, and poll with waitUntil. Results are checked on the
 * views and on what the server's single InnerTravelArea recorded in its requests, acts, carPhotos
 * and movements.
 */
package app.staff

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.bonus.PhotoListFragment
import app.news2.AccessMenuFragment
import app.ride.CarDetailFragment
import app.ride.CarLocationFragment2
import app.ride.OtherCarsFragment
import app.ride.PermissionsFragment
import app.ride.ServiceDetailFragment
import app.ride.VinSearchFragment
import app.ride.RideMovementFragment
import app.ui.handlers.AlertInfoDialog
import app.ui.adapter.CardAdapter
import app.ui.adapter.ItemAdapter
import app.ui.request.TransitListFragment
import app.ui.request.VehicleActFragment
import app.ui.request.VinInputFragment
import app.common.splitPlateNumber
import content.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rent.OtherRideCarListFragment
import rent.RequestZoneOutFragment
import rent.RideVinRentCarListFragment
import ru.zennetix.freshInstall
import ru.zennetix.openStaffMenuItem
import ru.zennetix.waitFor
import ru.zennetix.ui.main.AppActivity
import stubs.server.InnerTravelArea
import stubs.server.StandInServer
import ui.main.MainHostFragment

/** The inner travel from the start: the employee's «Внутренние проезды», its transits and the movement of a stock car through a barrier. */
@RunWith(RobolectricTestRunner::class)
class InnerTravelTest {
    /**
     * One server for every test in the class, as a static class rule.
     */
    companion object { @get:ClassRule @JvmStatic val standIn = StandInServer.Rule() }

    /**
     * Gives openStaffMenuItem its Compose rule and awaitFragment its main clock.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Each test starts from a fresh install.
     */
    @Before
    fun signedOut() = freshInstall()

    /** The staff menu's «Внутренние проезды» and one of its sections. */
    private fun openSection(scenario: ActivityScenario<AppActivity>, section: String): MainHostFragment {
        // Opens the menu item through Compose and returns the host that the sections are added to.
        val host = compose.openStaffMenuItem(scenario, "Внутренние проезды")
        // The sections list must hold its 7 rows before a section is tapped, so the row looked for
        // is there.
        val menu = awaitFragment<AccessMenuFragment>(host, "WorkerBlockPostParent")
        waitUntil { menu.adapter.itemCount == 7 }
        tapText(menu, section)
        return host
    }

    /** The card of the first act of [car] under «Акты», among the [acts] that [query] finds. */
    private fun openAct(scenario: ActivityScenario<AppActivity>, query: String, acts: Int, car: String): VehicleActFragment {
        val host = openSection(scenario, "Перемещения демозоны")
        // Both openAct and the VIN transit test start from this list, tagged "TransferCarsParent".
        val list = awaitFragment<TransitListFragment>(host, "TransferCarsParent")
        tapText(list, "Акты")
        list.binding.TextInputEditText.setText(query)
        // The search runs on this click, after the text is set, as the tests order it.
        list.binding.TextInputLayout.performClick()
        // Waits for exactly [acts] results, so the car tapped next is from this search.
        waitUntil { list.binding.RelativeLayout.adapter!!.itemCount == acts }
        tapText(list, car)
        return awaitFragment(host, "TransferCarsOrderAct")
    }

    /** Taps the view [id] of the act's photo list item at [position] (the add tile, a photo). */
    private fun tapPhotoItem(card: VehicleActFragment, position: Int, id: Int) {
        // Zero measure specs are UNSPECIFIED; the fixed 720×200 layout makes the RecyclerView bind
        // its items, so the holder at [position] exists.
        card.binding.listView.measure(0, 0)
        card.binding.listView.layout(0, 0, 720, 200)
        card.binding.listView.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id)!!.performClick()
    }

    /**
     * The fragment counts only once it is found under [tag], is of type T and is visible.
     */
    private inline fun <reified T : Fragment> awaitFragment(host: MainHostFragment, tag: String): T {
        // Each poll moves the Compose main clock 100 ms, so work timed on that clock goes on while
        // the fragment is awaited.
        waitUntil { compose.mainClock.advanceTimeBy(100); host.childFragmentManager.findFragmentByTag(tag) is T && host.childFragmentManager.findFragmentByTag(tag)!!.isVisible }
        return host.childFragmentManager.findFragmentByTag(tag) as T
    }

    /** Taps the row or button of [fragment] (or of the window [root]) that shows [text], once it shows. */
    private fun tapText(fragment: Fragment, text: String) = tapText(fragment.requireView(), text)

    private fun tapText(root: View, text: String) {
        // Depth-first search in child order for a TextView whose whole text equals [text]; the
        // first match wins.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var found: View? = null
        waitUntil {
            // Measured and laid out on every poll, so views added since the last poll are part of
            // the tree searched.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 720, 1280)
            found = find(root)
            found != null
        }
        var v = found!!
        // Climbs to the nearest clickable parent, so a label inside a row clicks the row itself.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
    }

    @Test
    fun aTransitFoundByVinFilesARequestToMoveTheCar() {
        // use closes the scenario, and with it the activity, when the test ends, passes or fails.
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            val host = openSection(scenario, "Перемещения демозоны")
            val list = awaitFragment<TransitListFragment>(host, "TransferCarsParent")
            // "XW8" must find exactly one transit.
            list.binding.TextInputEditText.setText("XW8")
            list.binding.TextInputLayout.performClick()
            waitUntil { list.binding.RelativeLayout.adapter!!.itemCount == 1 }
            tapText(list, "Skoda Octavia")
            val card = awaitFragment<VinInputFragment>(host, "TransferCarsOrderCreate")
            // The card's presenter must be set before its button is clicked.
            waitUntil { card.presenter != null }
            // No reason, no request; with one, the stand-in keeps it and the card closes.
            card.binding.actionButton.performClick()
            card.binding.reasonInput.setText("Фотосъёмка")
            // The second click, now with «Фотосъёмка» as the reason, files the request.
            card.binding.actionButton.performClick()
            // Requests the server's single InnerTravelArea holds.
            val requests = standIn.server.areas.filterIsInstance<InnerTravelArea>().single().requests
            waitUntil { !card.isAdded }
            // The last request's vin, zone_out, zone_in and required_reason joined by spaces; for
            // example "XW8AN2NE0MH000303 Мойка Демозона Фотосъёмка".
            assertEquals("XW8AN2NE0MH000303 Мойка Демозона Фотосъёмка", listOf("vin", "zone_out", "zone_in", "required_reason").joinToString(" ") { requests.last().get(it).asString })
            // After this test the area must hold 4 requests.
            assertEquals(4, requests.size)
        }
    }

    @Test
    fun anActUnderActsIsHandedOverWithItsKeysAndAPhotoTaken() {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            val card = openAct(scenario, "Z94C", 1, "KIA Rio")
            // One item at first: the add tile only.
            waitUntil { card.photoGallery?.itemCount == 1 }
            // The add tile starts the camera; its answer, a photo's path, joins the list until the act is sent.
            tapPhotoItem(card, 0, ru.zennetix.R.id.add_button)
            // A 3-byte file in the cache directory stands as the camera's photo.
            val photo = java.io.File(card.requireContext().cacheDir, "act.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
            // Takes the intent started for a result and answers it with RESULT_OK and the file's
            // path under "path".
            scenario.onActivity { shadowOf(it).receiveResult(shadowOf(it).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("path", photo.path)) }
            // Two items now: the add tile and the photo.
            waitUntil { card.photoGallery?.itemCount == 2 }
            // Taps «+», sets toggleFirst and the note; the act the server stores below shows what
            // it received.
            tapText(card, "+")
            card.binding.toggleFirst.isChecked = true
            card.binding.inputSecond.setText("Без запасного ключа")
            tapText(card, "Сдать акт")
            // The stand-in keeps the sender's part and the photo; the card reloads with the receiver's turn begun.
            waitUntil { card.binding.textTwentySeven.text == "Идёт приёмка" }
            val area = standIn.server.areas.filterIsInstance<InnerTravelArea>().single()
            val act = area.acts.single { it.get("act_id").asString == "А-502" }
            // Read in order: keys_count 2, immo 1, secrets 0, manager_from_status 2, then the
            // note.
            assertEquals("2 1 0 2 Без запасного ключа", listOf("keys_count", "immo", "secrets", "manager_from_status", "manager_from_status_note").joinToString(" ") { act.get(it).asString })
            // The server holds one photo for this car's VIN.
            assertEquals(1, area.carPhotos["Z94C241BBMR000101"]?.size)
        }
    }

    @Test
    fun anActsPhotoOpensTheViewerAtItAndBackShowsTheActAgain() {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            val card = openAct(scenario, "Z94G", 2, "Hyundai Creta")
            // The add tile, then the car's two seeded photos; the second opens the viewer at it.
            waitUntil { card.photoGallery?.itemCount == 3 }
            // Position 2 is the second seeded photo, since 0 is the add tile.
            tapPhotoItem(card, 2, ru.zennetix.R.id.image_2)
            // The viewer is added to the act's parent host, tagged "PhotosFullFragment".
            val viewer = awaitFragment<PhotoListFragment>(card.parentFragment as MainHostFragment, "PhotosFullFragment")
            val pager = viewer.requireView().findViewById<RecyclerView>(ru.zennetix.R.id.items_list_2)!!
            // The viewer lists the 2 photos and no add tile.
            assertEquals(2, pager.adapter!!.itemCount)
            // Laid out on each poll; position 1 fully visible means the viewer opened at the photo
            // tapped.
            waitUntil {
                pager.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
                pager.layout(0, 0, 720, 1280)
                (pager.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == 1
            }
            // Back closes the viewer; the act must be visible again.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            waitUntil { !viewer.isAdded && card.isVisible }
        }
    }

    @Test
    fun aStockCarFoundByVinGoesThroughABarrierOfItsZone() {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            val host = openSection(scenario, "Движение товарных а/м")
            val search = awaitFragment<RideMovementFragment>(host, "RideRentCarList")
            // setQuery with submit false; the list still narrows to one car.
            search.binding.searchView.setQuery("Z94C", false)
            waitUntil { search.adapter.itemCount == 1 }
            tapText(search, "KIA Rio")
            val card = awaitFragment<CarDetailFragment>(host, "RideRentCar")
            // The card lists two items, one of them the «Склад — демозона» passage.
            waitUntil { card.vehicleAdapter?.itemCount == 2 }
            tapText(card, "Склад — демозона")
            // The confirm dialog is awaited by tag until its view exists.
            waitUntil { (host.childFragmentManager.findFragmentByTag("AlertCancelCallback") as? AlertInfoDialog)?.view != null }
            val dialog = host.childFragmentManager.findFragmentByTag("AlertCancelCallback") as AlertInfoDialog
            // Clicking valueText confirms the passage.
            dialog.binding.valueText.performClick()
            // The card closes and the list shows the car in the barrier's zone, as the stand-in keeps it.
            waitUntil { card.isRemoving || !card.isAdded }
            waitUntil { search.isVisible && search.requireView().findViewById<TextView>(ru.zennetix.R.id.status)?.text == "Демозона" }
            val moved = standIn.server.areas.filterIsInstance<InnerTravelArea>().single().movements.single()
            // The single movement's vin, code, zone_out and zone_in; for example
            // "Z94C241BBMR000101 B12 Склад Демозона".
            assertEquals("Z94C241BBMR000101 B12 Склад Демозона", listOf("vin", "code", "zone_out", "zone_in").joinToString(" ") { moved.get(it).asString })
        }
    }

    @Test
    fun aCarFoundByItsStockNumberShowsWhereItStandsAndTheBarrierOut() {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            val host = openSection(scenario, "Проезд по VIN/Скл.№")
            val graph = awaitFragment<RideVinRentCarListFragment>(host, "RideVinRentCarList")
            // The section hosts a nested navigation graph; its current screen is the
            // primaryNavigationFragment.
            waitUntil { graph.childFragmentManager.primaryNavigationFragment is VinSearchFragment }
            val search = graph.childFragmentManager.primaryNavigationFragment as VinSearchFragment
            // «VIN» is tapped before the stock number «С-31» is searched.
            tapText(search, "VIN")
            search.binding.searchView.setQuery("С-31", false)
            waitUntil { search.adapter.itemCount == 1 }
            tapText(search, "Skoda Octavia")
            // The title names the zones as «Мойка — склад» once the location loads.
            waitUntil { (graph.childFragmentManager.primaryNavigationFragment as? CarLocationFragment2)?.binding?.titleText?.text == "Мойка — склад" }
            val location = graph.childFragmentManager.primaryNavigationFragment as CarLocationFragment2
            // thirdText shows the VIN, footerText the zone.
            assertEquals("XW8AN2NE0MH000303 Мойка", "${location.binding.thirdText.text} ${location.binding.footerText.text}")
            // The link travelbyvin/<vin> opens a car's location by its VIN.
            scenario.onActivity { core.DeepLinkHandler.handle(it, app.domain.DeepLink.Primary("autopoleapp://employee/innertravel/travelbyvin/Z94C241BBMR000101")) }
            // The deep link opens a second location screen in the host, tagged "RideVinRendCar".
            val linked = awaitFragment<CarLocationFragment2>(host, "RideVinRendCar")
            // The linked screen must show the VIN from the link.
            waitUntil { linked.binding.thirdText.text == "Z94C241BBMR000101" }
        }
    }

    /** Another zone chosen for the found car offers that zone's barrier out, not the old zone's. */
    @Test
    fun aZoneChosenForTheFoundCarOffersThatZonesBarrier() {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            val host = openSection(scenario, "Проезд по VIN/Скл.№")
            val graph = awaitFragment<RideVinRentCarListFragment>(host, "RideVinRentCarList")
            waitUntil { graph.childFragmentManager.primaryNavigationFragment is VinSearchFragment }
            val search = graph.childFragmentManager.primaryNavigationFragment as VinSearchFragment
            search.binding.searchView.setQuery("XW8AN2NE0MH000303", false)
            waitUntil { search.adapter.itemCount == 1 }
            tapText(search, "Skoda Octavia")
            waitUntil { (graph.childFragmentManager.primaryNavigationFragment as? CarLocationFragment2)?.binding?.titleText?.text == "Мойка — склад" }
            val location = graph.childFragmentManager.primaryNavigationFragment as CarLocationFragment2
            // Clicking emptyText offers the zones; after «Демозона» is picked, the title must
            // become «Демозона — склад».
            location.binding.emptyText.performClick()
            tapText(location, "Демозона")
            waitUntil { location.binding.titleText.text == "Демозона — склад" }
        }
    }

    @Test
    fun aPermissionToLeaveTheZoneOpensWithItsDocument() {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            val host = openSection(scenario, "Разрешения на выезд")
            val list = awaitFragment<PermissionsFragment>(host, "RequestZoneOutList")
            tapText(list, "Ford Transit")
            val graph = awaitFragment<RequestZoneOutFragment>(host, "RequestZoneOut")
            waitUntil { graph.childFragmentManager.primaryNavigationFragment is ServiceDetailFragment }
            val detail = graph.childFragmentManager.primaryNavigationFragment as ServiceDetailFragment
            waitUntil { detail.view != null }
            // The detail shows the permission's document number and date as «РВ-41 от 12.03.2026».
            assertEquals("РВ-41 от 12.03.2026", detail.requireView().findViewById<TextView>(ru.zennetix.R.id.discount_email_message)!!.text.toString())
        }
    }

    @Test
    fun theFilterRowsPopupListsOnlyTheRequestsOfAStatusOrTheActsOfAFilter() {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            val list = awaitFragment<TransitListFragment>(openSection(scenario, "Перемещения демозоны"), "TransferCarsParent")
            // The query is set once; every choose call reuses it.
            list.binding.TextInputEditText.setText("Z94")
            // The popup's row chosen is the list's status, and the stand-in answers by it.
            fun choose(filter: String): List<String> {
                // Waits for any earlier refresh to end before opening the popup, so an old answer
                // does not overwrite the new filter's list.
                waitUntil { !list.binding.TextView.isRefreshing }
                list.binding.LinearLayout6.performClick()
                // The popup's rows are searched in the last popup window that Robolectric's
                // application shadow recorded.
                tapText(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, filter)
                // The filter's label must show the chosen row and the refresh must be done.
                waitUntil { list.binding.LinearLayout5.text == filter && !list.binding.TextView.isRefreshing }
                // The adapter type depends on the tab: ItemAdapter lists requests by requestId,
                // CardAdapter lists acts by actId.
                return (list.binding.RelativeLayout.adapter as? ItemAdapter)?.items?.map { it.requestId } ?: (list.binding.RelativeLayout.adapter as CardAdapter).items.map { it.actId }
            }
            tapText(list, "Заявки")
            // «Выполненные» finds only З-303, «Свободные» none, and «Сегодня» under acts only
            // А-503.
            assertEquals(listOf("З-303"), choose("Выполненные"))
            assertEquals(listOf<String>(), choose("Свободные"))
            tapText(list, "Акты")
            assertEquals(listOf("А-503"), choose("Сегодня"))
        }
    }

    @Test
    fun theOtherCarsListTheMachineryOnTheTerritory() {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            val graph = awaitFragment<OtherRideCarListFragment>(openSection(scenario, "Прочие а/м"), "OtherRideCarList")
            // Waits for the list screen's view and its single machine.
            waitUntil { (graph.childFragmentManager.primaryNavigationFragment as? OtherCarsFragment)?.let { it.view != null && it.adapter.itemCount == 1 } == true }
            // A car's own screen stands nowhere: its id opens the placeholder.
            tapText(graph.childFragmentManager.primaryNavigationFragment!!, "Погрузчик Toyota")
            // Tapping the machine must open navigation's PlaceholderFragment.
            waitUntil { graph.childFragmentManager.primaryNavigationFragment is navigation.PlaceholderFragment }
        }
    }

    @Test
    fun backFromASectionShowsTheSectionsAndBackAgainTheStaffMenu() {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            val host = openSection(scenario, "Прочие а/м")
            val graph = awaitFragment<OtherRideCarListFragment>(host, "OtherRideCarList")
            // The first back removes the section and shows the sections list again; the second
            // back must show the staff menu with «Инвентаризация».
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            waitUntil { !graph.isAdded }
            awaitFragment<AccessMenuFragment>(host, "WorkerBlockPostParent")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitFor("Инвентаризация")
        }
    }

    /** A plate of one or two characters (a card's plate typed in part) shows whole, with no region, as a full one splits. */
    @Test
    fun aShortPlateShowsWholeWithoutARegion() {
        // One or two characters come back whole with an empty region; "А123ВС77" splits into "А
        // 123 ВС" and "77".
        assertEquals("А" to "", "А".splitPlateNumber())
        assertEquals("А1" to "", "А1".splitPlateNumber())
        assertEquals("А 123 ВС" to "77", "А123ВС77".splitPlateNumber())
    }
}
