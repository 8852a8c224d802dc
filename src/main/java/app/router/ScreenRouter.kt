package app.router

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.manager.review.ManagerListFragment
import app.navhost.FragmentHost
import app.parking.ParkingFragment

/**
 * The screens that the cabinet's graph opens outside itself (ProfileFragment's `screenRouter()::show…`, the home
 * graph's MainView references of the same names): each goes into the main screen's current tab, on its back stack.
 */
class ScreenRouter(private val fragment: Fragment) {
    private fun open(screen: Fragment, tag: String) {
        val host = generateSequence(fragment.parentFragment) { it.parentFragment }.filterIsInstance<FragmentHost>().firstOrNull()
        val manager = host?.getContentFragmentManager() ?: fragment.parentFragmentManager
        val container = host?.getCurrentTab() ?: fragment.id
        manager.commit(allowStateLoss = true) {
            replace(container, screen, tag)
            addToBackStack(tag)
        }
    }

    fun showBonusPage() = open(app.bonus.BonusHistoryFragment(), "BonusPage")

    /** The bonus top-up, as ui/main/BonusServiceNavigation kind 0 opens it. */
    fun showBonusAdding() = open(ui.bonus.adding.AddBonusFragment(), "BonusAddingFragment")

    fun showParkingParent() = open(ParkingFragment(), "ParkingParent")

    fun showServiceHistory() = open(app.ui.handlers2.ServiceHistoryFragment().apply { arguments = android.os.Bundle() }, "ServiceHistory")

    fun showInsuranceHistory() = open(app.insurance.InsuranceListFragment().apply { arguments = android.os.Bundle() }, "InsuranceHistory")

    /** The managers list with a back arrow; [showWorkWith] also lists those who worked with the client. */
    fun showManagers(showWorkWith: Boolean) =
        open(ManagerListFragment().apply { arguments = bundleOf("showBack" to true, "showWorkWith" to showWorkWith) }, "ManagerListFragment")

    fun showArchiveCars() = open(app.car.CarArchiveFragment(), "CarArchiveList")

    fun showVehicle(id: String) = open(app.parking.screen.VehicleItemFragment().apply { arguments = bundleOf("vehicle_id" to id) }, "VehicleItemFragment")
}

fun Fragment.screenRouter() = ScreenRouter(this)
