package app.ui.handlers2

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.bonus.BonusBackClick
import app.catalog.NoOpClickListener
import app.common.showToast
import app.model.PayOrder
import app.navhost.BaseFragment
import app.payments.PaymentListener
import app.recycler.EndlessScrollListener
import app.repository.ApiRequests
import app.ui.adapter.OrderAdapter
import app.ui.binding.RefreshListBinding
import app.ui.decoration.SpacingDecoration
import ru.zennetix.base.Analytics
import ru.zennetix.data.network.ApiCallback
import ru.zennetix.data.network.ApiCallbackWrapper
import ui.main.MainView

/**
 * The client's service history: the work orders (old API Service_history), only the car's with a "car" argument
 * (its VIN). Pages load on scroll and start over on pull-to-refresh; a row opens its work order's card
 * (MainView.onPayOrderClick: OrderDetailFragment).
 */
class ServiceHistoryFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        RefreshListBinding.inflate(layoutInflater)
    }

    lateinit var adapter: OrderAdapter

    /** Set by ServiceHistoryCallback and read by the scroll listener, as in the insurance history. */
    var loading = false
    var lastPage = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.root.setOnClickListener(NoOpClickListener())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.textSecond.text = "История обслуживания"
        binding.imageView.setOnClickListener(BonusBackClick(this))
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeColors(Color.BLUE, Color.CYAN, Color.GREEN)
        adapter = OrderAdapter(object : PaymentListener {
            override fun getItem(payOrder: PayOrder?, v: View?) {
                if (Analytics.instance == null) Analytics.instance = Analytics()
                Analytics.logEvent(Analytics.ArchiveEvent.MYSTO_DOCS_CLICK)
                (requireActivity() as MainView).onPayOrderClick(payOrder ?: return)
            }
        })
        val manager = LinearLayoutManager(requireContext())
        binding.listView.layoutManager = manager
        if (binding.listView.itemDecorationCount == 0) binding.listView.addItemDecoration(SpacingDecoration(requireContext()))
        binding.listView.clearOnScrollListeners()
        binding.listView.addOnScrollListener(object : EndlessScrollListener(manager) {
            override fun isLoading() = this@ServiceHistoryFragment.loading
            override fun isLastPage() = this@ServiceHistoryFragment.lastPage
            override fun loadMore() = loadPage()
        })
        binding.listView.adapter = adapter
        onRefresh()
    }

    override fun onRefresh() {
        adapter.orders.clear()
        adapter.notifyDataSetChanged()
        lastPage = false
        loadPage()
    }

    /** The next page from the number of orders shown; type 0 asks for the history, not the documents to pay (1). */
    fun loadPage() {
        ApiRequests.getApi().getListByNumCarType(ApiRequests.token!!, adapter.orders.size, arguments?.getString("car").orEmpty(), 0, "Service_history")
            .enqueue(ApiCallbackWrapper(ServiceHistoryCallback(this), true))
    }
}

/** One page of the history appended to the list; none on the first page, or an error on an empty list, in its text. */
class ServiceHistoryCallback(private val fragment: ServiceHistoryFragment) : ApiCallback<List<PayOrder>>() {
    override fun onFinish() {
        if (!fragment.isVisible) return
        fragment.loading = true
        fragment.binding.textFirst.visibility = View.GONE
        fragment.binding.refreshLayout.isRefreshing = true
    }

    override fun onStart() {
        if (!fragment.isVisible) return
        fragment.loading = false
        fragment.binding.refreshLayout.isRefreshing = false
    }

    override fun onError(error: String) {
        if (!fragment.isVisible) return
        fragment.lastPage = true
        if (fragment.adapter.orders.isNotEmpty()) showToast(fragment.requireContext(), error) else showText(error)
    }

    override fun onSuccess(t: List<PayOrder>) {
        if (!fragment.isVisible) return
        // A short page is the last one.
        if (t.size < 10) fragment.lastPage = true
        if (t.isEmpty() && fragment.adapter.orders.isEmpty()) return showText("Нет документов обслуживания")
        fragment.adapter.orders.addAll(t)
        fragment.adapter.notifyItemRangeInserted(fragment.adapter.orders.size - t.size, t.size)
    }

    private fun showText(text: String) {
        fragment.binding.textFirst.visibility = View.VISIBLE
        fragment.binding.textFirst.text = text
    }
}
