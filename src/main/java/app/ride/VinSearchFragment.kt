/*
 * Searches cars as the user types, in one of two modes, and opens VinLocationFragment for the
 * chosen car. Each text change calls loadAllRound with the current searchType, and the response
 * replaces the adapter's data; an empty query just clears it. A broadcast receiver for
 * "UpdateVinRideCarModel" offers a second route to the same screen, taking the car from the
 * intent's extra. The receiver is registered in onViewCreated and unregistered in onDestroy.
 */
package app.ride

import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.catalog.NoOpClickListener
import app.common.hideSearchKeyboard
import app.model.RideCarModel
import app.navhost.BaseFragment
import app.repository.ApiRequests
import app.ui.adapter.ProductAdapter
import app.ui.binding.SearchListBinding
import app.ui.decoration.SpacingDecoration
import app.ui.handlers.SimpleDialogFragment
import ru.zennetix.data.network.ApiCallback
import ru.zennetix.R

class VinSearchFragment : BaseFragment(), SearchView.OnQueryTextListener {
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        SearchListBinding.inflate(layoutInflater)
    }
    lateinit var adapter: ProductAdapter
    /**
     * 0 is the mode labelled VIN and 1 the other mode shown in textThird; the value is passed to
     * loadAllRound unchanged.
     */
    var searchType = 0
    /**
     * Kept so it can be unregistered later; onViewCreated unregisters any previous receiver before
     * registering a new one.
     */
    var receiver: CallbackReceiver? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.root.setOnClickListener(NoOpClickListener())
        binding.textSecond.setText("Проезд по VIN/Скл.№")

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.imageFirst.setOnClickListener { requireActivity().onBackPressed() }
        binding.imageThird.visibility = View.GONE
        with(binding.refreshLayout) {
            isEnabled = false
            setColorSchemeColors(Color.BLUE, Color.CYAN, Color.GREEN)
        }
        binding.searchView.setOnQueryTextListener(this)
        binding.textThird.visibility = View.VISIBLE
        adapter = ProductAdapter {
            findNavController().navigate(R.id.VinLocationFragment, bundleOf("car" to it))
        }
        // onViewCreated can run again on the same instance when its view is recreated;
        // unregistering first keeps only one receiver live.
        receiver?.let { requireActivity().unregisterReceiver(it) }
        receiver = CallbackReceiver {
            val car = it.getParcelableExtra<RideCarModel>("car")!!
            findNavController().navigate(R.id.VinLocationFragment, bundleOf("car" to car))
        }
        // Registered as not exported, so broadcasts from other apps do not reach it.
        ContextCompat.registerReceiver(
            requireActivity(),
            receiver,
            IntentFilter("UpdateVinRideCarModel"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        with(binding.listView) {
            layoutManager = LinearLayoutManager(requireContext())
            // The binding is reused across view recreation, so this guard stops spacing
            // decorations from stacking up.
            if (itemDecorationCount == 0) addItemDecoration(SpacingDecoration(requireContext()))
            adapter = this@VinSearchFragment.adapter
        }
        resetSearch()
        binding.textThird.setOnClickListener {
            // Toggles between the two modes and clears both the results and the query, since old
            // results belong to the other mode.
            searchType = if (searchType == 0) 1 else 0
            resetSearch()
        }
    }

    /**
     * The receiver's lifetime ends with the fragment itself rather than with its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (receiver != null) {
            requireActivity().unregisterReceiver(receiver!!)
        }
    }

    fun resetSearch() {
        binding.textThird.setText(if (searchType == 0) "VIN" else "Скл.№")
        adapter.clear()
        binding.searchView.setQuery("", false)
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        binding.searchView.hideSearchKeyboard(requireActivity())
        // Returning false leaves submit handling to SearchView; results already come from
        // onQueryTextChange.
        return false
    }

    /**
     * Sends a request on every keystroke without cancelling earlier ones, so responses set the
     * list in the order they arrive; typing "AB" sends a request for "A" and then one for "AB".
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        if (newText.isNullOrEmpty()) {
            adapter.clear()
        } else {
            ApiRequests.loadAllRound(
                newText,
                searchType,
                object : ApiCallback<List<RideCarModel>>() {
                    override fun onStart() {}

                    override fun onSuccess(body: List<RideCarModel>) {
                        if (isVisible) {
                            adapter.run {
                                setData(body)
                            }
                        }
                    }

                    // Clears the stale results before showing the error dialog.
                    override fun onError(error: String) {
                        if (isVisible) {
                            adapter.clear()
                            Bundle().apply {
                                putString("text", error)
                                putString("button", "Ок")
                                val dialog = SimpleDialogFragment()
                                dialog.arguments = this
                                dialog.show(parentFragmentManager, "AlertInfoOk")
                            }
                        }
                    }

                    // Pull-to-refresh is disabled above, so this only resets the spinner state.
                    override fun onFinish() {
                        if (isVisible) {
                            binding.refreshLayout.isRefreshing = false
                        }
                    }
                })
        }
        return false
    }
}
