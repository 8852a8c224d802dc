/*
 * Hides the pager by setting the shared visible state to false, ignoring both the scope and
 * offset.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

class AlphaPagerHideEffect(private val visibleState: MutableState<Boolean>) {
    suspend operator fun invoke(scope: CoroutineScope, offset: Offset) {
        visibleState.value = false
    }
}
