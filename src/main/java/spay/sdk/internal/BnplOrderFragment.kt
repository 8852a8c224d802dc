/*
 * Shows a pay-in-installments order screen: it inflates and checks the layout into a
 * BnplOrderBinding, sends apply, decline and agreement checkbox input to BnplOrderViewModel, and
 * draws the view model's flows back into the views. The overridden BaseFragment hooks share the
 * binding, viewModel and viewModelFactory. The checkbox state goes round through the view model:
 * setChecked writes it and the checked flow reads it back. The apply button's enabled state is set
 * from the enabled flow. Each start and each stop of the fragment sends a navigation event through
 * the view model.
 */
package spay.sdk.internal

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.di.SdkComponentHolder
import util.format

internal class BnplOrderFragment : BaseFragment<BnplOrderViewModel, BnplOrderBinding>() {

    override fun createBinding(): BnplOrderBinding {
        // Inflated with no parent and not attached, so the root's layout params from XML are not
        // applied until a container adds it.
        val view = layoutInflater.inflate(R.layout.spay_layout_order_bnpl, null, false)
        // id always holds the last ID looked up, so when a lookup fails the exception names the
        // first missing view; if the header is missing, the message names spay_slob_actv_header.
        var id = R.id.spay_commission
        val commission: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
        if (commission != null) {
            id = R.id.spay_lob_mb_apply_payment_in_installments
            val applyButton: MaterialButton? = ViewBindings.findChildViewById(view, id)
            if (applyButton != null) {
                id = R.id.spay_lob_mb_decline_payment_in_installments
                val declineButton: MaterialButton? = ViewBindings.findChildViewById(view, id)
                if (declineButton != null) {
                    id = R.id.spay_slob_actv_agreement_conditions
                    val agreementConditions: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                    if (agreementConditions != null) {
                        id = R.id.spay_slob_actv_header
                        val header: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                        if (header != null) {
                            id = R.id.spay_slob_actv_total
                            val total: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                            if (total != null) {
                                id = R.id.spay_slob_chck_agreement_conditions
                                val agreementCheckBox: AppCompatCheckBox? = ViewBindings.findChildViewById(view, id)
                                if (agreementCheckBox != null) {
                                    // The total frame and the root layout are only required to be present
                                    id = R.id.spay_slob_fl_total
                                    if (ViewBindings.findChildViewById<FrameLayout>(view, id) != null) {
                                        id = R.id.spay_slob_root
                                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                                            id = R.id.spay_slob_rv_bnpl_payment_count
                                            val paymentCount: RecyclerView? = ViewBindings.findChildViewById(view, id)
                                            if (paymentCount != null) {
                                                // The root is cast to NestedScrollView, so the
                                                // layout's top element must be one or a
                                                // ClassCastException is thrown here.
                                                return BnplOrderBinding(
                                                    view as NestedScrollView,
                                                    commission,
                                                    applyButton,
                                                    declineButton,
                                                    agreementConditions,
                                                    header,
                                                    total,
                                                    agreementCheckBox,
                                                    paymentCount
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
        // Reached only when a required child was not found, since every successful path returns
        // above.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getViewModelClass(): Class<BnplOrderViewModel> {
        return BnplOrderViewModel::class.java
    }

    override fun injectDependencies() {
        // When no component is held, viewModelFactory is left unset. A component that is not an
        // SdkComponentImpl makes the cast throw.
        SdkComponentHolder.component?.also { component ->
            (component as SdkComponentImpl).viewModelFactoryProvider.get().also { viewModelFactory = it }
        }
    }

    /**
     * Apply and decline only notify the view model; what they lead to is decided there.
     */
    override fun onViewReady() {
        binding.applyButton.setOnClickListener {
            viewModel.onApplyClicked()
        }
        binding.declineButton.setOnClickListener {
            viewModel.onDeclineClicked()
        }
    }

    // Every flow is collected only while the fragment is at least STARTED
    override fun observeViewModel() {
        // Each flow gets its own coroutine in lifecycleScope. repeatOnLifecycle cancels collection
        // on stop and starts it again on the next start.
        val headerFlow = viewModel.header
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                headerFlow.collect { form ->
                    binding.headerText.text = form.buttonBnpl?.header.orEmpty()
                }
            }
        }
        val totalFlow = viewModel.total
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                totalFlow.collect { total ->
                    val totalView = binding.spaySlobActvTotal
                    // A null currency becomes an empty string, so the pattern still gets both
                    // arguments.
                    totalView.text = totalView.context.getString(
                        R.string.spay_currency_pattern,
                        total.amount.format(),
                        total.currency.orEmpty()
                    )
                }
            }
        }
        val itemsFlow = viewModel.items
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                itemsFlow.collect { payments ->
                    PartsListAdapter(payments).also { adapter ->
                        binding.itemsList.adapter = adapter
                        binding.itemsList.layoutManager = LinearLayoutManager(binding.itemsList.context)
                    }
                }
            }
        }
        val messageFlow = viewModel.message
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                messageFlow.collect { message ->
                    val spannable = SpannableStringBuilder(message.text)
                    // Label i uses ranges[i], so ranges must have at least as many entries as
                    // labels, or this throws IndexOutOfBoundsException. Each range must also lie
                    // inside message.text for setSpan to accept it.
                    for ((i, label) in message.labels.withIndex()) {
                        spannable.setSpan(
                            ClickableLinkSpan(this@BnplOrderFragment, i, label),
                            message.ranges[i].start,
                            message.ranges[i].end,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                    // Without LinkMovementMethod the TextView does not pass taps to
                    // ClickableLinkSpan, so the links would do nothing.
                    binding.manageLabels.movementMethod = LinkMovementMethod.getInstance()
                    binding.manageLabels.setText(spannable, TextView.BufferType.SPANNABLE)
                }
            }
        }
        val commissionFlow = viewModel.commission
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                commissionFlow.collect { commission ->
                    if (commission != 0) {
                        binding.commission.apply {
                            visibility = View.VISIBLE
                            text = UiText.PatternText(
                                R.string.spay_bnpl_commission_message,
                                arrayOf<Any>(commission / 100).toList()
                            ).resolve(requireContext())
                        }
                    } else {
                        // GONE rather than INVISIBLE, so the line takes no space in the layout.
                        binding.commission.visibility = View.GONE
                    }
                }
            }
        }
        val checkedFlow = viewModel.checked
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                checkedFlow.collect { checked ->
                    binding.checkBox.isChecked = checked
                }
            }
        }
        val enabledFlow = viewModel.enabled
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                enabledFlow.collect { enabled ->
                    binding.applyButton.isEnabled = enabled
                }
            }
        }
    }

    override fun setupViews() {
        // User toggles go to the view model rather than being kept in the view, so the checked
        // flow stays the single source of the box's state.
        binding.checkBox.setOnCheckedChangeListener { _, checked ->
            viewModel.setChecked(checked)
        }
        // Click listeners are attached here, as part of setting up the views.
        onViewReady()
    }

    override fun onStart() {
        super.onStart()
        // Sent on every start, including returns from the background.
        viewModel.sendEvent(NavigationEvent.Dismiss)
    }

    override fun onStop() {
        super.onStop()
        // Sent on every stop, so leaving the screen in any way sends Finish.
        viewModel.sendEvent(NavigationEvent.Finish)
    }
}
