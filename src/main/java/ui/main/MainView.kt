package ui.main

import android.os.Bundle
import app.domain.CatalogSection
import ru.zennetix.domain.CatalogFilterType
import app.model.CarModel
import app.model.ZnWork
import app.model.RideCarModel
import app.model.InsuranceHistory
import app.model.CreditInfo
import app.model.PayOrder
import app.model.Insurance
import app.model.ParkingDoc
import app.model.OtherCar
import app.model.ZoneOutModel
import model.LocalNews as NewsItem
import app.model.Car

/**
 * Callbacks of the main screen. The MainView*Ref classes wrap single members of this interface as
 * plain function values.
 */
interface MainView {
    fun onSearchClick()
    fun onFilterClick()
    fun onCartClick()
    fun onCloseClick()
    fun onRetry()
    fun onLoginClick()
    fun onOpenUrl(url: String)
    fun onItemSelected(id: Long)
    fun onWorkClick(work: ZnWork)
    fun onHelpClick()
    fun onRideCarClick(ride: RideCarModel)
    fun onProfileClick()
    fun onSettingsClick()
    fun onQueryChanged(query: String)
    fun onTitleChanged(title: String)
    fun onNotificationsClick()
    fun onLogout()
    fun onSelectBrand(brand: String)
    fun onClearFilter()
    fun onToggleVisible(visible: Boolean)
    fun onRefreshData()
    fun onMenuOpen()
    fun onAlertAction()
    fun onInsuranceHistory(history: InsuranceHistory)
    fun onPhoneCall(phone: String)
    fun onShareClick()
    fun onEmailClick(email: String)
    fun onPairSelected(first: String, second: String)
    fun onDocOpen(doc: String)
    fun onDocClose()
    fun onBannerClick()
    fun onAddressChange(address: String)
    fun onStartScan()
    fun onTimeSelected(time: Long)
    fun onCheckChanged(checked: Boolean)
    fun onEditClick()
    fun onCodeInput(code: String)
    fun onToggleOption(option: String, enabled: Boolean)
    fun onRideStart()
    fun onNewsOpen(news: NewsItem)
    fun onPayClick()
    fun onPayDone()
    fun onReloadClick()
    /**
     * The permissions come first and the request code second, the same order
     * MainViewPermissionsRequestRef passes them in.
     */
    fun onPermissionsResult(permissions: Array<String>, requestCode: Int)
    /** The same two members under the names the R8 references give ("showGallery([Ljava/lang/String;I)V", "showAlert"). */
    fun showGallery(permissions: Array<String>, requestCode: Int) = onPermissionsResult(permissions, requestCode)
    fun showAlert() = onAlertAction()
    fun onAddVehicle()
    fun onVehicleSaved()
    fun onDeleteVehicle()
    fun onDeleteDone()
    fun onCreditOpen(info: CreditInfo)
    fun onDateSelected(date: Long)
    fun onCarSelect()
    fun onParkingClick()
    fun onCarUpdated(id: String, car: Car)
    fun onCancel()
    fun onCancelClick()
    fun onStatusChanged(id: String, flag: Boolean)
    fun onDismiss()
    fun onDismissAll()
    fun onEmailChanged(email: String)
    fun onPayOrderOpen()
    fun onPayOrderResult(order: PayOrder)
    fun onFilterChanged(filter: String)
    fun onFilterReset()
    fun onRideCarResult(ride: RideCarModel)
    fun onGoBack()
    /**
     * The element type is unchecked, so implementations must check or cast each item themselves.
     */
    fun onListUpdated(requestCode: Int, items: ArrayList<*>)
    fun onWorkUpdated(work: ZnWork)
    fun onHide()
    fun onHeaderChanged(header: String)
    fun onItemAction(action: String)
    fun onInfoClick()
    fun onSwipe()
    fun onJoin()
    /**
     * Both arguments default to null, so callers may pass a key alone, a value alone, or neither.
     * Overrides inherit these defaults and cannot redeclare them.
     */
    fun onNamedAction(key: String? = null, value: Long? = null)
    fun onTagSelected(tag: String)
    fun onInsuranceCarSelected(insurance: Insurance, car: Car)
    /** The insurance request's confirmation (ApproveFragment): the period list's arguments, with the type as "item" and the chosen period. */
    fun selectDuration(bundle: Bundle, time: String)
    fun onOpenMap()
    fun onPhoneEntered(phone: String)
    fun onAddressEntered(address: String)
    fun onMore()
    fun onSectionSelected(section: CatalogSection)
    fun onRideCarCheck(ride: RideCarModel)
    fun onPayOrderClick(order: PayOrder)
    fun onOpenSettings()
    fun onParkingDocClick(doc: ParkingDoc)
    fun openParkingDocs()
    fun openParkingMenu()
    fun openParkingDayInfo()
    fun openParkingNightInfo()
    fun openSecurityService()
    /** The garage's archive (app.manager.review.ShowArchiveCarsAction, the R8 references "showArchiveCars()V"), as ScreenRouter.showArchiveCars opens it. */
    fun showArchiveCars()
    /** The staff menu's «Электронные документы», «Новости локального сайта», a local news item and an e-document. */
    fun openElectronicDocuments()
    fun openLocalNews()
    /** The staff menu's «Внутренние проезды» (app/insurance/NavGraphHandler case 3): its sections (app.news2.AccessMenuFragment). */
    fun openInternalPasses()
    fun openLocalNewsItem(news: NewsItem)
    fun openDocument(id: String)
    /** A link's offer (app.repository.DeepLinkRouter: sale|news|blog/<id>/action/offer): the article's offer, by its id. */
    fun openOffer(id: Long)
    /** DeepLinkRouter's documents/pay (ui/main/PayOrderNavigation kind 0): the client's documents to pay. */
    fun openPayDocuments()
    /** A document of that list (ui/listeners/DocumentSelectListener): its payment (inventory/sheet/ScreenActionHandler case 5). */
    fun openPayOrder(order: PayOrder)
    /**
     * Bounds arrive as raw strings with a separate unit. Any parsing or range checks are left to
     * the implementation.
     */
    fun onFilterApplied(type: CatalogFilterType, minValue: String, maxValue: String, unit: String)
    fun onTitleSet(title: String)
    fun onOtherCarClick(car: OtherCar)
    fun onInsuranceClick(insurance: Insurance)
    fun onRouteSelected(route: String)
    fun onRouteToggled(route: String, enabled: Boolean)
    fun onSearchText(text: String)
    fun onSearchClear()
    fun onDurationSelected(duration: Long)
    fun onTabSelected()
    fun onScrollTop()
    fun onValueChanged(value: String)
    fun onZoneOut(zone: ZoneOutModel)
    /**
     * The section string travels beside the bundle rather than inside it.
     */
    fun onResult(bundle: Bundle, section: String)
    fun onPageSelected(page: Int)
    fun onTextChanged(text: String)
    /** The vehicle card's service history, by the vehicle's VIN (VehicleItemFragment's onTextSubmit). */
    fun onTextSubmitted(text: String)
    /**
     * This takes the same filter type as onFilterApplied, but with a unit and a kind instead of
     * bounds.
     */
    fun onTypeSelected(type: CatalogFilterType, unit: String, kind: String)
    fun onDocClick(doc: String)
    fun onCarSelected(car: Car)
    fun onClose()
    fun onPayOrderSelected(order: PayOrder)
    // region app.repository.DeepLinkRouter's openers: an in-app link's part, with the arguments as the router hands them.
    fun openTravelRequests()
    fun openTravelRequest(id: String, edit: Boolean)
    fun openStockCars()
    fun openStockCar(id: String, edit: Boolean)
    /** The push's survey: the link itself, its last path segment the survey's id. */
    fun openNps(link: String)
    fun openSales(type: String?)
    fun openSale(id: Long)
    fun openNewsList()
    fun openNews(id: Long)
    fun openBlog()
    fun openBlogPost(id: Long)
    fun openZhokCalc(id: String?)
    fun openSurvey()
    fun openCarWash()
    fun openPartsPartner()
    fun openParts()
    fun openManagers()
    fun openManagerCard(id: String)
    fun openMotoService()
    fun openFavorites(section: CatalogSection)
    fun openMotoStore(type: CatalogFilterType, brand: String?, model: String?, category: String?)
    fun openCarStore(type: CatalogFilterType, brand: String?, model: String?)
    fun openPayment(id: String)
    fun openTestDrive(brand: String?, model: String?)
    fun openServiceRequest()
    fun openCallRequest()
    fun openContacts()
    fun openPersonalAccount()
    fun openTravelHistory()
    fun openTravel()
    fun openBonuses()
    fun openInsurance(car: Car?)
    fun openCredit()
    fun openParking()
    fun openCallback()
    fun openNextDocuments()
    fun openWorkDocuments()
    fun openBonusPurchase()
    fun openInsuranceHistory()
    fun openProfileSettings(editing: Boolean)
    fun openDocumentHistory()
    fun openTravelByVin()
    fun openNewCarsAccept()
    fun openOtherCars()
    fun openTravelPermission()
    fun openNewCars()
    fun openTech()
    fun openWorkOrder(id: String)
    /** documents/order/pay/<number>: the payment of that work order. */
    fun openPayOrder(number: String)
    fun openInsurancePolicy(id: String)
    fun openNewCar(id: String)
    fun openInnerTravelCar(id: String)
    fun openInnerTravelEntry(id: String)
    fun openEmployeeDocument(id: String)
    fun openEmployee(id: Int)
    // endregion
}
