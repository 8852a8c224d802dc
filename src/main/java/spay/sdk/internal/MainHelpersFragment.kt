/*
 * A Fragment for a helper sheet showing the merchant name, order amount, a cancel button, two
 * lists (helpers and hints) and a user-data view. createBinding finds each required child view and
 * fails fast if one is missing. setupViews attaches adapters whose item clicks become SheetEvent
 * values passed to viewModel.handleEvent. startCollecting follows five view-model flows while the
 * Fragment is at least STARTED and copies each value into the views. onStart and onStop send
 * expand and collapse events, so the sheet's state tracks the Fragment's visibility.
 */
package spay.sdk.internal

import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import bindings.ViewLookup
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.SdkCore
import spay.sdk.view.SpayUserDataCompositeView

internal class MainHelpersFragment : BaseFragment<MainHelpersViewModel, MainHelpersBinding>() {

    lateinit var helpersAdapter: HelpersAdapter

    lateinit var hintsAdapter: HintHelperAdapter

    override fun createBinding(): MainHelpersBinding {
        // The layout is inflated with no parent and not attached, so the binding owns a
        // free-standing view tree.
        val view = layoutInflater.inflate(R.layout.spay_layout_heplers, null, false)
        // id is reassigned before each lookup, so on failure it still holds the first missing
        // view; for example, if the order-amount view is absent, the error names
        // spay_slh_actv_order_amount.
        var id = R.id.spay_slh_actv_merchant_name
        val merchantName = ViewLookup.findChild(view, id) as AppCompatTextView?
        if (merchantName != null) {
            id = R.id.spay_slh_actv_order_amount
            val orderAmount = ViewLookup.findChild(view, id) as AppCompatTextView?
            if (orderAmount != null) {
                // The cast is unconditional, so a root that is not a ConstraintLayout throws
                // ClassCastException rather than the message below.
                val root = view as ConstraintLayout
                id = R.id.spay_slh_mb_cancel
                val cancelButton = ViewLookup.findChild(view, id) as MaterialButton?
                if (cancelButton != null) {
                    id = R.id.spay_slh_rv_helpers
                    val helpersList = ViewLookup.findChild(view, id) as RecyclerView?
                    if (helpersList != null) {
                        id = R.id.spay_slh_rv_hint_helper
                        val hintHelperList = ViewLookup.findChild(view, id) as RecyclerView?
                        if (hintHelperList != null) {
                            id = R.id.spay_slh_sudcv_user_data
                            val userData = ViewLookup.findChild(view, id) as SpayUserDataCompositeView?
                            if (userData != null) {
                                return MainHelpersBinding(
                                    root,
                                    merchantName,
                                    orderAmount,
                                    cancelButton,
                                    helpersList,
                                    hintHelperList,
                                    userData
                                )
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and getResourceName turns that view's
        // id into a readable name for the exception.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getViewModelClass() = MainHelpersViewModel::class.java

    override fun onViewReady() = with(binding) {
        spaySlhMbCancel.setOnClickListener {
            viewModel.handleEvent(SheetEvent.OnGpayButtonClickEvent)
        }
    }

    override fun setupViews() {
        // Tapping a hint item sends ShowEvent, while tapping the user-data view sends HideEvent.
        hintsAdapter = HintHelperAdapter(GroupItemDiffCallback()) {
            viewModel.handleEvent(SheetEvent.ShowEvent)
        }
        binding.spaySlhRvHintHelper.run {
            adapter = hintsAdapter
            // The listener stops hint rows from receiving touches while the list is being dragged.
            addOnItemTouchListener(RecyclerScrollListener())
        }
        // All three item kinds report clicks through the same OnHelperBannerClickedEvent, carrying
        // the clicked item.
        helpersAdapter = HelpersAdapter(
            BannerAdapter { viewModel.handleEvent(SheetEvent.OnHelperBannerClickedEvent(it)) },
            CardAdapter { viewModel.handleEvent(SheetEvent.OnHelperBannerClickedEvent(it)) },
            HelperItemAdapter { viewModel.handleEvent(SheetEvent.OnHelperBannerClickedEvent(it)) },
        )
        binding.spaySlhRvHelpers.run {
            adapter = helpersAdapter
            // The gap between helper items is the spay_8dp dimension converted to pixels for the
            // current screen.
            addItemDecoration(SpacingItemDecoration(context.resources.getDimensionPixelSize(R.dimen.spay_8dp)))
            // Snapping is active, but SpacingListener ignores the snapped position.
            ItemSnapHelper(SpacingListener()).attachToRecyclerView(this)
        }
    }

    override fun startCollecting() {
        val context = requireContext()
        // The binding is captured once; only the order-info collector uses this copy, while the
        // others read binding again on each emission.
        val currentBinding = binding

        val helpers = viewModel.helpersState.asStateFlow()
        // repeatOnLifecycle cancels the collection on stop and restarts it on start. Because
        // StateFlow replays its current value, the lists are refilled after each restart.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                helpers.collect {
                    helpersAdapter.submitList(it)
                }
            }
        }

        val events = viewModel.eventsState.asStateFlow()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect {
                    // A new HelpersEventHandler is made for each emitted value, and consume hands
                    // the event to it.
                    it.consume(HelpersEventHandler(this@MainHelpersFragment))
                }
            }
        }

        val hintHelpers = viewModel.hintHelpersState.asStateFlow()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                hintHelpers.collect {
                    // INVISIBLE rather than GONE keeps the space for the hint list when it is
                    // empty.
                    binding.spaySlhRvHintHelper.visibility =
                        if (it.isEmpty()) View.INVISIBLE else View.VISIBLE
                    hintsAdapter.submitList(it)
                }
            }
        }

        val clientData = viewModel.clientDataState.asStateFlow()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                clientData.collect {
                    binding.spaySlhSudcvUserData.setClientData(it)
                    // The click listener is set again on every client-data emission, and each new
                    // one replaces the previous one.
                    binding.spaySlhSudcvUserData.setOnClickListener {
                        viewModel.handleEvent(SheetEvent.HideEvent)
                    }
                }
            }
        }

        val orderInfo = viewModel.orderInfoFlow
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                orderInfo.collect {
                    // Both texts are resolved against the context captured when collection was set
                    // up.
                    currentBinding.spaySlhActvOrderAmount.text = it.orderAmount.resolve(context)
                    currentBinding.spaySlhActvMerchantName.text = it.merchantName.resolve(context)
                }
            }
        }
    }

    override fun injectDependencies() {
        val spayViewModelComponent = SdkCore.Components.viewModelComponent
        // When no component is registered, neither viewModelFactory nor sdkModule is touched here.
        if (spayViewModelComponent != null) {
            val payOnlineComponent = spayViewModelComponent as PayOnlineComponent
            viewModelFactory = payOnlineComponent.viewModelFactoryProvider.get()
            // prepare runs only after the factory has been taken from the same component.
            payOnlineComponent.sdkModule.prepare()
        }
    }

    // Intercepts touches while the list is being dragged so its items don't receive them.
    private class RecyclerScrollListener : RecyclerView.SimpleOnItemTouchListener() {

        /**
         * Returning true while dragging claims the gesture for the RecyclerView, so child views
         * get no touch events during a drag.
         */
        override fun onInterceptTouchEvent(
            rv: RecyclerView,
            e: MotionEvent
        ): Boolean = rv.scrollState == RecyclerView.SCROLL_STATE_DRAGGING

    }

    override fun onStart() {
        super.onStart()
        // The sheet is expanded each time the Fragment becomes visible.
        viewModel.handleEvent(SheetEvent.ExpandEvent)
    }

    override fun onStop() {
        super.onStop()
        // It is collapsed when the Fragment stops, the same point at which the collectors above
        // are cancelled.
        viewModel.handleEvent(SheetEvent.CollapseEvent)
    }

    private class SpacingListener : ItemSnapHelper.SnapListener {
        override fun onSnap(position: Int) = Unit
    }
}
