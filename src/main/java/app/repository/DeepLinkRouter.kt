/*
 * Routes an incoming deep link to one screen-opening call on MainView. The link text is parsed as
 * a Uri, and links with an unknown host are dropped, as are employee links for a user whose
 * isDeptOne is false. The travel request and stock car paths are matched first. After that, the
 * host selects a branch, and most branches read path segments or query parameters to pick between
 * a list screen and a single item. Hosts with no direct branch fall back to matching the text
 * after the scheme prefix against exact paths, then against path prefixes.
 */
package app.repository

import android.net.Uri
import app.domain.CatalogSection
import app.domain.DeepLink
import app.logging.Logger2
import ru.zennetix.domain.CatalogFilterType
import ui.main.MainView

object DeepLinkRouter {

    /**
     * Only these hosts are routed. A link with any other host, or with no host at all (a null host
     * is never in the list), makes route return without calling control. Hosts such as documents,
     * insurance and employee have no branch of their own and are handled by the string matching at
     * the end of route.
     */
    val knownHosts = listOf(
        "home", "payment", "manager", "news", "sale", "travel",
        "bonuses", "lk", "servicenew", "testdrivenew", "creditnew",
        "parking", "documents", "insurance", "insurancenew", "callback",
        "callrequest", "contacts", "employee", "carstore", "motostore",
        "nps", "blog", "carwash", "parts", "servicemoto"
    )

    /**
     * Makes at most one open call on control per link. Invalid or unmatched links are ignored, and
     * a bad catalog code is only logged.
     */
    fun route(control: MainView, link: DeepLink.Primary) {
        link.text.also { text ->
            val uri = Uri.parse(text)
            val host = uri.host

            if (host !in knownHosts) return

            // This blocks only when a current user exists and its isDeptOne is false. With no
            // current user the comparison is false, so routing continues.
            if (host == "employee" && SessionHolder.currentUser?.isDeptOne == false) return

            val urlStr = link.text

            // These two employee paths are matched on the raw text before the host switch, so they
            // take priority over the employee branches further down.
            if (urlStr.contains("employee/innertravel/requests")) {
                // For example, the text for employee/innertravel/requests/42/ reduces to "42" and
                // opens that request. A bare requests link gives null and opens the list instead.
                val id = urlStr.extractPath("employee/innertravel/requests")
                if (id == null) control.openTravelRequests() else control.openTravelRequest(id, false)
            } else if (urlStr.contains("employee/innertravel/stockcars")) {
                val id = urlStr.extractPath("employee/innertravel/stockcars")
                if (id == null) control.openStockCars() else control.openStockCar(id, false)
            } else
                when (host) {
                    "nps" -> control.openNps(urlStr)

                    "sale" -> uri.pathSegments.also { segments ->
                        val segment = segments.firstOrNull()
                        // A first segment that is not a number still goes to openSales, possibly
                        // as null. For example, /12/action/offer opens offer 12 and /12 opens sale
                        // 12.
                        val id = segment?.toLongOrNull()
                        if (id == null) control.openSales(segment) else {
                            if (isOfferAction(segments)) control.openOffer(id) else control.openSale(id)
                        }
                    }

                    "news" -> uri.pathSegments.also { segments ->
                        val id = segments.firstOrNull()?.toLongOrNull()
                        if (id == null) control.openNewsList() else {
                            if (isOfferAction(segments)) control.openOffer(id) else control.openNews(id)
                        }
                    }

                    "blog" -> uri.pathSegments.also { segments ->
                        val id = segments.firstOrNull()?.toLongOrNull()
                        if (id == null) control.openBlog() else {
                            if (isOfferAction(segments)) control.openOffer(id) else control.openBlogPost(id)
                        }
                    }

                    else -> {
                        // The third path segment is passed on, for example "7" from
                        // /agree/zhokcalc/7. It is null when the path has only two segments.
                        if (host == "employee" && uri.path?.startsWith("/agree/zhokcalc") == true) {
                            control.openZhokCalc(uri.pathSegments.getOrNull(2))
                        } else if (host == "employee" && uri.pathSegments.firstOrNull() == "surv") {
                            control.openSurvey()
                        } else when (uri.host) {
                            "carwash" -> control.openCarWash()
                            "parts" -> if (uri.pathSegments.firstOrNull() == "partner") control.openPartsPartner() else control.openParts()
                            "manager" -> if (uri.pathSegments.firstOrNull() == "vcard") {
                                val id = uri.pathSegments.getOrNull(1)
                                if (id == null) control.openManagers() else control.openManagerCard(id)
                            } else control.openManagers()

                            "servicemoto" -> control.openMotoService()
                            "motostore" -> uri.pathSegments.firstOrNull().also { code ->
                                if (code == "favorites") control.openFavorites(CatalogSection.MOTO) else {
                                    // A missing category code opens the NEW catalog with no brand,
                                    // model or category filters.
                                    if (code == null) control.openMotoStore(CatalogFilterType.NEW, null, null, null) else {
                                        try {
                                            // valueOf throws for an unknown code, and check throws
                                            // for any type other than NEW. Either way the
                                            // exception is logged and route returns without
                                            // opening anything.
                                            val type = CatalogFilterType.valueOf(code.uppercase())
                                            check(type == CatalogFilterType.NEW)
                                            val category = uri.getQueryParameter("category")
                                            control.openMotoStore(
                                                type, uri.getQueryParameter("brand"),
                                                uri.getQueryParameter("model"), category
                                            )
                                        } catch (ex: Exception) {
                                            Logger2.e(ex); return
                                        }
                                    }
                                }
                            }

                            "carstore" -> uri.pathSegments.also { segments ->
                                val code = segments.firstOrNull()
                                if (code == "favorites") control.openFavorites(CatalogSection.AUTO) else {
                                    if (code == null) control.openCarStore(CatalogFilterType.NEW, null, null) else {
                                        try {
                                            // Unlike motostore, any CatalogFilterType is accepted
                                            // here. Brand and model come from the second and third
                                            // path segments rather than from query parameters.
                                            control.openCarStore(
                                                CatalogFilterType.valueOf(code.uppercase()),
                                                segments.getOrNull(1),
                                                segments.getOrNull(2)
                                            )
                                        } catch (ex: Exception) {
                                            Logger2.e(ex); return
                                        }
                                    }
                                }
                            }

                            "payment" -> uri.pathSegments.firstOrNull()?.also { control.openPayment(it) }
                            "testdrivenew" -> control.openTestDrive(
                                uri.pathSegments.getOrNull(0)?.replace("-", " "),
                                uri.pathSegments.getOrNull(1)?.replace("-", " ")
                            )

                            "servicenew" -> control.openServiceRequest()
                            "callrequest" -> control.openCallRequest()
                            "contacts" -> control.openContacts()
                            // lk/<path> and bonuses/<path> go on to the exact paths below (lk/tech,
                            // lk/profile, bonuses/buy).
                            "lk".takeIf { uri.pathSegments.isEmpty() } -> control.openPersonalAccount()
                            "travel" -> if (uri.path?.trim('/') == "history")
                                // The path is trimmed of slashes, so both /history and /history/
                                // open the history screen. Any other path opens the main travel
                                // screen.
                                control.openTravelHistory() else control.openTravel()

                            "bonuses".takeIf { uri.pathSegments.isEmpty() } -> control.openBonuses()
                            "insurancenew" -> control.openInsurance(null)
                            "home" -> {}
                            "creditnew" -> control.openCredit()
                            "parking" -> control.openParking()
                            "callback" -> control.openCallback()
                            else -> {
                                // Takes everything after the scheme prefix, matched
                                // case-insensitively, so substr holds the host, the path and any
                                // query. For example, a documents link with path /next gives
                                // "documents/next".
                                val originUrl = uri.toString()
                                val fullPrefix = "autopoleapp://"
                                val substr = originUrl.substring(
                                    originUrl.indexOf(
                                        fullPrefix, ignoreCase = true
                                    ) + fullPrefix.length
                                )
                                // Exact matches are tried first. A trailing slash or query string
                                // defeats them and sends the link to the prefix checks below.
                                when (substr) {
                                    "documents/next" -> control.openNextDocuments()
                                    "documents/work" -> control.openWorkDocuments()
                                    "bonuses/buy" -> control.openBonusPurchase()
                                    "insurance/history" -> control.openInsuranceHistory()
                                    "lk/profile" -> control.openProfileSettings(false)
                                    "documents/pay" -> control.openPayDocuments()
                                    "documents/history" -> control.openDocumentHistory()
                                    "employee/innertravel/travelbyvin" -> control.openTravelByVin()
                                    "employee/innertravel/newcarsaccept" -> control.openNewCarsAccept()
                                    "employee/innertravel/othercars" -> control.openOtherCars()
                                    "employee/innertravel/permission" -> control.openTravelPermission()
                                    "employee/innertravel/newcars" -> control.openNewCars()
                                    "lk/tech" -> control.openTech()
                                    else -> if (substr.contains("documents/order/work/")) {
                                        // Each fixed offset equals the length of the prefix it is
                                        // paired with; here "documents/order/work/" is 21
                                        // characters, so documents/order/work/55 yields "55". The
                                        // order checks must come before the general "documents/"
                                        // check, which would otherwise catch them and pass
                                        // "order/..." as the id.
                                        control.openWorkOrder(substr.substring(21))
                                    } else if (substr.contains("documents/order/pay/")) {
                                        control.openPayOrder(substr.substring(20))
                                    } else if (substr.contains("documents/order/history/")) {
                                        control.openDocument(substr.substring(24))
                                    } else if (substr.startsWith("documents/")) {
                                        control.openDocument(substr.substring(10))
                                    } else if (substr.contains("insurance/")) {
                                        control.openInsurancePolicy(substr.substring(10))
                                    } else if (substr.contains("employee/innertravel/newcars/")) {
                                        control.openNewCar(substr.substring(29))
                                    } else if (substr.contains("employee/innertravel/newcarsaccept/")) {
                                        control.openInnerTravelCar(substr.substring(35))
                                    } else if (substr.contains("employee/innertravel/travelbyvin/")) {
                                        control.openInnerTravelEntry(substr.substring(33))
                                    } else if (substr.contains("employee/documents/")) {
                                        control.openEmployeeDocument(substr.substring(19))
                                    } else if (substr.contains("employee/people/")) {
                                        // A non-numeric id is passed as -1.
                                        control.openEmployee(substr.substring(16).toIntOrNull() ?: -1)
                                    }
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * True for segments shaped like [id, "action", "offer"]. Elements past the third are not
     * examined.
     */
    fun isOfferAction(segments: List<*>) = segments.getOrNull(1) == "action" && segments.getOrNull(2) == "offer"

    /**
     * Strips the scheme plus the prefix, ignoring case, and then any slashes. A result that is
     * empty or blank becomes null, which callers read as "open the list".
     */
    fun String.extractPath(prefix: String) =
        replace("autopoleapp://$prefix", "", true).trim('/').takeIf { it.isNotBlank() }
}
