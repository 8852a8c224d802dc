/*
 * Looks up a transit by the VIN passed in the fragment arguments and hands the search result to
 * TransitCardCallback. Like the request screen, it inflates its binding lazily and wires back and
 * root clicks before it reads the argument. The presenter and calendar fields are public and are
 * not read here.
 */
package app.ui.request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.model.TransferCarTransit
import app.navhost.BaseFragment
import app.repository.ApiRequests
import app.ui.binding.VinInputBinding
import app.catalog.NoOpClickListener
import java.util.Calendar

class VinInputFragment : BaseFragment() {
    val binding: VinInputBinding by lazy(LazyThreadSafetyMode.NONE) {
        VinInputBinding.inflate(layoutInflater)
    }
    val calendar: Calendar = Calendar.getInstance()
    private var vin: String? = null
    var presenter: TransferCarTransit? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }
        binding.root.setOnClickListener(NoOpClickListener())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vin = requireArguments().getString("vin")
        // Only a missing VIN closes the screen; an empty string still goes to searchTravel, unlike
        // the id check in DemozoneRequestFragment.
        if (vin == null)
            requireActivity().onBackPressed()
        else {
            ApiRequests.prepareRequest()
            ApiRequests.searchTravel(vin ?: "", TransitCardCallback(this))
        }
    }
}
