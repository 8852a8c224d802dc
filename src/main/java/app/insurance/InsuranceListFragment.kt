/*
 * Lists the user's insurance records page by page, optionally for one car given in the "car"
 * argument. onRefresh empties the adapter, clears lastPage and loads from offset zero. The endless
 * scroll listener calls loadPage for further pages while the loading and lastPage flags, kept by
 * InsuranceListCallback, allow it. Tapping a row opens InsuranceDetailFragment with that record.
 */
package app.insurance

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.catalog.NoOpClickListener
import app.navhost.BaseFragment
import app.recycler.EndlessScrollListener
import app.ui.decoration.SpacingDecoration
import app.repository.ApiRequests
import app.ui.adapter.ManagerAdapter
import app.ui.binding.RefreshListBinding
import ru.zennetix.R
import ru.zennetix.data.network.ApiCallbackWrapper

class InsuranceListFragment : BaseFragment(),
    SwipeRefreshLayout.OnRefreshListener {
    lateinit var adapter: ManagerAdapter

    var loading: Boolean = false
    var lastPage: Boolean = false

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        RefreshListBinding.inflate(layoutInflater)
    }

    /**
     * Passed unchanged to the list request; it is null when the argument is missing.
     */
    var car: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.root.setOnClickListener(NoOpClickListener())
        car = requireArguments().getString("car", null)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.imageView.setOnClickListener { onBackPressed() }
        binding.textSecond.text = getString(R.string.insurance_list_title)
        binding.refreshLayout.setColorSchemeColors(Color.BLUE, Color.CYAN, Color.GREEN)
        binding.refreshLayout.setOnRefreshListener(this)
        adapter = ManagerAdapter(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Rows carry their position in the tag, and only an Int tag is taken as an index
                // into adapter.items.
                if (view.tag is Int) {
                    switchFragment(InsuranceDetailFragment(), "item", adapter.items[view.tag as Int])
                }
            }
        })
        val manager = LinearLayoutManager(requireContext())
        // The binding is held by the fragment and reused when the view is recreated, so this check
        // adds the spacing only once.
        if (binding.listView.itemDecorationCount == 0) {
            binding.listView.addItemDecoration(SpacingDecoration(requireContext()))
        }
        binding.listView.layoutManager = manager
        binding.listView.addOnScrollListener(object : EndlessScrollListener(manager) {
            override fun isLoading(): Boolean {
                return this@InsuranceListFragment.loading
            }

            override fun isLastPage(): Boolean {
                return this@InsuranceListFragment.lastPage
            }

            override fun loadMore() {
                this@InsuranceListFragment.loadPage()
            }
        })
        binding.listView.adapter = adapter
        // The first page is loaded as soon as the view is ready, through the same path as
        // pull-to-refresh.
        onRefresh()
    }

    override fun onRefresh() {
        // Clearing before the request lets InsuranceListCallback treat the next reply as the first
        // page. The request uses offset 0, the analytics event is tracked, and the empty text is
        // shown if nothing comes back.
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        lastPage = false
        binding.textFirst.visibility = View.GONE
        loadPage()
    }

    fun loadPage() {
        // The number of loaded items serves as the offset of the next page
        ApiRequests.getApi().getListByNumCar(ApiRequests.token!!, adapter.items.size, car, "Insurance")
            .enqueue(ApiCallbackWrapper(InsuranceListCallback(this), true))
    }
}
