/*
 * Adapts a flow of BNPL plan bodies into a flow of BnplUiState. Each collection wraps the
 * downstream collector in a new BnplStateMapper, so the mapping and its side effects on the view
 * model run only while collected.
 */
package spay.sdk.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody

internal class BnplStateFlow(
    private val source: Flow<PaymentPlanBnplResponseBody?>,
    private val viewModel: OrderFragmentViewModel,
    private val dataStore: SPayDataStore,
    private val configProvider: PaymentConfigProvider
) : Flow<OrderFragmentViewModel.BnplUiState> {
    override suspend fun collect(collector: FlowCollector<OrderFragmentViewModel.BnplUiState>) {
        source.collect(BnplStateMapper(collector, viewModel, dataStore, configProvider))
    }
}
