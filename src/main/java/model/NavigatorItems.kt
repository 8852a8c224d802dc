package model

import android.os.Parcel
import android.os.Parcelable

/**
 * Items that AppNavigator hands to screens the first commit does not hold (see README: navigator targets). Nothing
 * builds them yet; they carry no data and open a placeholder screen.
 */
abstract class NavigatorItem : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}
}

class CatalogEntry : NavigatorItem()

class Offer : NavigatorItem()

class OrderStatus : NavigatorItem()

class OtherRideCar : NavigatorItem()

class Photo : NavigatorItem()

class Product : NavigatorItem()

class RentCar : NavigatorItem()

class ServiceOrder : NavigatorItem()

class ZoneOutControlItem : NavigatorItem()

class ZoneOutRequest : NavigatorItem()
