/*
 * Lists documents in work with pull-to-refresh. onViewCreated builds the adapter with a
 * ServiceItemListener, attaches it to a vertical list and calls onRefresh once. Each refresh,
 * whether from a swipe or that first call, empties the adapter and requests the subtype list. The
 * response goes to DocumentsInWorkCallback, which receives this fragment.
 */
package ui.service2

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.catalog.NoOpClickListener
import app.lambdas.ServiceItemListener
import app.navhost.BaseFragment
import app.repository.ApiRequests
import app.ui.adapter.DocumentsInWorkAdapter
import app.ui.binding.RefreshListBinding
import app.ui.decoration.SpacingDecoration
import app.bonus.BonusBackClick
import ru.zennetix.data.network.ApiCallbackWrapper

class ServiceListFragment :
    BaseFragment(), SwipeRefreshLayout.OnRefreshListener {
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        RefreshListBinding.inflate(layoutInflater)
    }

    lateinit var adapter: DocumentsInWorkAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding.root.setOnClickListener(NoOpClickListener())

        return binding.root
    }

    override fun onRefresh() {
        // Old rows are dropped before the request is sent, and notifyDataSetChanged redraws the
        // emptied list.
        adapter.items.clear()
        adapter.notifyDataSetChanged()

        ApiRequests.getApi().getSubtypeList(
            ApiRequests.token!!,
            2,
            "Service_next"
        )
            .enqueue(ApiCallbackWrapper(DocumentsInWorkCallback(this), true))


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        binding.textSecond.text = "Документы в работе"

        binding.imageView.setOnClickListener(
            BonusBackClick(this)
        )

        with(binding.refreshLayout) {
            setOnRefreshListener(
                this@ServiceListFragment
            )
            setColorSchemeColors(Color.BLUE, Color.CYAN, Color.GREEN)
        }

        val kek = ServiceItemListener(this, 4)

        // Assigned before the onRefresh call below, because onRefresh reads this lateinit field
        // and would throw if it were still unset.
        adapter = DocumentsInWorkAdapter(kek)


        with(binding.listView) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // Adds the spacing only when the list has no decoration yet, so it is never applied
            // twice.
            if (itemDecorationCount == 0) addItemDecoration(SpacingDecoration(requireContext()))
            adapter = this@ServiceListFragment.adapter
        }

        onRefresh()

    }


}
