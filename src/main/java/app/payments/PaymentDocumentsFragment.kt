package app.payments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.bonus.BonusBackClick
import app.catalog.NoOpClickListener
import app.model.PayOrder
import app.navhost.BaseFragment
import app.repository.ApiRequests
import app.payments.PaymentListener as OnClickAdapter
import app.ui.adapter.OrderAdapter
import app.ui.binding.RefreshListBinding
import app.ui.decoration.SpacingDecoration
import ru.zennetix.data.network.ApiCallbackWrapper

/**
 * Фрагмент для отображения списка документов на оплату
 */
class PaymentDocumentsFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    // View binding for the fragment
    val binding: RefreshListBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Inflated on first access and kept for the fragment's lifetime, so onCreateView returns
        // the same root every time.
        RefreshListBinding.inflate(layoutInflater)
    }

    // Adapter for the RecyclerView
    lateinit var adapter: OrderAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Root consumes clicks
        binding.root.setOnClickListener(NoOpClickListener())
        return binding.root
    }

    /**
     * Called when the view is created
     * Initializes UI components and sets up click listeners
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set title
        binding.textSecond.text = "Документы к оплате"

        // Set up image button click listener
        binding.imageView.setOnClickListener(BonusBackClick(this))

        // Set up swipe-to-refresh functionality
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeColors(
            Color.BLUE,
            Color.CYAN,
            Color.GREEN
        )

        // Initialize adapter with click listener
        val adapterClick = object : OnClickAdapter {
            override fun getItem(payOrder: PayOrder?, v: View?) {
                // Do nothing when item is clicked
            }
        }
        // adapter is lateinit and PaymentDocumentsCallback reads it, so it must be assigned before
        // onRefresh sends the first request.
        adapter = OrderAdapter(adapterClick)

        // Set up RecyclerView
        binding.listView.setLayoutManager(LinearLayoutManager(requireContext()))
        if (binding.listView.itemDecorationCount == 0) {
            binding.listView.addItemDecoration(SpacingDecoration(requireContext()))
        }
        binding.listView.adapter = adapter
        // Loads the list as soon as the view exists, with no swipe needed.
        onRefresh()
    }

    /**
     * Called when the user performs a refresh gesture
     * Reloads the list of documents to pay
     */
    override fun onRefresh() {
        // Clearing first makes a failed reload show its message inline, not as a toast. Everything
        // after this throws if ApiRequests.token is null.
        with(adapter) {
            orders.clear()
            notifyDataSetChanged()
        }
        // Send API call to get the list of documents to pay
        ApiRequests.getApi().getPayOrderList(
            ApiRequests.token!!,
            1,
            "Service_history"
        )
            .enqueue(ApiCallbackWrapper(PaymentDocumentsCallback(this@PaymentDocumentsFragment), true))
    }
}
