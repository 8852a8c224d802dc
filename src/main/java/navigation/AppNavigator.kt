/*
 * Declares the calls screens use to open other screens and sections. Each method names one
 * destination and takes only what that screen needs, such as an id, a model item, a nullable
 * status or filter, an isTab flag or a Bundle. Several parameter types come through import
 * aliases, so the type named in a signature is not always the class of that name.
 */
package navigation

import android.os.Bundle
import app.model.CreditInfo
import app.news.NewsItem
import common.CatalogSelection
import model.CatalogEntry
import model.Offer
import model.OrderStatus
import model.OtherRideCar
import app.model.PhotoFileModel as Photo
import model.Product
import app.model.RideCarModel as RentCar
import model.ServiceOrder
import app.model.ZoneOutModel as ZoneOutControlItem
import app.model.ZoneOutModel as ZoneOutRequest
import ru.zennetix.domain.CatalogFilterType

/**
 * The screens the launcher activity opens for the others (AppActivity implements it). Each one opens in the current
 * content host: the nested tab host when one is on top, else the activity's own container.
 */
interface AppNavigator {
    fun openOrderHistory()
    fun openServicesHistory()
    fun openServiceRequests()
    fun openCashback()
    fun openReferral()
    fun openMessages(isChat: Boolean)
    fun openCard()
    fun openRequestData(data: String)
    fun openRequests()
    /**
     * ZoneOutRequest resolves to app.model.ZoneOutModel through the import alias, not to
     * model.ZoneOutRequest.
     */
    fun openRequest(item: ZoneOutRequest)
    fun openShop()
    fun openPurchaseHistory()
    fun openShopOrders()
    fun openCart(isChat: Boolean)
    fun openChats()
    fun openInsurance()
    fun openGeo(id: String?, title: String?)
    fun openNews(news: NewsItem)
    fun openRideVinRentCarById(id: String?)
    fun openConfirmRentCarById(id: String?)
    /**
     * OtherRideCar is model.OtherRideCar, a NavigatorItem subclass with no fields, unlike RentCar
     * in the methods that follow.
     */
    fun openOtherRideCar(car: OtherRideCar)
    /**
     * RentCar is app.model.RideCarModel by alias, so the three methods taking RentCar get the
     * app's ride car model, while the ById variants take just a nullable id.
     */
    fun openRideRentCar(item: RentCar)
    fun openRideVinRentCar(item: RentCar)
    fun openConfirmRentCar(item: RentCar)
    fun openRideRentCarById(id: String?)
    fun openTradeSection(index: Int)
    fun openCreditOffer(info: CreditInfo?)
    fun openDetailsById(id: String)
    fun openService(id: String)
    fun openRideVinRentCarList()
    fun openAdvert(advertId: Long)
    fun openServiceOrderHistory()
    fun openBalance()
    fun openBalanceDetails()
    fun openBalanceHistory()
    fun openBonusSafe()
    /**
     * Offer is the field-less model.Offer and may be null; openOfferById takes a nullable id
     * instead.
     */
    fun openOffer(offer: Offer?)
    fun openOfferById(id: String?)
    fun openRequestZoneOutList()
    fun openBonus(id: String)
    fun openBonusHistory()
    fun openCar(car: String)
    fun openStoreSection(title: String?)
    /**
     * OrderStatus is the field-less model.OrderStatus and may be null here, as it may in
     * openProduct and openOrderByStatus.
     */
    fun openStoreStatus(item: String, status: OrderStatus?)
    fun openStoreOrder(order: ServiceOrder)
    fun openStoreItem(item: ServiceOrder)
    fun openProduct(item: Product, status: OrderStatus?)
    fun openProductRecord(item: Product)
    fun openNewsItem(id: String)
    fun openMyDonations()
    fun openDonationPrograms()
    fun openPromo(promoId: Long)
    fun openOrderByStatus(status: OrderStatus?)
    fun openStoreCar(car: String)
    fun openBonusSafeHistory()
    fun openServiceArchive()
    fun openCatalogEntry(item: CatalogEntry)
    fun openCatalogSelection(selection: CatalogSelection?)
    fun openRecord(id: String)
    fun openHolidays()
    fun openTransferCarsOrder(requestId: String, isTab: Boolean)
    fun openOrder(vin: String, isTab: Boolean)
    fun openTransferCarsOrderAct(act: String, isTab: Boolean)
    fun openTransferCarsOrderCreate(vin: String)
    fun openServiceOrders()
    fun openStationOrders()
    fun openStationBooking()
    fun openAccount()
    fun openAccountSettings()
    fun openRideRentCarList()
    fun openOtherRideCarAdd()
    fun openOtherRideCarList()
    fun openConfirmRentCarList()
    fun openPurchases()
    fun openServiceInWorkSearch()
    fun openSendMessage()
    fun openMso()
    fun openWorkshop(offerId: Long)
    fun openWebPage(url: String)
    fun openBonusOperations()
    fun openTradeIn()
    fun openBonusSafeInfo()
    fun openInsuranceHistory()
    fun openWorkOrder(id: String)
    fun openSchedule(bundle: Bundle, time: String)
    fun openCatalogFilter(type: CatalogFilterType, keyword: String?, catId: String?)
    /**
     * ZoneOutControlItem is the same app.model.ZoneOutModel alias as ZoneOutRequest, so
     * openRequestZoneOutControl, openRequestZoneOut and openRequest all take one type.
     */
    fun openRequestZoneOutControl(item: ZoneOutControlItem)
    fun openOverlay()
    fun openRequestZoneOut(item: ZoneOutRequest)
    fun openServiceDoc(doc: String?)
    fun openServiceOrder(order: ServiceOrder)
    /**
     * Photo is app.model.PhotoFileModel by alias, and the list must be a concrete ArrayList.
     */
    fun openPhotos(position: Int, list: ArrayList<Photo>)
    fun openSaleCar(item: String?)
    fun openDetails(item: String?)
    /**
     * Takes the same filter type, keyword and category id as openCatalogFilter, plus a nullable
     * tag id.
     */
    fun openCatalogSearch(type: CatalogFilterType, keyword: String?, catId: String?, tagId: String?)
}
