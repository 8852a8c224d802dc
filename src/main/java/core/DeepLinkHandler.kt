package core

import android.app.Activity
import android.net.Uri
import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.domain.CatalogSection
import app.domain.TextResult
import app.repository.ApiRequests
import ru.zennetix.R
import ru.zennetix.domain.CatalogFilterType
import ui.main.MainHostFragment
import ui.main.MainView
import ui.main.MotoCatalogNavigation
import ui.main.inTab
import ui.main.openCarStore
import ui.main.openInTab

/**
 * Opens an in-app link (autopoleapp://...) once the main screen is up, in its current tab. The link table is
 * app.repository.DeepLinkRouter, which calls about fifty openers on ui.main.MainView (openCarStore, openMotoStore,
 * openFavorites, openTravelHistory ...) that MainView.kt does not declare and whose targets are mostly outside the build;
 * until it joins, this routes the links whose parts are in the build the same way, with DeepLinkRouter's rules, and
 * logs the others.
 */
object DeepLinkHandler {
    fun handle(activity: Activity, link: TextResult.Primary) {
        val host = (activity as? FragmentActivity)?.supportFragmentManager?.findFragmentById(R.id.fragmentContainer) as? MainHostFragment
        val uri = Uri.parse(link.text)
        val segments = uri.pathSegments
        val code = segments.firstOrNull()
        // DeepLinkRouter.isOfferAction: sale|news|blog/<id>/action/offer opens the offer of article <id>.
        val offerId = code?.toLongOrNull()?.takeIf { segments.getOrNull(1) == "action" && segments.getOrNull(2) == "offer" }
        when {
            host == null -> Log.i("DeepLinkHandler", "no main screen for ${link.text}")
            uri.host in listOf("sale", "news", "blog") && offerId != null -> (activity as MainView).openOffer(offerId)
            uri.host == "carstore" && code == "favorites" -> openFavorites(host, CatalogSection.AUTO)
            uri.host == "carstore" -> host.openCarStore(code?.let { CatalogFilterType.valueOf(it.uppercase()) } ?: CatalogFilterType.NEW, segments.getOrNull(1), segments.getOrNull(2))
            uri.host == "motostore" && code == "favorites" -> openFavorites(host, CatalogSection.MOTO)
            uri.host == "motostore" -> {
                // Only NEW is sold: another code throws, and the link is dropped (AppActivity logs it).
                val type = code?.let { CatalogFilterType.valueOf(it.uppercase()) } ?: CatalogFilterType.NEW
                check(type == CatalogFilterType.NEW)
                host.inTab { MotoCatalogNavigation(host, type, uri.getQueryParameter("brand"), uri.getQueryParameter("model"), uri.getQueryParameter("category")).invoke(it) }
            }
            // MainView.openTestDrive (ui/main/TestDriveLambda): testdrivenew/<brand>/<model>, dashes for spaces.
            uri.host == "testdrivenew" -> host.openInTab(testdrive.TestDriveFragment().apply {
                arguments = bundleOf("testdrive_brand" to segments.getOrNull(0)?.replace("-", " "), "testdrive_model" to segments.getOrNull(1)?.replace("-", " "))
            }, "TestDriveFragment")
            uri.host == "servicenew" -> host.openInTab(ui.service.ServiceFragment().apply { arguments = bundleOf("vin" to null, "manager" to null) }, "ServiceFragment")
            uri.host == "parking" -> host.openInTab(app.parking.ParkingFragment(), "ParkingParent")
            // DeepLinkRouter's bonuses (MainView.openBonuses, declared nowhere): the bonus history, as the home card's bonus tap opens it.
            uri.host == "bonuses" -> host.inTab { ui.main.BonusParkingNavigation(host, 0).invoke(it) }
            // MainView.openWorkDocuments (documents/work): the documents in work, as ui/main/WorkOrderNavigation kind 0 opens them;
            // MainView.openWorkOrder (documents/order/work/<number>): one of them.
            uri.host == "documents" && uri.path?.trim('/') == "work" -> host.inTab { ui.main.WorkOrderNavigation(host, 0).invoke(it) }
            uri.host == "documents" && uri.path.orEmpty().startsWith("/order/work/") -> (activity as navigation.AppNavigator).openWorkOrder(uri.path!!.substringAfter("/order/work/"))
            // MainView.openPayDocuments: the client's documents to pay (DeepLinkRouter's exact documents/pay).
            uri.host == "documents" && uri.path == "/pay" -> (activity as MainView).openPayDocuments()
            // MainView.openTech: the cabinet's «Моя техника», the garage (as ui/main/OpenTransferLambda opens it).
            uri.host == "lk" && uri.path?.trim('/') == "tech" -> host.openInTab(app.vehicle.list.VehicleListFragment.newInstance(), "AddVehicleFragment")
            uri.host == "travel" && uri.path?.trim('/') == "history" -> host.openInTab(app.history.ComposeFragment(), "DrivewayHistoryFragment")
            uri.host == "travel" -> host.openInTab(app.blockpost.BlockPostFragment(), "BlockPostListFragment")
            // DeepLinkRouter: employee links only for an employee; employee/surv is MainView.openSurvey, the workday
            // (app/functions/MultiCaseFunction case 5 opens app.dashboard.ComposeFragment in the current tab).
            uri.host == "employee" && ApiRequests.currentUser?.isDeptOne == false -> Log.i("DeepLinkHandler", "not an employee: ${link.text}")
            uri.host == "employee" && code == "surv" -> host.openInTab(app.dashboard.ComposeFragment(), "ComposeFragment")
            // MainView.openNps (app/functions/MultiCaseFunction case 4): the push's survey, its id the link's last segment.
            uri.host == "nps" -> (activity as FragmentActivity).supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, app.survey.SurveyFragment().apply { arguments = bundleOf("survey_id" to uri.lastPathSegment) })
                .addToBackStack(null).commit()
            else -> Log.i("DeepLinkHandler", "not routed yet: ${link.text}")
        }
    }

    /** MainView.openFavorites: the catalog's favourites of one section (app/action/ActionLambda case 4). */
    private fun openFavorites(host: MainHostFragment, section: CatalogSection) =
        host.openInTab(catalog.favorite.SsoFragment().apply { arguments = bundleOf("ru.zennetix.catalog.favorite.type" to section.name) }, "CatalogFavoriteFragment")
}
