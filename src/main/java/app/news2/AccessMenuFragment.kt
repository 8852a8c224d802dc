/*
 * Shows a pull-to-refresh list of access menu items fetched from the API. onCreateView inflates
 * the binding, onViewCreated wires the refresh layout and the adapter and then starts the first
 * load, and each pull clears the list and loads again. The adapter's item list is the state shared
 * by the refresh path and the load callback, which replaces its contents with the filtered answer.
 */
package app.news2

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import api.response.DalionItem
import app.catalog.NoOpClickListener
import app.common.showToast
import app.navhost.BaseFragment
import app.repository.ApiRequests
import app.ui.adapter.AccessMenuAdapter
import app.ui.binding.RefreshListBinding2
import app.ui.decoration.SpacingDecoration
import ru.zennetix.data.network.ApiCallback
import ru.zennetix.data.network.ApiCallbackWrapper

class AccessMenuFragment : BaseFragment(),
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Inflated afresh in onCreateView, so each view gets its own binding, which onViewCreated
     * shares.
     */
    private lateinit var binding: RefreshListBinding2
    /**
     * Set in onViewCreated. onRefresh and the load callback both read it, so neither may run
     * before onViewCreated, or the lateinit access throws.
     */
    lateinit var adapter: AccessMenuAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = RefreshListBinding2.inflate(inflater)
        // Setting a click listener makes the root clickable, so taps on empty space are consumed
        // by the root.
        binding.root.setOnClickListener(NoOpClickListener())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.emptyImage.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeColors(Color.BLUE, Color.CYAN, Color.GREEN)
        adapter = AccessMenuAdapter(OpenAccessMenuSection(this))

        with(binding) {
            itemsList.layoutManager = LinearLayoutManager(requireContext())
            itemsList.addItemDecoration(SpacingDecoration(requireContext()))
            itemsList.adapter = adapter
        }

        // Runs only after the adapter is assigned, because the callback fills adapter.items.
        loadMenuItems()
    }

    override fun onRefresh() {
        // Empties the list at once so old rows vanish while the new request runs; onSuccess clears
        // it again before adding.
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        loadMenuItems()
    }

    private fun loadMenuItems() {
        val callback = object : ApiCallback<List<DalionItem>>() {
            override fun onSuccess(data: List<DalionItem>) {
                // Keeps only items whose id contains the substring "1.2". For example, "1.2" and
                // "1.2.5" pass and "1.3" does not. The match is textual, so "11.2" passes too.
                val items = data.filter { it.id.contains("1.2") }
                val list = adapter.items
                list.clear()
                list.addAll(items)
                adapter.notifyDataSetChanged()
            }

            override fun onStart() {
                binding.refreshLayout.isRefreshing = false
            }

            override fun onFinish() {
                binding.refreshLayout.isRefreshing = true
            }

            override fun onError(message: String) {
                // Without an attached context the error is dropped with no toast.
                showToast(context ?: return, message)
            }
        }
        ApiRequests.api.getDalionItemList(ApiRequests.token!!, "AccessMenuItems")
            .enqueue(ApiCallbackWrapper(callback, true))
    }
}
