/*
 * When the state has a link, launches a coroutine on the lifecycle scope that marks the camera
 * online after 100 ms.
 */
package app.premium

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun MsoLoadEffect(
    state: MSOUIState,
    coroutineScope: LifecycleCoroutineScope,
    isCameraOnline: MutableState<Boolean>
) {
    state.link?.let {
        coroutineScope.launch {
            delay(100)
            isCameraOnline.value = true
        }
    }
}
