package app.news2

import api.response.DalionItem
import ui.main.MainView

/**
 * A section of the inner travel (app/dashboard/ActionHandler case 10, an R8 hub that stays out of the build): its code
 * 1.2.1 to 1.2.6 opens the section's screen; other codes do nothing. The sections are the inner-travel links of
 * app.repository.DeepLinkRouter in its order (travelbyvin, newcarsaccept, othercars, permission, newcars), the sixth
 * the transfers (stockcars).
 */
class OpenAccessMenuSection(private val fragment: AccessMenuFragment) : (DalionItem) -> Unit {
    override fun invoke(item: DalionItem) {
        val mainView = fragment.requireActivity() as MainView
        when (item.id) {
            "1.2.1" -> mainView.openTravelByVin()
            "1.2.2" -> mainView.openNewCarsAccept()
            "1.2.3" -> mainView.openOtherCars()
            "1.2.4" -> mainView.openTravelPermission()
            "1.2.5" -> mainView.openNewCars()
            "1.2.6" -> mainView.openStockCars()
        }
    }
}
