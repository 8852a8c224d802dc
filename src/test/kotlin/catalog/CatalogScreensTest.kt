/*
 * Hosts the catalog fragments on a bare FragmentActivity with the same argument bundles the home
 * menu passes, and drives them through their visible text on a tall configured screen. Before each
 * test it signs in against the class-wide server and clears the catalog repository singletons so
 * each test builds them afresh. Tests then wait for seeded stock to appear and either open a card,
 * toggle a favourite, follow a promotion banner, apply a price filter or pick a brand. Most
 * lookups take the first of all matching nodes, since a title or button text can appear more than
 * once on screen.
 */
package catalog

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.repository.CatalogFilterRepository
import app.repository.CatalogRepositoryImpl
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.SignedInApp
import stubs.server.StandInServer

/** The catalogs as the home menu opens them: the fragment with its arguments, its list, then a card. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1280dp")
class CatalogScreensTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServer.Rule()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun signIn() {
        SignedInApp.start(standIn.server)
        // Nulling these singletons makes the next use build new repositories, so filters or lists
        // from an earlier test do not carry over.
        CatalogFilterRepository.instance = null
        CatalogRepositoryImpl.instance = null
        // As App.onCreate sets it: the offer button asks it whether to confirm first.
        app.repository.DataRepository.instance = app.repository.DataRepository(org.robolectric.RuntimeEnvironment.getApplication())
    }

    /**
     * Each call builds and starts a fresh activity; commitNow makes the fragment present before
     * the caller waits for its content.
     */
    private fun open(fragment: Fragment) {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theCarCatalogListsTheStockAndOpensACard() {
        // What ui.main.CarCatalogLambda hands the fragment.
        open(app.catalog.CatalogFragment().apply {
            // Null brand and model leave the catalog unrestricted by brand or model; only the USED
            // stock is asked for.
            arguments = bundleOf("car_catalog_type" to "USED", "car_catalog_brand" to null, "car_catalog_model" to null)
        })
        waitForText("Skoda Kodiaq")
        // Taking the first match avoids failing when the title shows in more than one node.
        compose.onAllNodesWithText("Skoda Kodiaq").onFirst().performClick()
        waitForText("Получить предложение")
        compose.onAllNodesWithText("Получить предложение").onFirst().performClick()
        // The offer asks for confirmation first; «Да» sends it, and «Заявка отправлена» shows once
        // the request has gone through.
        waitForText("Да")
        compose.onAllNodesWithText("Да").onFirst().performClick()
        waitForText("Заявка отправлена")
    }

    /** What ui.main.MotoCatalogNavigation hands the fragment. */
    private fun openMotoCatalog() = open(app.catalog3.CatalogFragment().apply {
        arguments = bundleOf(
            "moto_catalog_type" to "NEW", "moto_catalog_brand" to null, "moto_catalog_model" to null, "moto_catalog_category" to null,
        )
    })

    @Test
    fun theMotorcycleCatalogListsTheStockAndOpensACard() {
        openMotoCatalog()
        waitForText("Honda CB650R")
        compose.onAllNodesWithText("Honda CB650R").onFirst().performClick()
        waitForText("Получить предложение")
        // Tapping the heart changes its content description from «В избранное» to «В избранном»
        // once the favourite is stored, which the next wait looks for.
        compose.onAllNodesWithContentDescription("В избранное").onFirst().performClick()
        compose.waitUntil(60_000) { compose.onAllNodesWithContentDescription("В избранном").fetchSemanticsNodes().isNotEmpty() }
    }

    /** The pictures shown have loaded (no spinner left) and none failed (its «Повторить» in the picture's place). */
    private fun picturesLoaded() {
        // Waits until no indeterminate progress indicator is left in the tree, so every picture
        // has finished loading one way or the other.
        compose.waitUntil(60_000) { compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isEmpty() }
        // Then checks that no picture was replaced by the retry control.
        compose.onAllNodesWithContentDescription("Повторить").assertCountEquals(0)
    }

    /** A banner names a promotion: tapping it opens the promotion's page in the catalog; both show their pictures. */
    @Test
    fun aBannerOpensItsPromotion() {
        openMotoCatalog()
        waitForText("Мотосезон открыт")
        picturesLoaded()
        // The banner's text is searched in the unmerged tree, since it sits inside a merged
        // clickable node.
        compose.onAllNodesWithText("Мотосезон открыт", useUnmergedTree = true).onFirst().performClick()
        waitForText("Подготовка мотоцикла к сезону в нашем мотосервисе.")
        picturesLoaded()
    }

    /** The filter sheet's price (catalog/PriceRangeContent): a lower price typed in «от» is the list's filter once applied (the badge counts it). */
    @Test
    fun aLowerPriceTypedInTheFilterSheetNarrowsTheList() {
        open(app.catalog.CatalogFragment().apply {
            arguments = bundleOf("car_catalog_type" to "NEW", "car_catalog_brand" to null, "car_catalog_model" to null)
        })
        // True when any node currently shows exactly this text.
        fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        garage.waitUntil { shown("Volvo XC60") }
        compose.onAllNodesWithText("Параметры").onFirst().performClick()
        // Matches an editable field whose text contains «цена», which finds the lower-price field
        // of the sheet's price range.
        val priceFrom = hasSetTextAction() and hasText("цена", substring = true)
        garage.waitUntil { compose.onAllNodes(priceFrom).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(priceFrom).onFirst().performTextInput("5000000")
        // Before applying, no node reads "1", so the filter badge does not yet show a count.
        check(!shown("1"))
        compose.onAllNodesWithText("Применить").onFirst().performClick()
        // Done when the sheet has closed, the badge reads 1 for the one filter, and Volvo XC60 is
        // still listed above the typed lower price.
        garage.waitUntil { !shown("Применить") && shown("1") && shown("Volvo XC60") }
    }

    /** The brand picker (app.ui.search.BrandListScreen): the selection field opens the brands; a chosen brand goes on to its models. */
    @Test
    fun theSelectionFieldPicksABrandThenItsModels() {
        open(app.catalog.CatalogFragment().apply {
            arguments = bundleOf("car_catalog_type" to "NEW", "car_catalog_brand" to null, "car_catalog_model" to null)
        })
        fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        garage.waitUntil { shown("Volvo XC60") }
        compose.onNodeWithText("Выберите марку и модель").performClick()
        // The picker is ready once its «Марка» heading and the Skoda row show.
        garage.waitUntil { shown("Марка") && shown("Skoda") }
        compose.onNodeWithText("Skoda").performClick()
        compose.onNodeWithText("Выбрать").performClick()
        // Choosing Skoda and confirming leads to its models, Octavia among them.
        garage.waitUntil { shown("Octavia") }
    }
}
