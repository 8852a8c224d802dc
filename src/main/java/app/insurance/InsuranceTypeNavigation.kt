package app.insurance

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.bonus.AccidentMemoryFragment
import androidx.core.os.bundleOf
import app.model.Car
import app.model.Insurance
import app.vehicle.list.VehicleListFragment
import ru.zennetix.ui.car.CarListVariant
import ru.zennetix.base.Analytics
import util.Logger2

/**
 * What a chosen type opens (the case of the R8-merged `app.bottomsheet.SwitchedLambda` for TypeListFragment, which
 * stays out): a car type without a car asks for the car (`Navigator.openCarSelection`, whose compiled form is
 * `app/lambdas/DispatchLambda` case 6: the garage's vehicle list in its insurance mode, tag "AddVehicleFragment";
 * a chosen car goes to `MainView.onInsuranceCarSelected`); a car type with one and a period type call
 * `Navigator.openInsurance(insurance, car)`: the request's period list.
 */
internal class InsuranceTypeNavigation(private val fragment: TypeListFragment) : (Insurance) -> Unit {
    override fun invoke(insurance: Insurance) {
        when {
            insurance.isCar() && fragment.car == null -> open(VehicleListFragment.newInstance(CarListVariant.INSURANCE, insurance), "AddVehicleFragment")
            insurance.isCar() || insurance.isPeriod() -> open(insuranceRequest(insurance, fragment.car), "InsuranceDuration")
            else -> Logger2.error("Unwnown insurance $insurance")
        }
    }

    private fun open(target: Fragment, tag: String) = fragment.parentFragmentManager.commit {
        replace(fragment.id, target, tag)
        addToBackStack(tag)
    }
}

/** The period list (InsuranceDurationFragment) of a request for [insurance], with the car when the type asks for one. */
fun insuranceRequest(insurance: Insurance, car: Car?) =
    InsuranceDurationFragment().apply { arguments = bundleOf("insurance" to insurance, "car" to car) }

/** The card's accident memo button (the R8-merged `app.ui.handlers.ActionClickListener` case 3): the memo page in the card's place. */
class AccidentMemoClickListener(private val fragment: InsuranceDetailFragment, kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        Analytics.logEvent(Analytics.ArchiveEvent.DTP_REMEMBER_CLICK)
        fragment.parentFragmentManager.commit {
            replace(fragment.id, AccidentMemoryFragment(), "AccidentMemory")
            addToBackStack("AccidentMemory")
        }
    }
}
