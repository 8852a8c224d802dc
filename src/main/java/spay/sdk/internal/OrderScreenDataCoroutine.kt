/*
 * Loads the order screen data only when order parameters are non-null.
 */
package spay.sdk.internal

import spay.sdk.RedirectActivityViewModel

suspend fun orderScreenData(viewModel: RedirectActivityViewModel) {
    viewModel.repository.getOrderParams()
        ?.let { viewModel.loadOrderScreenData() }
}
