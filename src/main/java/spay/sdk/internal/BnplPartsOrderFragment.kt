/*
 * Shows a pay-in-parts order screen: a header, the total with its currency, a list of parts,
 * agreement text with tappable links, the chosen payment method, an optional commission line and
 * an agreement checkbox. Each view-model flow gets its own coroutine in startCollecting, which
 * writes one part of the layout on every emission. setupViews wires the buttons and the checkbox
 * back to view-model methods. The checkbox state makes a round trip: taps go to
 * onAgreementCheckedChanged, and agreementChecked pushes the value back into the checkbox.
 */
package spay.sdk.internal

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.SdkInjector
import util.formatAmount
import util.pluralQuantity

internal class BnplPartsOrderFragment : BaseFragment<ViewBinding, BnplPartsOrderViewModel>() {

    /**
     * With no component held, viewModelFactory stays unset. With a component that is not
     * SdkComponentImpl, the cast throws ClassCastException.
     */
    override fun injectDependencies() {
        val component = SdkInjector.Holder.component
        if (component != null) {
            viewModelFactory = (component as SdkComponentImpl).viewModelFactoryProvider.get()
        }
    }

    override fun getViewModelClass(): Class<BnplPartsOrderViewModel> = BnplPartsOrderViewModel::class.java

    /**
     * The declared type is the plain ViewBinding, so every other method casts it back to
     * SpayLayoutPartsOrderBnplBinding before it can reach the views.
     */
    override fun createBinding(): ViewBinding =
        SpayLayoutPartsOrderBnplBinding.inflate(layoutInflater, null, false)

    override fun setupViews() {
        onViewReady()
    }

    /**
     * A refresh only re-registers the listeners. Each setOn…Listener call replaces the previous
     * listener, so repeated refreshes do not stack handlers.
     */
    override fun refreshViews() {
        setupViews()
    }

    override fun startCollecting() {
        val dataBinding = binding as SpayLayoutPartsOrderBnplBinding
        with(viewModel) {
            lifecycleScope.launch {
                // Collection runs only while the fragment is at least STARTED. It is cancelled
                // below that state and starts again on return, so views are never written while
                // the fragment is stopped.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // If graphBnpl or its header is null, the header shows an empty string.
                    header.collect { headerText ->
                        dataBinding.spaySlobActvHeader.text = headerText.graphBnpl?.header.orEmpty()
                    }
                }
            }
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    total.collect { total ->
                        val price = total.amount.formatAmount()
                        // The formatted amount and the currency fill the pattern. A null currency
                        // leaves that slot empty.
                        dataBinding.spaySlobActvTotal.text = dataBinding.spaySlobActvTotal.context.getString(
                            R.string.spay_currency_pattern,
                            price,
                            total.currency.orEmpty()
                        )
                    }
                }
            }
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Every emission builds a new adapter and layout manager, so the whole list is
                    // replaced rather than updated item by item.
                    partsList.collect { partsList ->
                        val adapter = PartsListAdapter(partsList)
                        dataBinding.spayPaymentsList.adapter = adapter
                        dataBinding.spayPaymentsList.layoutManager = LinearLayoutManager(dataBinding.spayPaymentsList.context)
                    }
                }
            }
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    message.collect { message ->
                        val builder = SpannableStringBuilder(message.text)
                        // Links and ranges are paired by index. ranges needs at least as many
                        // entries as links, or the lookup throws. Each span also gets its index.
                        message.links.forEachIndexed { index, item ->
                            builder.setSpan(
                                AgreementLinkSpan(this@BnplPartsOrderFragment, index, item),
                                message.ranges[index].start,
                                message.ranges[index].end,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }
                        with(dataBinding.spaySlobActvAgreementConditions) {
                            // LinkMovementMethod passes taps on to clickable spans in the text.
                            // Without it, the spans would render but not respond.
                            movementMethod = LinkMovementMethod.getInstance()
                            setText(builder, TextView.BufferType.SPANNABLE)
                        }
                    }
                }
            }
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    paymentState.collect { payState ->
                        val logo = payState.pluralRes()
                        val description = payState.description
                        with(dataBinding) {
                            // A non-null plural resource selects the compound-wallet block.
                            // Otherwise the selected-card block is shown. The two visibilities are
                            // always set as opposites.
                            if (logo != null) {
                                // Show compound wallet
                                spaySloIncludeCompoundWallet.root.isVisible = true
                                spaySloIncludeSelectedCard.root.isVisible =
                                    spaySloIncludeCompoundWallet.root.isVisible.not()

                                spaySloIncludeCompoundWallet.spaySilcwTvWalletAmount.text =
                                    payState.titlePattern().resolve(requireContext())
                                // The count is passed twice, once to pick the plural form and once
                                // as the format argument.
                                val quantityString = payState.pluralRes()?.let { pluralRes ->
                                    resources.getQuantityString(
                                        pluralRes,
                                        payState.count().pluralQuantity(),
                                        payState.count().pluralQuantity()
                                    )
                                }
                                // isSimple picks the arity. Simple states format with lastArg and
                                // the quantity, others with firstArg, lastArg and the quantity, so
                                // textRes must match the chosen branch.
                                spaySloIncludeCompoundWallet.spaySilcwTvWalletCardInfo.text =
                                    if (payState.isSimple()) getString(payState.textRes(), payState.lastArg(), quantityString)
                                    else getString(payState.textRes(), payState.firstArg(), payState.lastArg(), quantityString)
                                spaySloIncludeCompoundWallet.spaySilcwWalletLogoCv.setDescription(description)
                            } else {
                                // Show selected card
                                spaySloIncludeCompoundWallet.root.isVisible = false
                                spaySloIncludeSelectedCard.root.isVisible =
                                    spaySloIncludeCompoundWallet.root.isVisible.not()

                                spaySloIncludeSelectedCard.spaySilscTvCardTitle.text =
                                    payState.titlePattern().resolve(requireContext())
                                spaySloIncludeSelectedCard.spaySilscTvCardDescription.text =
                                    if (payState.isSimple()) getString(payState.textRes(), payState.lastArg()) else getString(payState.textRes(), payState.firstArg(), payState.lastArg())
                                spaySloIncludeSelectedCard.spaySilscCardLogoCv.setDescription(description)
                            }
                        }
                    }
                }
            }
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    commission.collect { commission ->
                        if (commission != 0) {
                            with(dataBinding.spayCommission) {
                                this.isVisible = true
                                text = UiText.Resource(
                                    R.string.spay_bnpl_commission_message,
                                    arrayOf<Any>(commission / 100).toList()
                                ).resolve(requireContext())
                            }
                        } else {
                            dataBinding.spayCommission.isVisible = false
                        }
                    }
                }
            }
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Setting isChecked fires the change listener only when the value actually
                    // differs. A value from the view model that differs is therefore reported back
                    // through onAgreementCheckedChanged.
                    agreementChecked.collect { isChecked ->
                        dataBinding.spaySlobChckAgreementConditions.isChecked = isChecked
                    }
                }
            }
        }
    }

    /**
     * run returns the result of its last call, so this expression-bodied function returns Unit.
     */
    private fun onViewReady() = (binding as SpayLayoutPartsOrderBnplBinding).run {
        spaySlobChckAgreementConditions.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onAgreementCheckedChanged(isChecked)
        }
        spayCancelBtn.setOnClickListener {
            viewModel.onCancel()
        }
        spayPayPartsBtn.setOnClickListener {
            // The button is disabled before payClicked runs, so further taps cannot trigger
            // another pay call while it stays disabled.
            spayPayPartsBtn.isEnabled = false
            viewModel.payClicked()
        }
        spayCardSelectionButton.setOnClickListener {
            viewModel.onCardSelectionButtonClicked()
        }
    }
}
