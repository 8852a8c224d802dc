/*
 * Draws the address-editing dialog and ties it to its view model. EditAddressDialog collects the
 * view model's state. It turns a GoBack event into onResult or onDismissRequest, and shows an
 * error message while the state holds one. EditAddressDialogContent only renders the state it is
 * given and forwards user actions. The form sits in a full-screen clickable box inside a Dialog,
 * so taps outside the form can close the suggestion list before the dialog.
 */
@file:JvmName("EditAddressDialogKt")

package app.address

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.LoadingIndicator
import app.dialog.showErrorMessage
import app.effect.LaunchedActionEffect

@Composable
public fun EditAddressDialogContent(
    state: EditAddressDialogUIState,
    onDismissRequest: () -> Unit,
    onAddressChanged: (TextFieldValue) -> Unit,
    onCancelClick: () -> Unit,
    onSaveClick: () -> Unit,
    onDismissDropDown: () -> Unit,
    onSelectSuggest: (String) -> Unit
) {
    // These are held across recompositions and created outside the Dialog, so the same state
    // objects reach AddressDialogContent on every pass; only containerSize is written in this
    // file.
    val buttonBarSize = remember { mutableStateOf(IntSize.Zero) }
    val containerSize = remember { mutableIntStateOf(0) }
    val bottomBarSize = remember { mutableIntStateOf(0) }
    Dialog(
        onDismissRequest = onDismissRequest,
        // The window takes the screen's width, as the box below fills it: a window that wraps its content
        // measures it at trial widths first, and the sizes kept from each pass would never settle.
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        )
    ) {
        val fm = LocalFocusManager.current
        val localTextToolbar = LocalSoftwareKeyboardController.current

        // A click outside the content first closes the suggestions, then the dialog
        val outsideClick = remember(state, onDismissDropDown, onDismissRequest) {
            if (state.suggests.isNotEmpty()) {
                onDismissDropDown
            } else {
                onDismissRequest
            }
        }

        // The box fills the dialog window and catches taps that miss the form; imePadding comes
        // before onSizeChanged, so the reported height is what is left above the soft keyboard.
        Box(modifier = Modifier
            .clickable(
                onClick = outsideClick
            )
            .fillMaxSize()
            .imePadding()
            .onSizeChanged {
                // For example, a 2000 px tall box with an 800 px keyboard inset gives a
                // containerSize of 1200.
                containerSize.intValue = it.height
            },
            contentAlignment = Alignment.Center
        ) {
            // Taps on the form itself only close an open suggestion list; because this clickable
            // handles them, they do not fall through to the outer box and close the dialog.
            val contentClick = remember(state, onDismissDropDown) {
                {
                    if (state.suggests.isNotEmpty()) {
                        onDismissDropDown()
                    }
                }
            }
            LoadingIndicator(
                modifier = Modifier
                    .clickable(
                        onClick = contentClick
                    )
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            ) {
                AddressDialogContent(
                    state = state,
                    onClose = onDismissRequest,
                    onDropdownDismiss = onDismissDropDown,
                    focusManager = fm,
                    keyboardController = localTextToolbar,
                    onAddressChanged = onAddressChanged,
                    sizeState = buttonBarSize,
                    containerSize = containerSize,
                    bottomBarSize = bottomBarSize,
                    onItemSelected = onSelectSuggest,
                    onSave = onSaveClick,
                    onCancel = onCancelClick
                )
            }
        }
    }
}

@Composable
public fun EditAddressDialog(
    onDismissRequest: () -> Unit,
    viewModel: EditAddressDialogViewModel = viewModel(),
    onResult: () -> Unit
) {
    val uiState by viewModel.state.collectAsState()

    // A GoBack event leaves the dialog: success reports to the caller through onResult, and
    // anything else dismisses the dialog as a back press would.
    LaunchedActionEffect(viewModel, uiState.event) { event ->
        if (event is EditAddressDialogUIState.UiEvent.GoBack) {
            if (event.isSuccess) {
                onResult()
            } else {
                onDismissRequest()
            }
        }
    }
    // Every user action goes straight to the view model, which answers by updating the state
    // collected above.
    EditAddressDialogContent(
        state = uiState,
        onDismissRequest = onDismissRequest,
        onAddressChanged = viewModel::onAddressChanged,
        onCancelClick = viewModel::onCancelClick,
        onSaveClick = viewModel::onSaveClick,
        onDismissDropDown = viewModel::onDismissDropDown,
        onSelectSuggest = viewModel::onSelectSuggest
    )
    // The when covers the sealed DialogState and null: a Message shows the error over the form,
    // and dismissing it clears the dialog field so it is not shown again.
    when (val dialog = uiState.dialog) {
        is EditAddressDialogUIState.DialogState.Message -> {
            showErrorMessage(dialog.text, onDismissRequest = viewModel::dismissDialog)
        }

        null -> {}
    }
}
