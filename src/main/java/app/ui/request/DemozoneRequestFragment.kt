/*
 * Shows one demozone request loaded by id. The binding is built lazily on first use, and
 * onCreateView wires the back and root clicks. onViewCreated then reads the "id" argument and
 * either leaves the screen or loads the request, sending the result to RequestCardCallback through
 * ApiCallbackWrapper. The action and edit buttons read presenter only when clicked, so a null
 * presenter opens creation with an empty VIN or makes edit do nothing.
 */
package app.ui.request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.catalog.NoOpClickListener
import app.model.TransferCarOrder
import app.navhost.BaseFragment
import app.repository.ApiRequests
import app.ui.binding.DemozoneRequestBinding
import app.holder.GsonUtils
import ru.zennetix.data.network.ApiCallbackWrapper

class DemozoneRequestFragment : BaseFragment() {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must only be touched from the main
     * thread; later accesses return the same binding.
     */
    val binding: DemozoneRequestBinding by lazy(LazyThreadSafetyMode.NONE) {
        DemozoneRequestBinding.inflate(layoutInflater)
    }

    private var requestId: String? = null

    var presenter: TransferCarOrder? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.root.setOnClickListener(NoOpClickListener())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requestId = requireArguments().getString("id")
        // Without an id the screen closes, and no button listeners are set and no request is sent.
        if (requestId == null)
            requireActivity().onBackPressed()
        else {
            // A new request for the car (its VIN, the transit's card) and the request's act.
            binding.actionButton.setOnClickListener { GsonUtils.navigator(this).openTransferCarsOrderCreate(presenter?.vin ?: "") }
            binding.editButton.setOnClickListener { presenter?.linkActId?.let { GsonUtils.navigator(this).openTransferCarsOrderAct(it, false) } }
            ApiRequests.prepareRequest()
            // Here the id is only empty when the argument was present but set to an empty string.
            val id = requestId ?: ""
            val callback = RequestCardCallback(this)
            // An empty id is reported through the callback instead of sending a request
            if (id.isEmpty()) {
                callback.onError("\u041d\u0435 \u043f\u0435\u0440\u0435\u0434\u0430\u043d \u043d\u043e\u043c\u0435\u0440 \u0437\u0430\u044f\u0432\u043a\u0438")
            } else {
                // The token is force-unwrapped, so a null token throws here instead of reaching
                // the callback.
                ApiRequests.getApi()
                    .getRequestById(ApiRequests.token!!, id, 3, "inner_travel_demozone_request")
                    .enqueue(ApiCallbackWrapper(callback, true))
            }
        }
    }
}
