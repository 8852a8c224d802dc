package app.insurance

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.model.Insurance
import navigation.PlaceholderFragment
import util.Logger2

/**
 * What a chosen type opens (the case of the R8-merged `app.bottomsheet.SwitchedLambda` for TypeListFragment, which
 * stays out): a car type without a car asks for the car (the garage's vehicle list, out of the build), a car type
 * with one and a period type open the request, whose screens the first commit does not hold; both show the
 * placeholder until they join.
 */
internal class InsuranceTypeNavigation(private val fragment: TypeListFragment) : (Insurance) -> Unit {
    override fun invoke(insurance: Insurance) {
        when {
            insurance.isCar() && fragment.car == null -> open(PlaceholderFragment(), "AddVehicleFragment")
            insurance.isCar() || insurance.isPeriod() -> open(PlaceholderFragment(), "InsuranceRequest")
            else -> Logger2.error("Unwnown insurance $insurance")
        }
    }

    private fun open(target: Fragment, tag: String) = fragment.parentFragmentManager.commit {
        replace(fragment.id, target, tag)
        addToBackStack(tag)
    }
}

/** The card's accident memo button (the R8-merged `app.ui.handlers.ActionClickListener` case 3): the memo is N5's screen, shown as the placeholder until it joins. */
class AccidentMemoClickListener(private val fragment: InsuranceDetailFragment, kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.parentFragmentManager.commit {
            replace(fragment.id, PlaceholderFragment(), "AccidentMemoryFragment")
            addToBackStack("AccidentMemoryFragment")
        }
    }
}
