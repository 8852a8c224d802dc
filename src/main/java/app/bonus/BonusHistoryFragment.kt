/*
 * Shows a paged list of bonus transactions under a bonus balance header, adding rows as the user
 * scrolls and rebuilding the list on pull-to-refresh. onViewCreated sets up the click handlers,
 * the adapter and the scroll listener, then calls reload, which clears the list and calls
 * loadBonuses. The balance is requested separately through another callback. loadBonuses appends
 * each returned batch to the adapter's items and sets the loading and endReached fields.
 * PagingScrollListener passes those fields to its base class as isLoading and isLastPage. The
 * adapter must exist before reload or loadBonuses run, because both touch adapter.items.
 */
package app.bonus

import androidx.viewbinding.ViewBindings
import app.ui.adapter.TransactionAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import bindings.FragmentBonusHistoryBinding
import app.catalog.NoOpClickListener
import app.common.showToast
import app.model.BonusHistory
import app.navhost.BaseFragment
import app.recycler.EndlessScrollListener
import app.repository.ApiRequests
import ru.zennetix.R
import ru.zennetix.base.Analytics
import ru.zennetix.data.network.ApiCallback
import ru.zennetix.data.network.ApiCallbackWrapper

class BonusHistoryFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created in onViewCreated; reload, onRefresh and loadBonuses all read its items list, so none
     * of them may run before that point.
     */
    lateinit var adapter: TransactionAdapter
    /**
     * Reported to the scroll listener as isLoading; reload resets it to false, and the request
     * callback's onStart and onFinish also set it.
     */
    @JvmField var loading: Boolean = false
    /**
     * Set when a batch comes back with fewer than 10 rows or the request fails, and reported to
     * the scroll listener as the last page; reload and onRefresh clear it so paging can start
     * again.
     */
    @JvmField var endReached: Boolean = false
    /**
     * Sent with every list request and used by reload to pick the filter label: 0 gives the first
     * label, any other value gives the second. This class itself never assigns it.
     */
    @JvmField var page: Int = 0

    // Inflates the layout and checks that every required child view is present.
    val binding: FragmentBonusHistoryBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Inflated without a parent, so layout params come only from the XML root; lazy with NONE
        // builds it once per fragment instance without locking, so it must only be touched from
        // the main thread.
        val view = layoutInflater.inflate(R.layout.fragment_bonus_history, null, false)
        // id always holds the view currently being looked up, so a failed lookup falls through to
        // the throw with that view's ID; for example, if refresh_layout is absent, id is
        // R.id.refresh_layout and the message names it.
        var id = R.id.active_bonus
        val activeBonus = ViewBindings.findChildViewById<View>(view, R.id.active_bonus) as TextView?
        if (activeBonus != null) {
            id = R.id.active_bonus_label
            if ((ViewBindings.findChildViewById<View>(view, R.id.active_bonus_label) as TextView?) != null) {
                id = R.id.bonus_action
                val actionButton = ViewBindings.findChildViewById<View>(view, R.id.bonus_action) as LinearLayoutCompat?
                if (actionButton != null) {
                    id = R.id.avatar_image
                    val headerIcon = ViewBindings.findChildViewById<View>(view, R.id.avatar_image) as ImageView?
                    if (headerIcon != null) {
                        id = R.id.view_087
                        // Some views, such as this one, are only checked for presence and are
                        // never passed to the binding.
                        if ((ViewBindings.findChildViewById<View>(view, R.id.view_087) as ImageView?) != null) {
                            id = R.id.bonus_info_icon
                            if ((ViewBindings.findChildViewById<View>(view, R.id.bonus_info_icon) as ImageView?) != null) {
                                id = R.id.filter_text
                                val filterText = ViewBindings.findChildViewById<View>(view, R.id.filter_text) as TextView?
                                if (filterText != null) {
                                    id = R.id.passive_bonus
                                    val passiveBonus = ViewBindings.findChildViewById<View>(view, R.id.passive_bonus) as TextView?
                                    if (passiveBonus != null) {
                                        id = R.id.passive_group
                                        val passiveGroup = ViewBindings.findChildViewById<View>(view, R.id.passive_group) as Group?
                                        if (passiveGroup != null) {
                                            id = R.id.passive_bonus_label
                                            if ((ViewBindings.findChildViewById<View>(view, R.id.passive_bonus_label) as TextView?) != null) {
                                                id = R.id.items_list_2
                                                val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.items_list_2) as RecyclerView?
                                                if (recyclerView != null) {
                                                    id = R.id.refresh_layout
                                                    val swipeRefresh = ViewBindings.findChildViewById<View>(view, R.id.refresh_layout) as SwipeRefreshLayout?
                                                    if (swipeRefresh != null) {
                                                        id = R.id.view_486
                                                        if ((ViewBindings.findChildViewById<View>(view, R.id.view_486) as LinearLayout?) != null) {
                                                            // Reached only when all thirteen lookups succeed;
                                                            // the root is cast to LinearLayout, so the layout's
                                                            // root must be one.
                                                            return@lazy FragmentBonusHistoryBinding(
                                                                view as LinearLayout, activeBonus, actionButton,
                                                                headerIcon, filterText, passiveBonus, passiveGroup,
                                                                recyclerView, swipeRefresh
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID into its full resource name for the exception
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Passes endReached and loading to EndlessScrollListener as its last-page and loading flags,
     * and asks the fragment for the next batch through loadBonuses.
     */
    class PagingScrollListener(
        manager: LinearLayoutManager,
        private val fragment: BonusHistoryFragment
    ) : EndlessScrollListener(manager) {
        override fun isLastPage(): Boolean = fragment.endReached
        override fun isLoading(): Boolean = fragment.loading
        override fun loadMoreItems() { fragment.loadBonuses() }
    }

    /**
     * Empties the list so that the next request's offset, adapter.items.size, is 0, and clears
     * endReached; unlike reload, it leaves loading unchanged.
     */
    override fun onRefresh() {
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        endReached = false
        loadBonuses()
    }

    fun reload() {
        // The filter label is chosen from page before the list is cleared and fetched again.
        if (page == 0) binding.filterText.text = "Поступления"
        else binding.filterText.text = "Все операции"
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        // Resetting both flags lets the scroll listener request further pages after a filter
        // change.
        loading = false
        endReached = false
        loadBonuses()
    }

    fun loadBonuses() {
        // The offset is the number of rows already shown, so each call asks for the rows after the
        // current end; the token is asserted non-null and throws if it is absent.
        ApiRequests.api.getListByNum(ApiRequests.token!!, page, adapter.items.size, "Bonuses")
            .enqueue(ApiCallbackWrapper(object : ApiCallback<List<BonusHistory>>() {
                override fun onError(error: String) {
                    // A failed request marks the end, so scrolling stops asking for more until a
                    // refresh or reload.
                    if (isVisible) { endReached = true; showToast(requireActivity(), error) }
                }
                override fun onStart() { if (isVisible) { loading = false; binding.swipeRefresh.isRefreshing = false } }
                override fun onFinish() { if (isVisible) { loading = true; binding.swipeRefresh.isRefreshing = true } }
                override fun onSuccess(body: List<BonusHistory>) {
                    // Results are ignored once the fragment is not visible, so a late response
                    // does not touch the binding or the adapter.
                    if (isVisible) {
                        // Fewer than 10 rows ends paging: 7 rows set endReached, while 10 rows
                        // leave it open.
                        if (body.size < 10) endReached = true
                        val list = body
                        val currentList = adapter.items
                        currentList.addAll(list)
                        // The insert position is the old size: with 10 rows shown and 10 received,
                        // the list grows to 20 and rows 10 to 19 are announced.
                        adapter.notifyItemRangeInserted(currentList.size - list.size, list.size)
                    }
                }
            }, true))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Setting a click listener makes the root clickable, so taps on its empty areas are
        // consumed instead of reaching views beneath it.
        binding.root.setOnClickListener(NoOpClickListener())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The shared Analytics instance is created on first use, before the event is logged.
        if (Analytics.instance == null) Analytics.instance = Analytics()
        Analytics.logEvent(Analytics.ArchiveEvent.BONUS_HISTORY)
        binding.headerIcon.setOnClickListener(BonusBackClick(this))
        binding.actionButton.setOnClickListener(BonusAddClick(this))
        binding.swipeRefresh.setOnRefreshListener(this)
        binding.swipeRefresh.setColorSchemeColors(Color.BLUE, Color.CYAN, Color.GREEN)
        binding.filterText.setOnClickListener(BonusFilterClick(this))
        adapter = TransactionAdapter(OpenBonusDetail(this))
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.setLayoutManager(layoutManager)
        // Clearing first keeps exactly one paging listener if the view is created again on the
        // same lazily built RecyclerView.
        binding.recyclerView.clearOnScrollListeners()
        binding.recyclerView.addOnScrollListener(PagingScrollListener(layoutManager, this))
        binding.recyclerView.setAdapter(adapter)
        // reload must come after the adapter is assigned, because it reads adapter.items; the
        // balance request is then sent alongside the first list page.
        reload()
        ApiRequests.api.getBonusInfo(ApiRequests.token!!, 1, "Bonus")
            .enqueue(ApiCallbackWrapper(BonusBalanceCallback(this), true))
    }
}
