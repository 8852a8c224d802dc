/*
 * Shows local news items in a pull-to-refresh RecyclerView. The list is built in onViewCreated and
 * loaded once, and each swipe empties it and fetches again. Results are appended by an ApiCallback
 * whose handlers act only while the fragment is visible. The back arrow uses the same
 * LocalNewsBackClick as the documents screen.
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
import app.ui.adapter.NoticeAdapter
import app.ui.decoration.SpacingDecoration
import model.LocalNews
import ru.zennetix.data.network.ApiCallback
import ru.zennetix.data.network.ApiCallbackWrapper

class LocalNewsFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    val binding by lazy(LazyThreadSafetyMode.NONE) { RefreshListBinding.inflate(layoutInflater) }
    lateinit var adapter: NoticeAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.root.setOnClickListener(NoOpClickListener())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.imageView.setOnClickListener(LocalNewsBackClick(this))
        binding.textSecond.text = "Локальные новости"
        // Registering the fragment routes every swipe to onRefresh.
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeColors(android.graphics.Color.BLUE, android.graphics.Color.CYAN, android.graphics.Color.GREEN)
        adapter = NoticeAdapter(OpenLocalNewsItem(this))
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        binding.listView.adapter = adapter
        // The lazy binding survives across onViewCreated calls, so this check keeps a second
        // SpacingDecoration from being added.
        if (binding.listView.itemDecorationCount == 0) binding.listView.addItemDecoration(SpacingDecoration(requireContext()))
        loadLocalNews()
    }

    override fun onRefresh() {
        // Clearing comes first because onSuccess appends. Otherwise a refresh would leave the old
        // items in place and add the fetched ones after them.
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        loadLocalNews()
    }

    fun loadLocalNews() {
        val callback = object : ApiCallback<List<LocalNews>>() {
            override fun onSuccess(data: List<LocalNews>) {
                // If the fragment is no longer visible, the response is dropped. This keeps the
                // adapter unchanged and avoids requireContext throwing once the fragment is
                // detached.
                if (isVisible) {
                    val listAdapter = adapter
                    val items = listAdapter.items
                    items.addAll(data)
                    // With 3 items already present and 5 received, the size becomes 8, giving
                    // notifyItemRangeInserted(3, 5).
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
        // Requires a non-null ApiRequests.token, since !! throws before the call is queued.
        ApiRequests.getApi().getNewsList(ApiRequests.token!!, 1).enqueue(ApiCallbackWrapper(callback, true))
    }
}
