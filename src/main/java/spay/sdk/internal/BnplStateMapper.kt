/*
 * Turns each BNPL plan value into exactly one emitted BnplUiState. Before emitting, it writes side
 * effects: analytics, button text, payment rows, the data store's orderId and the shared
 * full-payment flag. Each value takes one of three cases: an instalment schedule with the BNPL
 * flag enabled, the same schedule with the flag off, or anything else.
 */
package spay.sdk.internal

import camera.capture.AmountUtils
import kotlinx.coroutines.flow.FlowCollector
import payment.PaymentModeFlags
import spay.sdk.R
import spay.sdk.domain.model.PayPartsStatus
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody
import spay.sdk.view.BnplButtonCompositeView

internal class BnplStateMapper(
    private val collector: FlowCollector<OrderFragmentViewModel.BnplUiState>,
    private val viewModel: OrderFragmentViewModel,
    private val dataStore: SPayDataStore,
    private val configProvider: PaymentConfigProvider
) : FlowCollector<PaymentPlanBnplResponseBody?> {
    override suspend fun emit(value: PaymentPlanBnplResponseBody?) {
        // The schedule case needs a count, a non-null payments list, the BNPL flag enabled for
        // BY_USER, and isOnline() returning false. A missing flag entry counts as not enabled.
        if (value?.graphBnpl?.count != null && value.graphBnpl.payments != null && viewModel.featureFlagHolder.flags[FeatureType.BNPL]?.isEnabled(AnalyticsEvent.HelperSource.BY_USER) == true && !viewModel.networkState.isOnline()) {
            viewModel.analytics.track(
                MetricEvent(
                    action = ProfileRepositoryImpl.LC_PAY_BNPL_AVAILABLE,
                    view = 4,
                    actionType = 12
                )
            )
            viewModel.buttonTextState.value = ofResource(R.string.spay_pay_bnpl)
            // payments must hold at least one entry, since element 0 is read, and that first
            // instalment's amount becomes orderId.
            dataStore.orderId = value.graphBnpl.payments!![0].amount
            // The total is the sum of every instalment, e.g. four payments of 2500 give 10000. It
            // is formatted once and reused in each row.
            AmountUtils.formatAmount(value.graphBnpl.payments.fold(0L) { acc, i -> acc + i.amount }).let { formatted ->
                viewModel.paymentItemsState.value = value.graphBnpl.payments.mapIndexed { idx, payment ->
                    PaymentScheduleItem(
                        ShareContent.PatternText(
                            R.string.spay_currency_pattern,
                            listOf(AmountUtils.formatAmount(payment.amount), viewModel.orderInfoFlow.value?.orderInfo?.orderAmount?.currency ?: "")
                        ),
                        when {
                            // Only the first row gets the commission wording, and only when
                            // biometrics are enabled. Every other row shows the total and its own
                            // payment date.
                            viewModel.dataStore.isBiometricEnabled() && idx == 0 -> {
                                when {
                                    // A non-zero retry count is divided by 100 with integer
                                    // division, so 1550 shows as 15 in the commission slot.
                                    viewModel.dataStore.getRetryCount() != 0 -> ShareContent.PatternText(R.string.spay_currency_pattern_with_commission_from_total, listOf(formatted, "\u20bd", viewModel.dataStore.getRetryCount() / 100, "\u20bd"))
                                    else -> ShareContent.PatternText(R.string.spay_currency_pattern_with_empty_commission_from_total, listOf(formatted, "\u20bd"))
                                }
                            }
                            else -> ShareContent.PatternText(R.string.spay_currency_pattern_from_total, listOf(formatted, "\u20bd", payment.date))
                        }
                    )
                }
            }
            // This only ever sets the view's shared flag to true; nothing here resets it.
            if (viewModel.initialPayPartsStatus == PayPartsStatus.PARTS_START_PAY) BnplButtonCompositeView.isPartsStartPay = true
            // The status is read here but not used in this branch
            viewModel.dataStore.getPayPartsStatus()
            // Whenever a schedule is offered, full payment is switched off regardless of pay-parts
            // status.
            PaymentModeFlags.fullPaymentAllowed = false
            // count is the number of instalments as text; amount is the first instalment's amount.
            OrderFragmentViewModel.BnplUiState(
                count = value.graphBnpl.payments.size.toString(),
                amount = value.graphBnpl.payments[0].amount,
                isEnabled = true,
                buttonBnpl = value.buttonBnpl
            ).let { collector.emit(it) }

            } else {
                when {
                    // This case has the same data and connectivity test, but the flag is disabled
                    // or absent. The full order amount is offered, yet analytics still reports
                    // BNPL as available.
                    value?.graphBnpl?.count != null && value.graphBnpl.payments != null && viewModel.featureFlagHolder.flags[FeatureType.BNPL]?.isEnabled(AnalyticsEvent.HelperSource.BY_USER) != true && !viewModel.networkState.isOnline() -> {
                        viewModel.analytics.track(
                            MetricEvent(
                                action = ProfileRepositoryImpl.LC_PAY_BNPL_AVAILABLE,
                                view = 4,
                                actionType = 12
                            )
                        )
                        viewModel.buttonTextState.value = ofResource(R.string.spay_pay_text)
                        // A missing order amount falls back to 0.
                        val amount = viewModel.orderInfoFlow.value?.orderInfo?.orderAmount?.amount ?: 0L
                        dataStore.orderId = amount
                        viewModel.paymentItemsState.value = listOf(
                            PaymentAmountItem(
                                ShareContent.PatternText(R.string.spay_currency_pattern, listOf(AmountUtils.formatAmount(amount), viewModel.orderInfoFlow.value?.orderInfo?.orderAmount?.currency ?: ""))
                            )
                        )
                        // Full payment stays allowed unless the stored pay-parts status is
                        // ONLY_PARTS_PAY.
                        PaymentModeFlags.fullPaymentAllowed = viewModel.dataStore.getPayPartsStatus() != PayPartsStatus.ONLY_PARTS_PAY
                        OrderFragmentViewModel.BnplUiState(isEnabled = false, buttonBnpl = value.buttonBnpl)
                    }
                    else -> {
                        // This case covers missing schedule data or isOnline() returning true, so
                        // BNPL is reported as unavailable.
                        viewModel.analytics.track(
                            MetricEvent(
                                action = ProfileRepositoryImpl.LC_PAY_BNPL_UNAVAILABLE,
                                view = 4,
                                actionType = 12
                            )
                        )
                        val amount = viewModel.orderInfoFlow.value?.orderInfo?.orderAmount?.amount ?: 0L
                        dataStore.orderId = amount
                        // A zero amount whose selected card needs binding shows the enable wording
                        // and the cached config's raw localized text instead of a price.
                        val item = if (amount == 0L && dataStore.getSelectedCardFlow().value?.bindingIsNeeded == true) {
                            viewModel.buttonTextState.value = ofResource(R.string.spay_enable_text)
                            PaymentAmountItem(ShareContent.RawText(configProvider.getCachedSdkConfig().localization.enableSPay))
                        } else {
                            viewModel.buttonTextState.value = ofResource(R.string.spay_pay_text)
                            PaymentAmountItem(
                                ShareContent.PatternText(R.string.spay_currency_pattern, listOf(AmountUtils.formatAmount(amount), viewModel.orderInfoFlow.value?.orderInfo?.orderAmount?.currency ?: ""))
                            )
                        }
                        viewModel.paymentItemsState.value = listOf(item)
                        PaymentModeFlags.fullPaymentAllowed = viewModel.dataStore.getPayPartsStatus() != PayPartsStatus.ONLY_PARTS_PAY
                        // Every BnplUiState field keeps its default here.
                        OrderFragmentViewModel.BnplUiState()
                    }
                }.let { collector.emit(it) }
            }

    }
}
