/*
 * Shows the order sum and a list of cards to choose from, backed by CardSelectionViewModel.
 * createBinding inflates the layout and checks its required children, injectDependencies takes the
 * view model factory from the SDK component, and setupViews builds the list adapter that
 * startCollecting then fills from the view model's state flows. Because cardsListAdapter is
 * lateinit, setupViews has to run before the cards flow emits. Card taps and onStart/onStop are
 * reported to the view model as ViewLifecycleCallback events.
 */
package spay.sdk.internal

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import spay.sdk.R
import spay.sdk.SdkInjector

class CardSelectionFragment : BaseFragment<CardSelectionBinding, CardSelectionViewModel>() {

    lateinit var cardsListAdapter: HelpersAdapter

    override fun createBinding(): CardSelectionBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_card_selection, null, false)
        // Every required child must be present, otherwise the missing id is reported
        var id = R.id.spay_slcs_actv_order_sum
        val orderSum = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
        if (orderSum != null) {
            id = R.id.spay_slcs_actv_title
            // The title is only checked for presence; the binding does not keep it.
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                val root = view as ConstraintLayout
                id = R.id.spay_slcs_rv_cards_list
                val cardsList = ViewBindings.findChildViewById<RecyclerView>(view, id)
                if (cardsList != null) {
                    return CardSelectionBinding(root, orderSum, cardsList)
                }
            }
        }
        // id still holds the last id tried, so the message names the first missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getViewModelClass(): Class<CardSelectionViewModel> = CardSelectionViewModel::class.java

    override fun injectDependencies() {
        val component = SdkInjector.Holder.component
        // If no component is set, viewModelFactory is left unassigned here.
        if (component != null) {
            val impl = component as PayComponentImpl
            viewModelFactory = impl.viewModelFactoryProvider.get()
            impl.sdkModule.provide()
        }
    }

    override fun startCollecting() {
        val binding = binding
        val context = requireContext()
        val orderSumFlow = viewModel.orderSumState.asStateFlow()
        lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each start,
            // receiving the flow's current value again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                orderSumFlow.collect {
                    binding.orderSum.text = it.resolve(context)
                }
            }
        }
        val cardsListFlow = viewModel.cardsListState.asStateFlow()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                cardsListFlow.collect {
                    Logger.log("cardsList: $it")
                    cardsListAdapter.submitList(it.cards)
                }
            }
        }
    }

    override fun setupViews() {
        cardsListAdapter = HelpersAdapter(
            SelectableCardItemDelegate { viewModel.send(ViewLifecycleCallback.SelectCard(it)) },
            DualTextItemDelegate(DualTextItemConfig),
            CardItemDelegate(CardItemConfig, cardPositionListener = {})
        )
        binding.cardsList.adapter = cardsListAdapter
    }

    override fun onStart() {
        super.onStart()
        // Paired with ON_VIEW_STP in onStop, so the view model is told each time the screen starts
        // and stops.
        viewModel.send(ViewLifecycleCallback.ON_VIEW_STRT)
    }

    override fun onStop() {
        super.onStop()
        viewModel.send(ViewLifecycleCallback.ON_VIEW_STP)
    }
}
