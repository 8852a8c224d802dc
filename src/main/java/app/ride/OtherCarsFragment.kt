/*
 * Shows a swipe-to-refresh list of cars from getOtherCarList. The filter button opens a filter
 * screen, and tapping a car opens a detail screen with that car as a Parcelable. onViewCreated
 * builds the adapter, registers a receiver for the UpdateOtherRideCarModel action and starts the
 * first load; onRefresh empties the list and loads again. Responses are applied only while the
 * fragment is visible, and an error shows a toast and goes back.
 */
package app.ride

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.showToast
import app.model.OtherCar
import app.navhost.BaseFragment
import app.repository.ApiRequests
import app.ui.adapter.CarAdapter
import app.ui.binding.OtherCarsBinding
import app.ui.decoration.SpacingDecoration
import ru.zennetix.R
import ru.zennetix.data.network.ApiCallback
import ru.zennetix.data.network.ApiCallbackWrapper

class OtherCarsFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    private val binding: OtherCarsBinding by lazy(LazyThreadSafetyMode.NONE) { OtherCarsBinding.inflate(layoutInflater) }

    /**
     * Kept so it can be unregistered in onDestroy and before a replacement is registered when the
     * view is recreated, which leaves at most one registration at a time.
     */
    private var receiver: CallbackReceiver? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // An empty click listener makes the root clickable, so taps on blank areas do not pass
        // through to views underneath.
        binding.root.setOnClickListener { }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        if (receiver != null) {
            requireActivity().unregisterReceiver(receiver)
        }
    }

    /**
     * Assigned in onViewCreated. onRefresh relies on it, and a swipe can only arrive after that
     * method has run.
     */
    lateinit var adapter: CarAdapter

    override fun onRefresh() {
        // Clearing first empties the screen at once; loadCars refills it on success.
        adapter.cars.clear()
        adapter.notifyDataSetChanged()
        loadCars()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.filterButton.setOnClickListener {
            findNavController()
                .navigate(R.id.action_otherCarsFragment_to_otherCarFilterFragment)
        }

        binding.backButton.setOnClickListener { findNavController().popBackStack() }

        binding.swipeRefresh.setOnRefreshListener(this)

        adapter = CarAdapter { car ->
            findNavController()
                .navigate(R.id.action_otherCarsFragment_to_otherCarFragment, Bundle().apply {
                    putParcelable("car", car)
                })
        }

        // Any receiver left from an earlier view of this fragment is unregistered before the new
        // one replaces it.
        receiver?.let { requireActivity().unregisterReceiver(it) }
        // The callback given to CallbackReceiver pops this screen off the back stack.
        receiver = CallbackReceiver {
            findNavController().popBackStack()
        }

        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
        ContextCompat.registerReceiver(requireActivity(), receiver, IntentFilter("UpdateOtherRideCarModel"), ContextCompat.RECEIVER_NOT_EXPORTED)

        binding.carList.layoutManager = LinearLayoutManager(requireContext());
        // The binding is kept across views, so the same RecyclerView can come back here; the check
        // keeps a second SpacingDecoration from doubling the spacing.
        if (binding.carList.itemDecorationCount == 0) {
            binding.carList.addItemDecoration(SpacingDecoration(requireContext()))
        }
        binding.carList.adapter = adapter

        loadCars()
    }

    private fun loadCars() {
        val callback =
            object : ApiCallback<List<OtherCar>>() {
                override fun onStart() {
                    if (isVisible) {
                        binding.swipeRefresh.isRefreshing = false
                    }
                }

                override fun onFinish() {
                    if (isVisible) {
                        binding.swipeRefresh.isRefreshing = true
                    }
                }

                override fun onSuccess(body: List<OtherCar>) {
                    if (isVisible) {
                        // Contents are replaced, not appended, so repeated loads never duplicate
                        // rows.
                        adapter.cars.clear()
                        adapter.cars.addAll(body)
                        adapter.notifyDataSetChanged()
                    }
                }

                override fun onError(error: String) {
                    if (isVisible) {
                        requireContext().showToast(error)
                        // After showing the error text, the user is sent back, as with a back
                        // press.
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }

        // token is force-unwrapped, so the call throws if no token is set. The 0 and the category
        // string are fixed arguments to every request.
        ApiRequests.getApi()
            .getOtherCarList(ApiRequests.token!!, 0, "inner_travel_specTech")
            .enqueue(ApiCallbackWrapper(callback, true))
    }
}
