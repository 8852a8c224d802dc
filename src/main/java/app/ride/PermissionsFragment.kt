/*
 * Shows a pull-to-refresh list of "inner_travel_permission" items. onViewCreated builds a
 * MessageAdapter whose clicks go to OpenZoneOut, sets the layout manager and one spacing
 * decoration, then loads. Each load appends its results to the adapter's items and reports only
 * the inserted range. onRefresh empties the list first, so a reload doesn't duplicate entries. A
 * failed load shows the error and leaves the screen through onBackPressed.
 */
package app.ride

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.showToast
import app.navhost.BaseFragment
import app.repository.ApiRequests
import app.ui.adapter.MessageAdapter
import app.ui.binding.RefreshListBinding2
import app.ui.decoration.SpacingDecoration
import app.model.ZoneOutModel
import ru.zennetix.data.network.ApiCallback
import ru.zennetix.data.network.ApiCallbackWrapper

class PermissionsFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * The binding outlives a destroyed view, so a recreated view reuses the same RecyclerView and
     * listeners.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        RefreshListBinding2.inflate(getLayoutInflater())
    }

    /**
     * Set in onViewCreated; onRefresh and the success handler depend on it being assigned.
     */
    private lateinit var adapter: MessageAdapter
    private fun loadPermissions() {
        val apicallback = object : ApiCallback<List<ZoneOutModel>>() {
            override fun onError(error: String) {
                if (!isVisible) return
                showToast(requireContext(), error)
                // A failed load closes the screen instead of leaving an empty list.
                requireActivity().onBackPressed()
            }

            override fun onStart() {
                if (!isVisible) return
                binding.refreshLayout.setRefreshing(false)
            }

            override fun onFinish() {
                if (!isVisible) return
                binding.refreshLayout.setRefreshing(true)
            }

            override fun onSuccess(data: List<ZoneOutModel>) {
                if (!isVisible) return
                val list = adapter!!.items
                list.addAll(data)
                // The range starts at the old size. With 5 items already present and 3 arriving,
                // the list reaches 8 and the notified range is start 5, count 3.
                adapter.notifyItemRangeInserted(list.size - data.size, data.size)
            }
        }
        val a2 = ApiRequests.api
        val token = ApiRequests.token!!
        // Throws if no token has been stored yet.
        a2.getItemsByType(token, 0, "inner_travel_permission").enqueue(ApiCallbackWrapper(apicallback, true))
    }

    override fun onRefresh() {
        // Clearing first is what keeps the append in onSuccess from duplicating rows.
        adapter!!.items.clear()
        adapter!!.notifyDataSetChanged()
        loadPermissions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.emptyImage.setOnClickListener { requireActivity().onBackPressed() }
        binding.statusText.setText("Разрешения на выезд из тех. зоны")
        return binding.root
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        binding.refreshLayout.setColorSchemeColors(
            Color.BLUE,
            Color.CYAN,
            Color.GREEN
        )
        binding.refreshLayout.setOnRefreshListener(this)
        adapter = MessageAdapter(
            OpenZoneOut(
                this
            )
        )
        binding.itemsList.setLayoutManager(
            LinearLayoutManager(
                requireContext()
            )
        )
        // Because the binding survives view recreation, this check stops a second spacing
        // decoration from stacking on the same RecyclerView.
        if (binding.itemsList.itemDecorationCount == 0) binding.itemsList.addItemDecoration(SpacingDecoration(requireContext()))
        binding.itemsList.setAdapter(adapter!!)
        loadPermissions()
    }
}
