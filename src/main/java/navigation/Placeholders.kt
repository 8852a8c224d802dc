package navigation

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.navhost.FragmentHost
import ru.zennetix.R

/**
 * What AppNavigator's targets that the first commit does not hold open now (README lists them): a plain screen that
 * says the section is not available, on a solid background so that it hides the screen below.
 */
open class PlaceholderFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            text = getString(R.string.start_placeholder_text)
            gravity = Gravity.CENTER
            setBackgroundResource(android.R.color.white)
            isClickable = true
        }
}

/** The same for a dialog target. */
class PlaceholderDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            text = getString(R.string.start_placeholder_text)
            setPadding(48, 48, 48, 48)
        }
}

/**
 * A slide transaction that opens [PlaceholderFragment] for a target the first commit does not hold: in the current
 * tab of the host among [args], else in the activity's container.
 */
class PlaceholderTransaction(vararg args: Any?) : (FragmentTransaction) -> Unit {
    private val containerId = args.filterIsInstance<FragmentHost>().firstOrNull()?.getCurrentTab() ?: R.id.fragmentContainer

    override fun invoke(transaction: FragmentTransaction) {
        transaction.replace(containerId, PlaceholderFragment(), "Placeholder")
        transaction.addToBackStack("Placeholder")
    }
}
