package navigation

/**
 * Dialogs the launcher activity shows for the screens (AppActivity implements it).
 */
interface DialogNavigator {
    fun showInfo(text: String)
    fun showMSODialog()
    fun showAlert(text: String)
    fun showPromoOffer(id: Long)
}
