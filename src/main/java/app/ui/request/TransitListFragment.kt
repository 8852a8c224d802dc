/*
 * Shows transfer records in one list with three modes, each with its own adapter and its own
 * server request, all sharing a single RecyclerView. Tab clicks call setMode, which restyles the
 * tabs, swaps in that mode's adapter, picks a filter and calls applyFilter, which updates the
 * filter label and ends in onRefresh to reload. onViewCreated must create the three adapters
 * before its closing setMode call, since setMode and onRefresh read them. A pull-to-refresh, the
 * search icon and an "UpdateTransitList" broadcast all lead to onRefresh. Row taps go through
 * openSearch, which opens a different screen for each mode.
 */
package app.ui.request

import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.zennetix.R
import app.catalog.NoOpClickListener
import app.common.AllStatusFilter
import app.common.DefaultAllFilter
import app.common.OrderFilter
import app.common.hideKeyboard
import app.common.lazyCache
import app.holder.GsonUtils
import app.model.TransferCarOrder
import app.model.TransferCarTransit
import app.navhost.BaseFragment
import app.parking.CallbackReceiver
import app.repository.ApiRequests
import app.ui.adapter.CardAdapter
import app.ui.adapter.ItemAdapter
import app.ui.adapter.TransitAdapter
import app.ui.binding.FakeBankBinding
import com.google.android.material.textfield.TextInputEditText
import ru.zennetix.data.network.ApiCallbackWrapper

class TransitListFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {
    init {
        // Reads the shared holder from app.common, which initialises its class
        lazyCache
    }

    // Inflated once; throws if the layout lacks one of the required views
    val binding: FakeBankBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Inflated with no parent and not attached; onCreateView hands the root back to the
        // fragment.
        val inflate = layoutInflater.inflate(R.layout.fragment_transit_list, null, false)

        // i always holds the ID checked last, so the exception below names the first view that is
        // missing.
        var i = R.id.LinearLayout
        val layoutClick = inflate.findViewById<TextView?>(R.id.LinearLayout)
        if (layoutClick != null) {
            i = R.id.LinearLayout2
            // LinearLayout2, btnActPhoto and forklift_rule are only checked for presence; they are
            // not passed to the binding.
            if (inflate.findViewById<ImageView?>(R.id.LinearLayout2) != null) {
                i = R.id.LinearLayout3
                val linearLayout3 = inflate.findViewById<ImageView?>(R.id.LinearLayout3)
                if (linearLayout3 != null) {
                    i = R.id.LinearLayout4
                    val linearLayout4 = inflate.findViewById<ImageView?>(R.id.LinearLayout4)
                    if (linearLayout4 != null) {
                        i = R.id.LinearLayout5
                        val linearLayout5 = inflate.findViewById<TextView?>(R.id.LinearLayout5)
                        if (linearLayout5 != null) {
                            i = R.id.LinearLayout6
                            val linearLayout6 = inflate.findViewById<LinearLayoutCompat?>(R.id.LinearLayout6)
                            if (linearLayout6 != null) {
                                i = R.id.MaterialTextView
                                val rootLayout = inflate.findViewById<TextView?>(R.id.MaterialTextView)
                                if (rootLayout != null) {
                                    i = R.id.RelativeLayout
                                    val relativeLayout = inflate.findViewById<RecyclerView?>(R.id.RelativeLayout)
                                    if (relativeLayout != null) {
                                        i = R.id.TextInputEditText
                                        val input = inflate.findViewById<TextInputEditText?>(R.id.TextInputEditText)
                                        if (input != null) {
                                            i = R.id.TextInputLayout
                                            val op = inflate.findViewById<ImageView?>(R.id.TextInputLayout)
                                            if (op != null) {
                                                i = R.id.TextView
                                                val forwardButton = inflate.findViewById<SwipeRefreshLayout?>(R.id.TextView)
                                                if (forwardButton != null) {
                                                    i = R.id.btnActPhoto
                                                    if (inflate.findViewById<LinearLayout?>(R.id.btnActPhoto) != null) {
                                                        i = R.id.btnWaypoints
                                                        val btnWaypoints = inflate.findViewById<TextView?>(R.id.btnWaypoints)
                                                        if (btnWaypoints != null) {
                                                            i = R.id.forklift_rule
                                                            if (inflate.findViewById<TextView?>(R.id.forklift_rule) != null) {
                                                                // The root must be a LinearLayout, or this cast
                                                                // throws ClassCastException.
                                                                return@lazy FakeBankBinding(
                                                                    inflate as LinearLayout,
                                                                    layoutClick,
                                                                    linearLayout3,
                                                                    linearLayout4,
                                                                    linearLayout5,
                                                                    linearLayout6,
                                                                    rootLayout,
                                                                    relativeLayout,
                                                                    input,
                                                                    op,
                                                                    forwardButton,
                                                                    btnWaypoints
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
        }
        // Reached as soon as any lookup returns null. For example, if LinearLayout5 is absent, i
        // was set to R.id.LinearLayout5 just before the lookup, so the message names that view.
        throw NullPointerException("Missing required view with ID: " + inflate.getResources()
            .getResourceName(i)
        )
    }

    /**
     * All three are null until onViewCreated creates them. A refresh before then skips the
     * clearing and hands a null adapter to the callback.
     */
    private var defaultAdapter: TransitAdapter? = null
    private var routeAdapter: CardAdapter? = null
    private var zoneAdapter: ItemAdapter? = null

    /**
     * 0, 1 and 2 pick the adapter, request and screen used; onRefresh and openSearch do nothing
     * for any other value.
     */
    @JvmField var mode = 0
    /**
     * Null in mode 0. Its position is sent as the status code in modes 1 and 2, and its label is
     * shown by applyFilter.
     */
    @JvmField var filter: OrderFilter? = null

    /**
     * Read from the "show_orders" argument and false when absent. It decides whether the screen
     * starts in mode 2 or mode 0.
     */
    private val isDemoZone: Boolean by lazy { arguments?.getBoolean("show_orders") ?: false }
    /**
     * Registered in onViewCreated and unregistered in onDestroy.
     */
    private var updateReceiver: CallbackReceiver? = null

    /**
     * Clears all three lists, not only the current one, so no adapter keeps stale rows after a
     * mode switch. It then starts the request for the current mode.
     */
    override fun onRefresh() {
        routeAdapter?.let {
            it.items.clear()
            it.notifyDataSetChanged()
        }

        zoneAdapter?.let {
            it.items.clear()
            it.notifyDataSetChanged()
        }

        defaultAdapter?.let {
            it.items.clear()
            it.notifyDataSetChanged()
        }

        if (mode == 0) {
            // Unlike modes 1 and 2, mode 0 sends the query to the server even when it is empty.
            ApiRequests.getInstance().searchTravel(binding.TextInputEditText.getText().toString(), TransitPageCallback(this, defaultAdapter, defaultAdapter?.items))
        } else if (mode == 1) {
            val search = binding.TextInputEditText.getText().toString()
            // Falls back to status 0 when no filter is set.
            val status = filter?.position ?: 0
            val callback = TransitPageCallback(this, routeAdapter, routeAdapter?.items)

            ApiRequests.getInstance().apply {
                // An empty query shows an empty list without asking the server
                if (search.isEmpty()) {
                    // apply is inline, so this return leaves onRefresh itself and no request is
                    // queued.
                    callback.onResult(emptyList())
                    return
                }

                // token!! throws if no token is set. The result goes to the route list through the
                // callback built above.
                api.getListByCar(token!!, status, search.ifEmpty { null }, "inner_travel_demozone_act_list").enqueue(
                    ApiCallbackWrapper(callback, true)
                )
            }
        } else if (mode == 2) {
            val search = binding.TextInputEditText.getText().toString()
            val status = filter?.position ?: 0
            val callback = TransitPageCallback(this, zoneAdapter, zoneAdapter?.items)

            ApiRequests.getInstance().apply {
                if (search.isEmpty()) {
                    callback.onResult(emptyList())
                    return
                }

                // The status is the fourth argument here, with 0 in the second place, unlike the
                // call in mode 1.
                api.getListByStatus(token!!, 0, search.ifEmpty { null }, status, "inner_travel_demozone_request").enqueue(
                    ApiCallbackWrapper(callback, true)
                )
            }
        }
    }

    /**
     * Exactly one of the three tab views gets a selected background and colour; the other two are
     * reset. The search icon is also changed to match the mode.
     */
    fun setMode(i: Int) {
        this.mode = i

        // Highlights the tab of the selected mode and shows its adapter
        if (i == 0) {
            binding.btnWaypoints.setBackgroundResource(R.drawable.bg_status_active)
            binding.btnWaypoints.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_text_selected))

            binding.MaterialTextView.setBackgroundResource(R.drawable.bg_tab_unselected)
            binding.MaterialTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_text_unselected))

            binding.LinearLayout.setBackgroundResource(R.drawable.bg_tab_unselected)
            binding.LinearLayout.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_text_unselected))

            binding.TextInputLayout.setImageResource(R.drawable.ic_transit_default)

            defaultAdapter?.let {
                it.items.clear()
                it.notifyDataSetChanged()
            }

            // The list is cleared before it is attached, so old rows do not flash while the
            // refresh below is loading.
            binding.RelativeLayout.setAdapter(this.defaultAdapter)
        } else if (i == 1) {
            binding.btnWaypoints.setBackgroundResource(R.drawable.bg_tab_unselected)
            binding.btnWaypoints.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_text_unselected))

            binding.MaterialTextView.setBackgroundResource(R.drawable.bg_tab_unselected)
            binding.MaterialTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_text_unselected))

            binding.LinearLayout.setBackgroundResource(R.drawable.bg_tab_selected)
            binding.LinearLayout.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_text_selected))

            binding.TextInputLayout.setImageResource(R.drawable.ic_transit_route)

            routeAdapter?.let {
                it.items.clear()
                it.notifyDataSetChanged()
            }

            binding.RelativeLayout.setAdapter(this.routeAdapter)
        } else if (i == 2) {
            binding.btnWaypoints.setBackgroundResource(R.drawable.bg_tab_unselected)
            binding.btnWaypoints.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_text_unselected))

            // Mode 2 uses a separate selected background from the one used for mode 1.
            binding.MaterialTextView.setBackgroundResource(R.drawable.bg_tab_selected_right)
            binding.MaterialTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_text_selected))

            binding.LinearLayout.setBackgroundResource(R.drawable.bg_tab_unselected)
            binding.LinearLayout.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_text_unselected))

            binding.TextInputLayout.setImageResource(R.drawable.ic_transit_done)

            zoneAdapter?.let {
                it.items.clear()
                it.notifyDataSetChanged()
            }

            binding.RelativeLayout.setAdapter(this.zoneAdapter)
        }

        // The filter row is only shown for modes 1 and 2
        when (mode) {
            0 -> {
                binding.LinearLayout6.setVisibility(View.GONE)
                // With no filter, applyFilter skips the label update and onRefresh sends status 0.
                this.filter = null
            }
            1 -> {
                binding.LinearLayout6.setVisibility(View.VISIBLE)
                this.filter = DefaultAllFilter.all
            }
            2 -> {
                binding.LinearLayout6.setVisibility(View.VISIBLE)
                this.filter = AllStatusFilter.allStatuses
            }
        }
        // Every mode switch therefore reloads the list through applyFilter and onRefresh.
        applyFilter()
    }

    /**
     * Shows the current filter's icon and label when a filter is set, then reloads so the list
     * matches the filter.
     */
    fun applyFilter() {
        filter?.let {
            binding.LinearLayout4.setImageResource(it.labelResId)
            binding.LinearLayout5.setText(it.label)
        }
        onRefresh()
    }

    /**
     * The meaning of data depends on the mode: a vin in mode 0, an actId in mode 1, a requestId in
     * mode 2, as the three handlers below pass them.
     */
    fun openSearch(data: String) {
        if (mode == 0) {
            GsonUtils.navigator(this).openTransferCarsOrderCreate(data)
        } else if (mode == 1) {
            GsonUtils.navigator(this).openTransferCarsOrderAct(data, false)
        } else if (mode == 2) {
            GsonUtils.navigator(this).openTransferCarsOrder(data, false)
        }
    }

    /** A row's tap in each list (TransitAdapter, CardAdapter, ItemAdapter) opens it by its number, as [openSearch] does. */
    fun openTransitDetail(item: TransferCarTransit) = openSearch(item.vin)
    /**
     * position indexes into routeAdapter's items, so this throws if the adapter is null or the
     * index is out of range.
     */
    fun carClick(position: Int) = openSearch(routeAdapter!!.items[position].actId)
    fun openOrderDetail(item: TransferCarOrder) = openSearch(item.requestId)

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // The back arrow sends a back press through the activity's dispatcher.
        binding.LinearLayout3.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.root.setOnClickListener(NoOpClickListener())
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Needed because onViewCreated registers the receiver; without this the activity would
        // keep calling onRefresh on a destroyed fragment.
        if (updateReceiver != null) {
            requireActivity().unregisterReceiver(updateReceiver)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // A pull gesture calls onRefresh, which reloads the current mode.
        binding.TextView.setOnRefreshListener(this)
        // Настроим цвета анимации перезагрузки
        binding.TextView.setColorSchemeColors(Color.BLUE, Color.CYAN, Color.GREEN)

        // The search icon hides the keyboard before reloading with the typed query.
        binding.TextInputLayout.setOnClickListener {
            binding.TextInputEditText.hideKeyboard(requireActivity())
            onRefresh()
        }
        binding.LinearLayout6.setOnClickListener(FilterClick(this))
        binding.btnWaypoints.setOnClickListener { setMode(0) }
        binding.LinearLayout.setOnClickListener { setMode(1) }
        binding.MaterialTextView.setOnClickListener { setMode(2) }

        // onViewCreated can run again for the same fragment, but onDestroy runs only once, so an
        // earlier receiver is removed here to avoid registering it twice.
        this.updateReceiver?.let { requireActivity().unregisterReceiver(it) }
        this.updateReceiver = CallbackReceiver(::onRefresh)
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app. Each one triggers
        // onRefresh.
        ContextCompat.registerReceiver(
            requireActivity(),
            this.updateReceiver,
            IntentFilter("UpdateTransitList"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // These must be created before the setMode call below, because setMode attaches one of
        // them to the list and clears its items.
        this.defaultAdapter = TransitAdapter(this)
        this.routeAdapter = CardAdapter(this)
        this.zoneAdapter = ItemAdapter(this)

        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.RelativeLayout.setLayoutManager(linearLayoutManager)

        // Starts in mode 2 when the "show_orders" argument is set, otherwise in mode 0. Through
        // applyFilter, this also triggers the first load.
        setMode(if (this.isDemoZone) 2 else 0)
    }
}
