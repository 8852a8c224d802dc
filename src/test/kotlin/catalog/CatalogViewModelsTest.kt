/*
 * Builds the catalog view models directly, each with a SavedStateHandle carrying its navigation
 * arguments, and checks their state flows against the car and motorcycle stock seeded on the
 * class-wide server. waitFor drives the main looper by hand while the server answers on its own
 * threads, so each step calls a view-model action, then polls the state until the expected result
 * shows. Several tests pair two view models that share the CatalogFilterRepository singleton or
 * the server's records. In those tests an action in one view model is checked through the other,
 * or through the requests the server recorded.
 */
package catalog

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.catalog.CarCatalogItem
import app.catalog2.CarCatalogUIState.CarCatalogDialog
import app.catalog2.CarCatalogViewModel
import app.credit.CreditBottomSheetUIState
import app.credit.CreditBottomSheetViewModel
import app.catalog.GetCreditDataUseCaseImpl
import app.domain.CatalogSection
import app.repository.CatalogFilterRepository
import app.repository.CatalogRepositoryImpl
import app.ui.actions.ActionHandler
import catalog.car.item.CarCatalogItemUIState
import catalog.car.item.CarCatalogItemViewModel
import catalog.favorite.CatalogFavoriteViewModel
import catalog.moto.list.MotoCatalogViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.zennetix.base.AnalyticsEvent
import ru.zennetix.domain.CatalogFilterType
import stubs.server.StandInServer
import stubs.server.SignedInApp

/** The catalog's view models against the stand-in's seeded car and motorcycle stock. */
@RunWith(RobolectricTestRunner::class)
class CatalogViewModelsTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServer.Rule()
    }

    /**
     * Starts the signed-in app against the shared server and nulls both repository singletons, so
     * each test's view models create new ones.
     */
    @Before
    fun signIn() {
        SignedInApp.start(standIn.server)
        CatalogFilterRepository.instance = null
        CatalogRepositoryImpl.instance = null
    }

    /** Runs the main looper until [done] holds (the view models load on the main dispatcher, the stand-in answers on its threads). */
    private fun waitFor(done: () -> Boolean) {
        // The deadline is 60 s from now; each round checks, then runs due main-looper tasks, then
        // sleeps 20 ms.
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            // Robolectric's main looper is paused, so work posted to the main thread runs only
            // when it is idled here.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Checks once more after the loop, so a condition met on the last round passes and a
        // timeout fails with "timed out".
        assertTrue("timed out", done())
    }

    /**
     * Turns name–value pairs into the saved state the view models read their route arguments from.
     */
    private fun route(vararg args: Pair<String, Any?>) = SavedStateHandle(mapOf(*args))

    @Test
    fun theCarListLoadsPagesTabsAndSortFromTheStock() {
        val vm = CarCatalogViewModel(route("type" to CatalogFilterType.ALL, "brands" to null, "models" to null))
        // The first page holds five of the six cars; the state also carries two banners.
        waitFor { vm.state.value.loadingState.items.size == 5 }
        assertEquals(2, vm.state.value.banners.size)
        // A page of five asks for more; the sixth car comes with the next page.
        vm.onLoadMoreRequest()
        waitFor { vm.state.value.loadingState.items.size == 6 }

        // Selecting stock tab 2 reloads the list; it is done when the selection is 2 and loading
        // has ended, leaving two cars.
        vm.onStockItemClick(2)
        waitFor { vm.state.value.selectedStock == 2 && !vm.state.value.loadingState.loading }
        assertEquals(listOf("Skoda Kodiaq", "Kia Rio"), vm.state.value.loadingState.items.map { it.title })

        vm.onSortClick()
        // onSortClick opens the sort dialog synchronously, so its items can be read without
        // waiting.
        val sort = vm.state.value.dialog as CarCatalogDialog.SortDialog
        // applySort takes the index of the chosen label within the dialog's items, not the label
        // itself.
        vm.applySort(sort.items.indexOf("Возрастанию цены"))
        waitFor { vm.state.value.sort == "Возрастанию цены" && !vm.state.value.loadingState.loading }
        // Sorting by ascending price swaps the two cars, putting Kia Rio first.
        assertEquals(listOf("Kia Rio", "Skoda Kodiaq"), vm.state.value.loadingState.items.map { it.title })
    }

    @Test
    fun aBrandAndModelChoiceNarrowsTheListAndClearingItWidensIt() {
        val vm = CarCatalogViewModel(route("type" to CatalogFilterType.NEW, "brands" to "volvo", "models" to null))
        waitFor { vm.state.value.loadingState.items.isNotEmpty() && !vm.state.value.loadingState.loading }
        assertEquals(setOf("Volvo XC60", "Volvo S90"), vm.state.value.loadingState.items.map { it.title }.toSet())
        // The brand id "volvo" comes back as the display name Volvo, with the listed models joined
        // as "XC60, S90".
        assertEquals(CatalogSelectionModel("Volvo", "XC60, S90"), vm.state.value.selection)

        // The selection string lists each brand with its models in braces, separated by
        // semicolons; here it yields exactly Kia EV6 and Skoda Octavia.
        vm.select("(kia{ev6};skoda{octavia})")
        waitFor { vm.state.value.loadingState.items.map { it.title }.toSet() == setOf("Kia EV6", "Skoda Octavia") }
        vm.onClearSelectionClick()
        // Clearing drops the selection and widens the NEW list back to four cars.
        waitFor { vm.state.value.selection == null && vm.state.value.loadingState.items.size == 4 }
    }

    @Test
    fun theMotorcycleListFiltersByCategory() {
        val vm = MotoCatalogViewModel(route("type" to CatalogFilterType.ALL, "brands" to null, "models" to null, "category" to null))
        waitFor { vm.uiStateFlow.value.loadingState.items.size == 4 }
        assertEquals(listOf("Мотоциклы", "Скутеры"), vm.uiStateFlow.value.categories.map { it.title })
        // Category index 2 narrows the four motorcycles to Yamaha NMAX alone.
        vm.onCategoryClick(2)
        waitFor { vm.uiStateFlow.value.loadingState.items.map { it.title } == listOf("Yamaha NMAX") }
    }

    @Test
    fun aCardAddedToTheFavouritesIsListedThereAndTakenOff() {
        // The card loads car-104 from the server, which is the Skoda Kodiaq.
        val card = CarCatalogItemViewModel(route("id" to "car-104", "fromFavorite" to false))
        waitFor { card.uiState.value.data != null }
        assertEquals("Skoda Kodiaq", card.uiState.value.data!!.title)
        card.onFavoriteItemClick()
        waitFor { card.uiState.value.data!!.favorite }

        // A separate favourites view model sees the card's change because both go through the
        // server; the section is passed as its ordinal.
        val favorites = CatalogFavoriteViewModel(route("type" to CatalogSection.AUTO.ordinal))
        waitFor { favorites.uiState.value.loading.items.isNotEmpty() }
        favorites.onItemFavoriteClick(0)
        // Removing the only favourite leaves the list empty, which the view model shows as
        // emptyData.
        waitFor { favorites.uiState.value.emptyData != null }
    }

    @Test
    fun aNewMotorcycleCardAsksBeforeSendingTheOffer() {
        // Created only when no instance exists yet, since the offer flow reads
        // DataRepository.instance.
        if (app.repository.DataRepository.instance == null) {
            app.repository.DataRepository.instance = app.repository.DataRepository(org.robolectric.RuntimeEnvironment.getApplication())
        }
        val card = app.offers.MotoCatalogItemViewModel(route("id" to "moto-202", "fromFavorite" to false))
        waitFor { card.uiState.value.data != null }
        assertEquals("Honda Africa Twin", card.uiState.value.data!!.title)
        card.onOfferButtonClick()
        // The offer button first opens the CreateOffer confirmation; createOffer(true) then sends
        // the offer, and the dialog becomes SuccessOrder.
        waitFor { card.uiState.value.dialog is app.offers.MotoCatalogItemUIState.Dialog.CreateOffer }
        card.createOffer(true)
        waitFor { card.uiState.value.dialog == app.offers.MotoCatalogItemUIState.Dialog.SuccessOrder }
        // The last request recorded by the catalog area splits into its shop, a part the test
        // ignores, and its JSON body; a motorcycle offer goes to bikeshop with the card's uid.
        val (shop, _, body) = standIn.server.areas.filterIsInstance<stubs.server.CatalogArea>().single().requests.last()
        assertEquals("bikeshop" to "moto-202", shop to body.get("uid").asString)
    }

    @Test
    fun anUnknownCarShowsTheErrorAndClosingItGoesBack() {
        val card = CarCatalogItemViewModel(route("id" to "car-999", "fromFavorite" to false))
        // car-999 is not in the stock, so loading ends in the Error dialog; dismissing it sets
        // NavigateBack at once, so no wait is needed.
        waitFor { card.uiState.value.dialog == CarCatalogItemUIState.Dialog.Error }
        card.dismissDialog()
        assertEquals(CarCatalogItemUIState.Event.NavigateBack, card.uiState.value.event)
    }

    @Test
    fun theLoanSheetChecksTheFirstPaymentAndSendsTheRequest() {
        val vm = CreditBottomSheetViewModel(route("id" to "car-101"), GetCreditDataUseCaseImpl(), ActionHandler(), AnalyticsEvent.Builder())
        waitFor { vm.uiStateFlow.value.showData }
        // A first payment of 100 is below the minimum, so the error names 549 000 ₽.
        vm.onPriceChanged("100")
        assertEquals("не меньше 549 000 ₽", vm.uiStateFlow.value.firstPriceError)
        vm.onPriceFocusLeft()
        // Leaving the field replaces the too-small value with the minimum, 549000.
        assertEquals("549000", vm.uiStateFlow.value.firstPrice)
        vm.onNextClick()
        waitFor { vm.uiStateFlow.value.event == CreditBottomSheetUIState.Event.NavigateNext }
        val (shop, _, body) = standIn.server.areas.filterIsInstance<stubs.server.CatalogArea>().single().requests.last()
        // The request goes to carshop with deposit.price equal to that clamped 549000.
        assertEquals("carshop" to "549000", shop to body.getAsJsonObject("deposit").get("price").asString)
    }

    @Test
    fun theFilterSheetNarrowsTheListByAColourAndClearingItRestoresIt() {
        val list = CarCatalogViewModel(route("type" to CatalogFilterType.ALL, "brands" to null, "models" to null))
        waitFor { list.state.value.loadingState.items.size == 5 }
        // Built on the same CatalogFilterRepository instance the list created, so applying a
        // filter here changes the list's filter.
        val settings = app.catalog.settings.CatalogSettingsViewModel(CatalogFilterRepository.instance!!)
        waitFor { settings.uiState.value.items.isNotEmpty() }
        val colors = settings.uiState.value.items.filterIsInstance<app.catalog.settings.CatalogSettingsUiState.UiItem.Colors>().single()
        // Selects the palette entry equal to Color(0xFF808080) by its index.
        colors.onItemClick(colors.model.palette.indexOf(androidx.compose.ui.graphics.Color(0xFF808080)))
        settings.onApplyClick()
        // filter "1" counts the one applied filter; two of the five cars match it.
        waitFor { list.state.value.filter == "1" && !list.state.value.loadingState.loading }
        assertEquals(setOf("Skoda Octavia", "Kia EV6"), list.state.value.loadingState.items.map { it.title }.toSet())
        settings.onClearClick()
        // Clearing in the settings resets the list's filter to null and restores its five cars.
        waitFor { list.state.value.filter == null && list.state.value.loadingState.items.size == 5 }
    }

    @Test
    fun theBrandAndModelListsAnswerWithTheChosenModels() {
        // The route preselects brand kia with model ev6 and passes 5 as the limit argument.
        val brands = app.ui.search.BrandListViewModel(CatalogFilterRepository().also { CatalogFilterRepository.instance = it }, route("brands" to "kia", "models" to "ev6", "limit" to 5))
        waitFor { brands.uiState.value.items.size == 3 }
        // Of the three brands, only the third, kia, starts selected.
        assertEquals(listOf(false, false, true), brands.uiState.value.items.map { it.selected.value })
        // Row 0 is volvo, as the resulting "volvo,kia" shows; NavigateNext carries it before kia,
        // along with the preselected models "ev6".
        brands.onItemClick(0)
        brands.onNextClick()
        val next = brands.uiState.value.event as app.ui.search.BrandListUiState.Event.NavigateNext
        assertEquals("volvo,kia" to "ev6", next.brands to next.models)

        val models = app.catalog.list.CatalogModelListViewModel(CatalogFilterRepository.instance!!, route("brands" to next.brands, "models" to next.models))
        // There is one group per chosen brand, two in all, and nextEnabled must be on before the
        // test goes on.
        waitFor { models.state.value.items.size == 2 && models.state.value.nextEnabled }
        // Item 1 of group 0 is volvo's s90; the event then encodes each brand with its model,
        // "(volvo{s90};kia{ev6})".
        models.onItemClick(0, 1)
        models.onNextClick()
        waitFor { models.state.value.event != null }
        assertEquals(
            app.catalog.list.CatalogModelListUiState.Event.NavigateToCatalog("(volvo{s90};kia{ev6})"),
            models.state.value.event,
        )
    }
}
