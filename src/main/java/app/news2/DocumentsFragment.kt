/*
 * Shows electronic documents in a pull-to-refresh RecyclerView. onViewCreated wires the adapter
 * and starts the first load, and each swipe empties the list and requests it again. Results are
 * appended by an ApiCallback that touches views only while the fragment is visible.
 */
package app.news2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.navhost.BaseFragment
import app.catalog.NoOpClickListener
import app.common.UiHelper
import app.repository.ApiRequests
import app.ui.binding.RefreshListBinding
import app.ui.adapter.ElecDocAdapter
import app.ui.decoration.SpacingDecoration
import model.ElecDoc
import ru.zennetix.data.network.ApiCallback
import ru.zennetix.data.network.ApiCallbackWrapper

class DocumentsFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    val binding by lazy(LazyThreadSafetyMode.NONE) { RefreshListBinding.inflate(layoutInflater) }
    lateinit var adapter: ElecDocAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.root.setOnClickListener(NoOpClickListener())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.imageView.setOnClickListener(LocalNewsBackClick(this))
        binding.textSecond.text = "Эл. документы"
        // The fragment itself is the refresh listener, so swipes arrive in onRefresh.
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeColors(android.graphics.Color.BLUE, android.graphics.Color.CYAN, android.graphics.Color.GREEN)
        adapter = ElecDocAdapter(OpenElecDoc(this))
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        binding.listView.adapter = adapter
        // The lazy binding lives as long as the fragment, so a repeated onViewCreated would
        // otherwise add a second SpacingDecoration.
        if (binding.listView.itemDecorationCount == 0) binding.listView.addItemDecoration(SpacingDecoration(requireContext()))
        loadDocuments()
    }

    override fun onRefresh() {
        // The list must be emptied first because onSuccess only appends. Without this, each
        // refresh would show every document twice.
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        loadDocuments()
    }

    fun loadDocuments() {
        val callback = object : ApiCallback<List<ElecDoc>>() {
            override fun onSuccess(data: List<ElecDoc>) {
                // Responses can arrive after the fragment is hidden or detached. In that case
                // requireContext would throw and the list is off screen, so each handler checks
                // isVisible.
                if (isVisible) {
                    val listAdapter = adapter
                    val items = listAdapter.items
                    items.addAll(data)
                    // With an empty list and 4 returned documents, this reports
                    // notifyItemRangeInserted(0, 4).
                    listAdapter.notifyItemRangeInserted(items.size - data.size, data.size)
                }
            }
            override fun onStart() {
                if (isVisible) binding.refreshLayout.setRefreshing(false)
            }
            override fun onFinish() {
                if (isVisible) binding.refreshLayout.setRefreshing(true)
            }
            override fun onError(error: String) {
                if (isVisible) UiHelper.showToast(requireContext(), error)
            }
        }
        // A null ApiRequests.token throws at !! before the request is queued, so this must run
        // after the token is set.
        ApiRequests.getApi().getDocs(ApiRequests.token!!).enqueue(ApiCallbackWrapper(callback, true))
    }
}
