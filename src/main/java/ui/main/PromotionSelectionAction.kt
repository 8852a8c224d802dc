/*
 * Calls the selection callback with the index fixed at construction each time it is invoked.
 */
package ui.main

import kotlinx.coroutines.CoroutineScope

class PromotionSelectionAction(
    private val index: Int,
    private val onIndexSelected: (Int) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        onIndexSelected(index)
    }
}
