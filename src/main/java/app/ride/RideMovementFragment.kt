/*
 * Shows a searchable list of vehicles: each change in the search text clears the list and, when
 * the text is non-empty, starts a VIN lookup handled by MovedCarsCallback. Taps on list items go
 * to OpenMovedCar, and broadcasts of "UpdateRideCarModel" reach UpdateMovedCar through a
 * CallbackReceiver. The receiver is registered when the view is created and unregistered in
 * onDestroy.
 */
package app.ride

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.catalog.NoOpClickListener
import app.common.hideSearchKeyboard
import app.navhost.BaseFragment
import app.repository.ApiRequests
import app.ui.adapter.ProductAdapter
import app.ui.binding.SearchListBinding
import androidx.core.content.ContextCompat
import app.ui.decoration.SpacingDecoration

class RideMovementFragment : BaseFragment(), androidx.appcompat.widget.SearchView.OnQueryTextListener {
    lateinit var adapter: ProductAdapter
    var receiver: CallbackReceiver? = null
    /**
     * Lazy with no synchronization, so the binding is inflated once per fragment instance and the
     * same view tree is returned each time onCreateView runs. It must be accessed from the main
     * thread only.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { SearchListBinding.inflate(this.layoutInflater) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding.root.setOnClickListener(NoOpClickListener())
        binding.textSecond.text = "Движение товарных а/м"
        return binding.getRoot()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this.receiver != null) {
            requireActivity().unregisterReceiver(this.receiver)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.imageFirst.setOnClickListener {
            hideSearchKeyboard(binding.searchView, requireActivity())
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Pull-to-refresh is switched off, so the list is refilled only through the search field.
        binding.refreshLayout.isEnabled = false
        binding.searchView.setOnQueryTextListener(this)
        binding.searchView.isFocusableInTouchMode = true
        binding.searchView.isFocusable = false
        adapter = ProductAdapter(OpenMovedCar(this))
        // Registration happens per view, but unregistration happens only in onDestroy. Without
        // this check, a recreated view would leave the earlier receiver registered alongside the
        // new one.
        if (this.receiver != null) {
            requireActivity().unregisterReceiver(this.receiver)
        }
        receiver = CallbackReceiver(UpdateMovedCar(this))
        ContextCompat.registerReceiver(
            requireActivity(),
            this.receiver,
            IntentFilter("UpdateRideCarModel"),
            4
        )
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        binding.listView.addItemDecoration(SpacingDecoration(requireContext()))
        binding.listView.adapter = adapter
    }

    /**
     * Returning false leaves submission to SearchView's default handling; results come only from
     * text changes.
     */
    override fun onQueryTextSubmit(s: String?): Boolean {
        return false
    }

    /**
     * Every change clears the current results first, so an empty query leaves the list empty. Any
     * non-empty text starts a new lookup with its own MovedCarsCallback, and returning false keeps
     * SearchView's default handling.
     */
    override fun onQueryTextChange(s: String?): Boolean {
        if (s == null || s.isEmpty()) {
            adapter.clear()
            // The keyboard is hidden when the field is cleared.
            hideSearchKeyboard(binding.searchView, requireActivity())
        } else {
            adapter.clear()
            ApiRequests.loadVehicleByVin(s, MovedCarsCallback(this))
        }
        return false
    }
}
