/*
 * Holds the state of a single catalog item screen: a loading flag, the loaded model, at most one
 * dialog and at most one one-off event. Dialog and Event are sealed, so a when over either of them
 * must cover every case.
 */
package app.offers

import catalog.CatalogItemModel
import catalog.CatalogPriceDialogModel
import catalog.CreateOfferDialogModel

data class MotoCatalogItemUIState(
    val loading: Boolean = false,
    val data: CatalogItemModel? = null,
    val dialog: Dialog? = null,
    val event: Event? = null
){
    sealed interface Dialog {
        data class Price(val model: CatalogPriceDialogModel): Dialog

        data object SuccessOrder : Dialog

        data class Message(val text: String) : Dialog

        data class CreateOffer(val model: CreateOfferDialogModel) : Dialog

        data object Error : Dialog
    }

    sealed interface Event {
        data class CallPhone(val phone: String, val additional: String?): Event

        data object NavigateToFavorites : Event

        data object NavigateBack : Event

        data class NavigateToPromotion(val id: Long) : Event

        /**
         * A data class compares array properties by reference, so equals and hashCode are written
         * by hand to compare images element by element. Two events with equal image contents and
         * the same index are then equal and have the same hash.
         */
        data class NavigateToGallery(val images: Array<String>, val index: Int) : Event {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as NavigateToGallery

                if (!images.contentEquals(other.images)) return false
                if (index != other.index) return false

                return true
            }

            override fun hashCode(): Int {
                var result = images.contentHashCode()
                result = 31 * result + index
                return result
            }
        }

        data class NavigateToCredit(val id: String) : Event

        data class Share(val link: String) : Event
    }
}
