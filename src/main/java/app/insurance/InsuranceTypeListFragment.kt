/*
 * Opens the period list for an insurance type named in the arguments by fetching the
 * Insurance_Type catalog and handing the result to InsuranceTypeResponseCallback, which matches
 * the name and fills the list. The callback reads bundle, binding and typeLazy directly, so they
 * stay public and must be set up by onCreateView before the response arrives.
 */
package app.insurance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.navhost.BaseFragment
import app.repository.ApiRequests
import app.ui.binding.RefreshListBinding
import app.ui.decoration.SpacingDecoration
import kotlin.LazyThreadSafetyMode
import ru.zennetix.data.network.ApiCallbackWrapper

class InsuranceTypeListFragment: BaseFragment() {
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE){ RefreshListBinding.inflate(layoutInflater) }
    lateinit var bundle: Bundle
    val binding by bindingLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        bundle = requireArguments()

        return binding.root
    }
    val typeLazy = lazy {
        bundle.getString("type")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        binding.textSecond.text = "Срок страховки"

        binding.imageView.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.refreshLayout.isEnabled = false

        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        // The binding outlives the view, so this guard stops duplicate spacing decorations when
        // the view is rebuilt.
        if (binding.listView.itemDecorationCount == 0) {
            binding.listView.addItemDecoration(SpacingDecoration(requireContext()))
        }

        // The !! throws NullPointerException when no token is stored.
        ApiRequests.getApi().getCatalog(ApiRequests.token!!, "Insurance_Type")
            .enqueue(ApiCallbackWrapper(InsuranceTypeResponseCallback(this, typeLazy.value), true))

    }
}
