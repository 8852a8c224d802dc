/*
 * Watches a flow derived from the catalog item and icon size and writes a title into titleState
 * for each Boolean it delivers. A true value gives the fixed default string. A false value gives
 * savedTitle, or the same default string when savedTitle is null.
 */
package app.offers

import flowutil.FlowConversions
import app.lambda.ComposerUtils
import layout.ListScrollState
import parsing.MutableState3

class CarCatalogItemComponentCoroutine(
    private val catalogItem: ListScrollState,
    private val iconSize: Float,
    private val savedTitle: MutableState3<String?>,
    private val titleState: MutableState3<String>
) {
    suspend fun invokeSuspend() {
        val flow = ComposerUtils.observe(
            EnterPinCodeViewModel(catalogItem, iconSize)
        )
        // One title writer is created here, and every collected value goes through its
        // invokeSuspend method reference.
        FlowConversions.collectValues(
            flow,
            CarCatalogTitleCoroutine(
                savedTitle,
                titleState
            )::invokeSuspend
        )
    }

    class CarCatalogTitleCoroutine(
        private val savedTitle: MutableState3<String?>,
        private val titleState: MutableState3<String>
    ) {
        suspend fun invokeSuspend(useDefaultTitle: Boolean) {
            // Falls back to the default title when no saved title is present
            val result = if (!useDefaultTitle) {
                savedTitle.value ?: "Каталог мототехники"
            } else {
                "Каталог мототехники"
            }

            // A true value overrides savedTitle even when that title is non-null.
            titleState.value = result
        }
    }
}
