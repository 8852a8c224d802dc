package app.common

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The drag state that a lazy list's AnimatedOverlay (OverlayKt) reads: the index of the item being
 * dragged and its shift, and the index of the item last dropped, still shifted while it settles.
 */
class ErrorIntent {
    val activeIndex: MutableState<Int?> = mutableStateOf(null)
    val pendingIndex: MutableState<Int?> = mutableStateOf(null)
    var activeOffset by mutableFloatStateOf(0f)
    var pendingOffset by mutableFloatStateOf(0f)
}
