package searching

/** A screen with a search field that AppNavigator.focusSearch can focus. */
interface SearchableFragment {
    fun focusSearch()
}
