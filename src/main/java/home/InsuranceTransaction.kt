package home

import androidx.fragment.app.FragmentTransaction
import app.insurance.InsuranceListFragment
import app.insurance.TypeListFragment
import app.navhost.FragmentHost

/**
 * AppActivity's insurance transaction (`openInsurance` kind 0, `openInsuranceHistory` kind 1) into the host's current
 * tab: the type list (as NavGraphSetup's case 6 opens it, without a car), or the client's policies (as
 * HistoryNavigation's kind 1 does).
 */
class InsuranceTransaction(private val host: FragmentHost, private val kind: Int) : (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
        val (fragment, tag) = if (kind == 0) TypeListFragment() to "InsuranceTypeListFragment" else InsuranceListFragment() to "InsuranceHistory"
        fragment.arguments = android.os.Bundle()
        transaction.replace(host.getCurrentTab(), fragment, tag)
        transaction.addToBackStack(tag)
    }
}
