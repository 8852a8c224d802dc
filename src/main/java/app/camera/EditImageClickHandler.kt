/*
 * Wraps a click as a no-argument function value; invoking it passes the stored context, pick
 * callback, dialog flag and launcher to handleClick.
 */
package app.camera

import androidx.compose.runtime.MutableState
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher

class EditImageClickHandler(
    private val context: Context,
    private val onPick: () -> Unit,
    private val showDialog: MutableState<Boolean>,
    private val launcher: ManagedActivityResultLauncher<String, Boolean>,
) : () -> Unit {

    override fun invoke() {
        handleClick(context, onPick, showDialog, launcher)
    }
}
