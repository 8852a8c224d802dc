/*
 * Calls the stored composable content with a callback built from the shared selected-index
 * reference and the constant 13.
 */
package app.ui3

import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref

class DialogContentLauncher(
    val content: @Composable
    (() -> Unit) -> Unit,
    val selectedIndex: Ref.ObjectRef<Int>
) {
    @Composable
    operator fun invoke(

    ) {
        content(
            DispatchLambda(
                selectedIndex,
                13
            )
        )
    }
}
