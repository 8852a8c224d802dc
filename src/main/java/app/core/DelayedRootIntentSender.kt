/*
 * Suspends for 300 ms, then, if shouldSend is true, passes a ShowErrorState intent carrying the
 * root to the view model.
 */
package app.core

import kotlinx.coroutines.delay
import sid.sdk.ui.models.root.ELKData

class DelayedRootIntentSender(
    private val shouldSend: Boolean,
    private val viewModel: ElkViewModel,
    private val root: ELKData.Root
) {
    suspend fun send() {
        delay(300)
        if (shouldSend) {
            viewModel.handleIntent(ShowErrorState(root))
        }
    }
}
