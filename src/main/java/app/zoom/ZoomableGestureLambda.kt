/*
 * A coroutine body that calls the stored suspend block with the captured position and ignores the
 * scope it receives.
 */
package app.zoom

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

internal class ZoomableGestureLambda(
    private val position: Offset,
    private val block: suspend (Offset) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p: CoroutineScope) {
        block(position)
    }
}
