/*
 * Shows a swipe-refreshable list of upcoming orders, choosing between two server lists by the
 * "type" argument read in onCreateView. onViewCreated builds the adapter and a broadcast receiver
 * for "UpdateCurrentOrder" before making the first request, because onRefresh reads the lateinit
 * adapter. Each refresh empties the list, cancels any request still held in activeCall and keeps
 * the new one there. onDestroyView cancels that request, unregisters the receiver and drops the
 * binding.
 */
package app.orders

import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.model.NextOrder
import app.navhost.BaseFragment
import app.repository.ApiRequests
import app.ui.adapter.CurrentOrderAdapter
import app.ui.binding.ListFragmentBinding
import app.ui.decoration.SpacingDecoration
import retrofit2.Call as ApiCall
import ru.zennetix.data.network.ApiCallbackWrapper

class ServiceListFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Nullable because onDestroyView clears it; the !! accesses are only valid between
     * onCreateView and onDestroyView.
     */
    var binding: ListFragmentBinding? = null
    var listType: Int = 0
    lateinit var adapter: CurrentOrderAdapter
    var refreshReceiver: UpdateReceiver? = null

    var activeCall: ApiCall<List<NextOrder>>? = null

    override fun onRefresh() {
        adapter.orders.clear()
        adapter.notifyDataSetChanged()
        // A listType of 0 requests the "Service_next" subtype list; any other value requests the
        // "Test_drive_next" typed list, each with its own empty-list message.
        if (listType == 0) {
            activeCall?.cancel()
            val callback = CurrentOrdersCallback(this, "Нет записей на сервис")
            val service = ApiRequests.getApi()
            val call = service.getSubtypeList(ApiRequests.token!!, 1, "Service_next")
            call.enqueue(ApiCallbackWrapper(callback, false))
            activeCall = call
        } else {
            activeCall?.cancel()
            val callback = CurrentOrdersCallback(this, "\u041d\u0435\u0442 \u0437\u0430\u043f\u0438\u0441\u0435\u0439 \u043d\u0430 \u0442\u0435\u0441\u0442 \u0434\u0440\u0430\u0439\u0432")
            val call = ApiRequests.getApi().getTypedList(ApiRequests.token!!, "Test_drive_next")
            call.enqueue(ApiCallbackWrapper(callback, false))
            activeCall = call
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListFragmentBinding.inflate(inflater, container)
        listType = requireArguments().getInt("type")
        return binding!!.rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroyView already unregisters and nulls the receiver, so this only acts if the
        // receiver is still set when the fragment is destroyed.
        refreshReceiver?.let { requireActivity().unregisterReceiver(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activeCall?.cancel()
        refreshReceiver?.let { requireContext().unregisterReceiver(it) }
        refreshReceiver = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.swipeRefresh.setOnRefreshListener(this)
        binding!!.swipeRefresh.setColorSchemeColors(Color.BLUE, Color.CYAN, Color.GREEN)
        adapter = CurrentOrderAdapter(OpenCurrentOrder(this))
        refreshReceiver = UpdateReceiver(ReloadCurrentOrders(this))
        // Registered as not exported, so only broadcasts sent from within the app reach it.
        ContextCompat.registerReceiver(requireContext(), refreshReceiver!!, IntentFilter("UpdateCurrentOrder"), ContextCompat.RECEIVER_NOT_EXPORTED)
        binding!!.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recycler.addItemDecoration(SpacingDecoration(requireContext()))
        binding!!.recycler.adapter = adapter
        onRefresh()
    }
}
