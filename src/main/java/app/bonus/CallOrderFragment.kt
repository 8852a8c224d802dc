/*
 * Shows a swipe-to-refresh list of requests of type "CallBack". onCreateView sets the header text
 * and returns the cached binding root. onViewCreated wires the back and refresh listeners, creates
 * the adapter and then triggers the first load, and AdapterCallback writes the results into that
 * adapter; each swipe repeats the same request.
 */
package app.bonus

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.navhost.BaseFragment
import app.repository.ApiRequests
import app.ui.adapter.TextAdapter
import app.ui.binding.RefreshListBinding
import app.ui.decoration.SpacingDecoration
import ru.zennetix.data.network.ApiCallbackWrapper

class CallOrderFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Inflated on first access and kept for the fragment's lifetime, so a recreated view reuses
     * the same views; NONE means no locking.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { RefreshListBinding.inflate(layoutInflater) }
    lateinit var adapter: TextAdapter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageView.setOnClickListener(
            BonusBackClick(this)
        )
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeColors(Color.BLUE, Color.CYAN, Color.GREEN)
        adapter = TextAdapter(CallOrderPick(this))
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        binding.listView.adapter = adapter
        // Because the binding outlives the view, the list may already carry its decoration, and
        // this check keeps the spacing from being added twice.
        if (binding.listView.itemDecorationCount == 0) {
            binding.listView.addItemDecoration(SpacingDecoration(requireContext()))
        }
        onRefresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.textSecond.text = "Заказать звонок"
        return binding.root
    }

    override fun onRefresh() {
        // The !! throws NullPointerException when no token is stored.
        ApiRequests.getApi().getListByType(ApiRequests.token!!, 0, "CallBack")
            .enqueue(ApiCallbackWrapper(
                    AdapterCallback(this),
                    true
                )
            )
    }
}
