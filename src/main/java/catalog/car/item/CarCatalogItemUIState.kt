/*
 * Holds the immutable screen state for a catalog car item: a loading flag, the loaded model, at
 * most one dialog and at most one pending event. The favorite handler changes it by copying, for
 * example with copy(loading = false).
 */
package catalog.car.item

import catalog.CatalogItemModel
import catalog.CatalogPriceDialogModel
import catalog.CreateOfferDialogModel
import java.util.Arrays

/**
 * Every field has a default, so CarCatalogItemUIState() is the initial idle state with no data,
 * dialog or event.
 */
data class CarCatalogItemUIState(
    val loading: Boolean = false,
    val data: CatalogItemModel? = null,
    val dialog: Dialog? = null,
    val event: Event? = null,
) {
    sealed interface Event {
        data class NavigateToCredit(val id: String) : Event
        data class NavigateToPromotion(val id: Long) : Event
        data object NavigateToFavorites : Event
        data object NavigateBack : Event
        data class  Share(val link: String) : Event
        /**
         * Because equality compares array content, two events with the same image strings and
         * index are equal, and a MutableStateFlow update to an identical state is dropped.
         */
        data class NavigateToGallery(val images:Array<String>,val index: Int) : Event {
            // Images are compared by content, not by array reference
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false
                other as NavigateToGallery
                if (!Arrays.equals(images, other.images)) return false
                return index == other.index
            }

            override fun hashCode(): Int = Arrays.hashCode(images) * 31 + index
        }
        data class CallPhone(val phone: String,val additional: String?) : Event
    }

    /**
     * The state holds a single nullable Dialog, so opening one dialog replaces any other.
     */
    sealed interface Dialog {
        data class Price(val model: CatalogPriceDialogModel) : Dialog
        data class CreateOffer(val model: CreateOfferDialogModel) : Dialog
        data object Error : Dialog
        data object SuccessOrder : Dialog
        data class Message(val text: String) : Dialog
    }
}
