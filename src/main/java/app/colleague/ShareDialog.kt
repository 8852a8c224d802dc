/*
 * Builds the birthday greeting share dialog. ShareDialog connects a BirthdayDialogViewModel to the
 * screen, and ShareDialogContent draws the editable text and its buttons. State goes from the view
 * model's uiState flow through ShareContentLambda into ShareDialogContent, and each user action
 * goes back as a view-model method reference. The shareEvent field of the state goes to
 * ShareEventEffect together with a ShareResultHandler, and a Message in the dialog field is shown
 * as an error message.
 */
package app.colleague

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui3.AppButton
import components.AppIcon
import app.ui3.TextFieldShape as InputShape
import components.LoadingIndicator
import components.ProgressOverlay
import dialog.AppDialog
import app.dialog.showErrorMessage
import app.navhost.AuthStateObserver
import app.common.clickableIf as appClickable
import share.ShareResultHandler
import app.style.AppColors.accent as AccentColor
import app.style.TextStyles.Companion.body as BodyStyle
import app.style.TextStyles.Companion.heading as HeadlineStyle
import app.style.AppColors.border as StrokeColor
import app.effects.LaunchedActionEffect as ShareEventEffect
import app.ui3.appButtonColors
import widgets.appButtonPadding
import ru.zennetix.R

@Composable
fun ShareDialog(
    onDismissRequest: () -> Unit,
    viewModel: BirthdayDialogViewModel = viewModel()
) {
    val context = LocalContext.current
    val uiState = viewModel.uiState.collectAsState()
    AuthStateObserver(viewModel)
    // Keyed on context and onDismissRequest, so the handler is rebuilt only when one of them
    // changes. A caller that passes a new lambda on every recomposition rebuilds it each time.
    val onShare = remember(context, onDismissRequest) { ShareResultHandler(context, onDismissRequest) }
    // Gets the current shareEvent on every recomposition, with the handler that can end the
    // dialog.
    ShareEventEffect(viewModel, uiState.value.shareEvent, onShare)
    AppDialog(onDismissRequest = onDismissRequest, dismissOnClickOutside = true) {
        // Hands over the State holder itself rather than its value, so the value is read inside
        // the dialog content and a new state recomposes that content.
        ShareContentLambda(0, uiState, viewModel)()
    }
    // Only a Message shows anything; a null dialog adds nothing to the screen.
    when (val error = uiState.value.dialog) {
        is BirthdayDialogUIState.Dialog.Message -> {
            // Closing the error calls the view model's dismissDialog, not the share dialog's
            // onDismissRequest.
            showErrorMessage(error.text, onDismissRequest = { viewModel.dismissDialog() })
        }
        null -> {
        }
    }
}

/**
 * Holds no state of its own: it draws from state and reports every change through the callbacks.
 * isLoading disables the text field and the "Ещё вариант" button, and blank text holds back the
 * copy icon and the WhatsApp button.
 */
@Composable
fun ShareDialogContent(
    state: BirthdayDialogUIState,
    onTextChanged: (String) -> Unit,
    onCopyClick: () -> Unit,
    onCloseClick: () -> Unit,
    onMoreVariantClick: () -> Unit,
    onWhatsAppSendClick: () -> Unit
) {
    // The outer Box lets ProgressOverlay be centered over the whole column.
    Box {
        Column(
            modifier = Modifier
                .padding(20.dp)
                .animateContentSize()
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                BasicText(text = "Поздравление", style = HeadlineStyle)
                AppIcon(R.drawable.ic_share_small, Modifier.padding(start = 5.dp).size(20.dp))
            }
            Row(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .border(1.dp, StrokeColor, InputShape)
                    .padding(start = 20.dp, end = 10.dp)
            ) {
                // Editing is disabled while a new variant is loading
                val isEnabled = !state.isLoading
                // weight(1f) gives the text area the row width left after the copy icon. A fixed
                // 200dp height with vertical scrolling lets long text scroll instead of growing
                // the dialog.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .animateContentSize()
                        .height(200.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    BasicTextField(
                        value = state.text,
                        onValueChange = onTextChanged,
                        modifier = Modifier
                            .padding(top = 15.dp, end = 10.dp, bottom = 15.dp)
                            .fillMaxWidth(),
                        enabled = isEnabled,
                        textStyle = BodyStyle.copy(lineHeight = 24.sp),
                    )
                }
                AppIcon(
                    R.drawable.ic_share_action,
                    Modifier
                        .appClickable(state.text.isNotBlank(), onCopyClick)
                        .padding(bottom = 10.dp)
                        .align(Alignment.Bottom)
                )
            }
            // Stays enabled even while loading, so the dialog can always be closed.
            AppButton(
                modifier = Modifier.padding(top = 20.dp),
                enabled = true,
                onClick = onCloseClick,
                colors = appButtonColors(StrokeColor),
                contentPadding = appButtonPadding(),
                content = closeButtonContent,
            )
            // Disabled while isLoading is true, so it cannot be pressed again until the pending
            // variant arrives.
            AppButton(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth(),
                enabled = !state.isLoading,
                onClick = onMoreVariantClick,
                contentPadding = PaddingValues(horizontal = 20.dp),
            ) {
                // Stacks the centered icon-and-label row and the LoadingIndicator in the same
                // space.
                Box(modifier = Modifier.fillMaxWidth()) {
                    Row(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(vertical = 13.dp)
                    ) {
                        AppIcon(
                            R.drawable.ic_share_messenger,
                            Modifier
                                .padding(end = 10.dp)
                                .align(Alignment.CenterVertically)
                        )
                        BasicText(
                            text = "Ещё вариант",
                            modifier = Modifier.align(Alignment.CenterVertically),
                            style = BodyStyle.copy(color = Color.White, fontSize = 18.sp),
                        )
                    }
                    // Gets isLoading and white, and is drawn in the same box on top of the label.
                    LoadingIndicator(state.isLoading, Color.White)
                }
            }
            // Shown only when showWhatsappButton is set. It is enabled only for non-blank text.
            if (state.showWhatsappButton) {
                AppButton(
                    modifier = Modifier.padding(top = 10.dp),
                    enabled = state.text.isNotBlank(),
                    onClick = onWhatsAppSendClick,
                    colors = appButtonColors(AccentColor),
                    contentPadding = appButtonPadding(),
                    content = whatsAppButtonContent,
                )
            }
        }
        // Driven by isProgressVisible, which is separate from isLoading, and centered over the
        // whole content.
        ProgressOverlay(state.isProgressVisible, Modifier.align(Alignment.Center))
    }
}
