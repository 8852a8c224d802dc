package app.vehicle.list

import android.view.View
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.viewpager2.widget.ViewPager2
import app.domain.DeepLink
import app.insurance.InsuranceListFragment
import app.ui.adapter.SectionAdapter
import app.ui.adapters.PhotoPagerAdapter
import app.ui.handlers.PhotoSheetDialog
import app.ui.handlers2.OrderDetailFragment
import app.ui.handlers2.ServiceHistoryFragment
import core.DeepLinkHandler
import garage.waitUntil
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.zennetix.R
import ru.zennetix.screen
import ru.zennetix.skipStartPromotions
import ru.zennetix.ui.main.AppActivity
import ru.zennetix.waitFor
import stubs.server.SignedInApp
import stubs.server.StandInServer
import ui.main.MainHostFragment

/** The vehicle card and the archive as the program hosts them: a vehicle's card, opened from the garage, lists the car's insurance policies, and a vehicle archived there has left the garage on return; the service history, from the cabinet and from a card. */
@RunWith(RobolectricTestRunner::class)
class GarageCardTest {
    companion object {
        @get:ClassRule @JvmStatic val standIn = StandInServer.Rule()
    }

    @get:Rule val compose = createEmptyComposeRule()

    /** Taps [text], scrolled into view where it stands in a scrolling screen. */
    private fun tap(text: String) = compose.onAllNodes(hasText(text), useUnmergedTree = true)[0].apply { runCatching { performScrollTo() } }.performClick()

    /** The app started signed in as c-1001, past the start-up promotions: [body] gets it and its main screen. */
    private fun signedIn(body: (ActivityScenario<AppActivity>, MainHostFragment) -> Unit) {
        SignedInApp.start(standIn.server, "c-1001")
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            compose.skipStartPromotions()
            compose.waitFor("Кабинет")
            body(scenario, screen(scenario) as MainHostFragment)
        }
    }

    @Test
    fun theCardListsTheCarsPoliciesAndAnArchivedVehicleLeavesTheGarage() {
        signedIn { scenario, host ->
            scenario.onActivity { DeepLinkHandler.handle(it, DeepLink.Primary("autopoleapp://lk/tech")) }
            compose.waitFor("Kia Rio")
            tap("Kia Rio")
            compose.waitFor("История страхования")
            tap("История страхования")
            val shown = { host.childFragmentManager.findFragmentById(R.id.mainScreenContainer) }
            // The menu's click reaches the activity through the screen's effect: the compose clock moves on too.
            waitUntil { compose.mainClock.advanceTimeBy(100); shown() is InsuranceListFragment }
            val policies = shown() as InsuranceListFragment
            assertEquals("XWEPH81ABK0001234", policies.requireArguments().getString("car"))
            // Only the car's OSAGO: the client's medical policy names no car.
            waitUntil { policies.lastPage && policies.adapter.itemCount == 1 }

            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitFor("Перенести в архив")
            tap("Перенести в архив")
            compose.waitFor("Архивировать автомобиль")
            tap("Архивировать")
            compose.waitFor("Вернуть из архива")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitFor("Hyundai Solaris")
            waitUntil { compose.mainClock.advanceTimeBy(100); compose.onAllNodes(hasText("Kia Rio", substring = true)).fetchSemanticsNodes().isEmpty() }
        }
    }

    /** The cabinet's «История обслуживания» lists the client's past work orders and a row opens its work order's card, back to the list; a card's lists only that car's. */
    @Test
    fun theServiceHistoryListsThePastOrdersAndACardsOnlyThatCars() {
        signedIn { scenario, host ->
            val shown = { host.childFragmentManager.findFragmentById(R.id.mainScreenContainer) }
            val orders = { (shown() as? ServiceHistoryFragment)?.takeIf { it.lastPage }?.adapter?.orders?.map { it.idzn } }
            tap("Кабинет")
            compose.waitFor("История обслуживания")
            tap("История обслуживания")
            waitUntil { compose.mainClock.advanceTimeBy(100); orders() == listOf("ЗН-0987", "ЗН-0950", "ЗН-0912") }
            // The first row, as the list binds it, tapped: its work order's card, with its parts, services and recommendations.
            val history = shown() as ServiceHistoryFragment
            history.adapter.createViewHolder(history.binding.listView, 1).also { history.adapter.bindViewHolder(it, 0) }.itemView.performClick()
            val rows = { ((shown() as? OrderDetailFragment)?.binding?.servicesList?.adapter as? SectionAdapter)?.items?.map { it.nomen } }
            waitUntil { compose.mainClock.advanceTimeBy(100); rows() == listOf("Запчасти", "Масло моторное 5W-30, 4 л", "Фильтр масляный",
                "Услуги", "Замена масла и фильтров", "Плановое ТО-3", "Рекомендации", "Заменить щётки стеклоочистителя") }
            val card = shown() as OrderDetailFragment
            with(card.binding) {
                assertEquals(listOf("Заказ-наряд №ЗН-0987", "Kia Rio", "Кузнецов П.", View.GONE),
                    listOf(titleText.text.toString(), carModelText.text.toString(), masterText.text.toString(), payButton.visibility))
                // Its photos, once they came, in the photos button's sheet.
                waitUntil { photosButton.hasOnClickListeners() }
                photosButton.performClick()
                val photos = { ((card.parentFragmentManager.findFragmentByTag("Photos Shower") as? PhotoSheetDialog)?.view?.findViewById<ViewPager2>(R.id.view_pager)?.adapter as? PhotoPagerAdapter)?.pages?.map { it.size } }
                // A page a type (1, 2, 3): ЗН-0987's two photos are of types 1 and 3.
                waitUntil { photos() == listOf(1, 0, 1) }
                (card.parentFragmentManager.findFragmentByTag("Photos Shower") as PhotoSheetDialog).dismiss()
                backButton.performClick()
            }
            waitUntil { compose.mainClock.advanceTimeBy(100); shown() is ServiceHistoryFragment }

            scenario.onActivity { DeepLinkHandler.handle(it, DeepLink.Primary("autopoleapp://lk/tech")) }
            compose.waitFor("Hyundai Solaris")
            tap("Hyundai Solaris")
            compose.waitFor("История обслуживания")
            tap("История обслуживания")
            waitUntil { compose.mainClock.advanceTimeBy(100); orders() == listOf("ЗН-0950") }
        }
    }
}
