/*
 * Holds the immutable state of a favorites catalog screen: a paged list of content entries (a
 * banners block or vehicle entries), a list of type labels with a selected index, empty-state
 * data, and a pending navigation event and error dialog, each null when absent.
 */
package catalog.favorite

import app.paging.PageState
import app.ui3.EmptyDataModel
import catalog.FavoriteItemModel

data class CatalogFavoriteUIState(
  val loading: PageState<Content> = PageState(),
  val types: List<String> = emptyList(),
  val typesEnabled: Boolean = true,
  val hasBanners: Boolean = false,
  val showData: Boolean = false,
  val selectedType: Int = 0,
  val emptyData: EmptyDataModel? = null,
  val event: Event? = null,
  val dialog: Dialog? = null
) {
  sealed interface Dialog {
    data class MessageError(val message: String) : Dialog
    data class RepeatableError(val message: String) : Dialog
  }

  sealed interface Event {
    data object NavigateBack : Event
    data class NavigateToPromotion(@JvmField val id: Long) : Event
    data class NavigateToCarItem(@JvmField val id: String) : Event
    data class NavigateToMotoItem(@JvmField val id: String) : Event
  }

  sealed interface Content {
    /**
     * Every Banners entry returns the fixed key "banners", while a Vehicle entry returns its own
     * id field.
     */
    fun id(): String

    class Banners(val items: ArrayList<Any>) : Content {
      override fun id() = "banners"

      /**
       * Equality depends only on the item lists, because the id is the same for every Banners.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Banners) return false
        return items == other.items
      }

      // The id is fixed, so it contributes a constant to the hash
      override fun hashCode(): Int = "banners".hashCode() * 31 + items.hashCode()

      override fun toString(): String = "Banners(id=banners, items=$items)"
    }

    data class Vehicle(val id: String, val model: FavoriteItemModel) : Content {
      override fun id() = id
    }
  }
}
