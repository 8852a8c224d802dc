/*
 * Shows a comment-entry dialog for a deal and forwards what the user does to a
 * DealCalculatorDialogViewModel. commentScreen collects the view model's state, turns one-shot
 * events into the navigation callbacks, and shows an error message when the state carries one.
 * CommentDialog is stateless: it draws the deal details, a multi-line comment field and two
 * buttons from DealCalculatorDialogState, and passes each user action back through a lambda. The
 * loading flag is the shared switch that disables input, both buttons and outside or back
 * dismissal, and it shows the progress indicator.
 */
package app.comment

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.calculator.list.buildVinTitle
import app.comment.DealCalculatorDialogState.DialogEvent
import app.comment.DealCalculatorDialogState.DialogMessage
import app.deal.row.DealFooter
import app.dialog.DismissableDialog
import app.dialog.showErrorMessage
import app.lambdas.EventHandler
import app.navhost.AuthStateObserver
import app.style.AppColors
import app.style.TextStyles
import app.ui3.Corners
import app.ui3.IconButton
import app.ui3.Indicator
import app.ui3.LabeledIcon
import app.ui3.PlateSection

/**
 * The view model defaults to the one scoped by Compose's viewModel(), so callers usually pass only
 * the two navigation lambdas.
 */
@Composable
fun commentScreen(
    navigateBack: () -> Unit,
    navigateNext: () -> Unit,
    viewModel: DealCalculatorDialogViewModel = viewModel(),
) {
    AuthStateObserver(viewModel)

    // collectAsState makes every new state emission recompose this screen and the dialog below
    // with the latest snapshot.
    val state by viewModel.state.collectAsState()
    // Back and Next are the only events handled here, so any navigation away from the dialog goes
    // through the view model's event field, not through the dialog's callbacks.
    EventHandler(viewModel, state.event) {
        when (it) {
            DialogEvent.Back -> navigateBack.invoke()
            DialogEvent.Next -> navigateNext.invoke()
        }
    }

    // Callbacks are passed as method references, so CommentDialog never touches the view model and
    // can be previewed or reused with any state.
    CommentDialog(
        state = state,
        onDismissRequest = viewModel::onDismissRequest,
        onCommentChanged = viewModel::onCommentChanged,
        onButtonClick = viewModel::onButtonClick,
        onBackClick = viewModel::onBackClick
    )

    // Message2 is the only message case handled; a null dialog shows nothing. Exiting the error
    // calls dismissDialog, which is expected to clear state.dialog so the message does not
    // reappear on the next recomposition.
    when (val dialog = state.dialog) {
        is DialogMessage.Message2 -> showErrorMessage(dialog.text, onExit = viewModel::dismissDialog)
        null -> {}
    }
}

/**
 * Renders purely from its parameters; comment text lives in state.comment and changes only through
 * onCommentChanged, so the field shows what the caller stores.
 */
@Composable
fun CommentDialog(
    state: DealCalculatorDialogState,
    onDismissRequest: () -> Unit,
    onCommentChanged: (String) -> Unit,
    onButtonClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // Both dismissal flags are the negation of loading, so while a request is in progress neither
    // flag is true.
    DismissableDialog(
        onDismissRequest = onDismissRequest,
        onBackDismiss = !state.loading,
        onOutsideDismiss = !state.loading,
    ) {
        // The Box stacks the scrollable content and the loading indicator, with the indicator
        // drawn last on top.
        Box {
            // Vertical scrolling keeps the buttons reachable when the comment grows, and the
            // minimum height keeps the dialog from collapsing when data is null.
            Column(
                modifier = Modifier
                    .padding(20.dp)
                    .fillMaxWidth()
                    .heightIn(min = 100.dp)
                    .verticalScroll(rememberScrollState()),
            ) {
                val data = state.data
                // With no deal data, no content is drawn, not even the comment field or buttons,
                // and only the empty padded column and indicator remain.
                if (data != null) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The number takes the remaining width through weight(1f), pushing the
                        // date badge to the right edge.
                        BasicText(
                            text = data.number,
                            modifier = Modifier.weight(1f),
                            style = TextStyles.body
                        )
                        BasicText(
                            text = data.date,
                            modifier = Modifier
                                .background(AppColors.surface, Corners.cornerSmall)
                                .padding(horizontal = 10.dp, vertical = 8.dp),
                            style = TextStyles.labelStyle.copy(
                                color = AppColors.textSecondary, fontSize = 14.sp
                            )
                        )
                    }
                    Row(
                        modifier = Modifier.padding(top = 20.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The plate gets weight(1f) and end padding so the fixed 22dp icon always
                        // fits beside it.
                        PlateSection(
                            Modifier
                                .weight(1f)
                                .padding(end = 10.dp),
                            data.plate
                        )
                        LabeledIcon(state.icon, Modifier.size(22.dp))
                    }
                    Row(
                        modifier = Modifier.padding(top = 20.dp)
                    ) {
                        BasicText(
                            text = data.car.title,
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = 10.dp),
                            style = TextStyles.subheading
                        )
                        BasicText(
                            text = data.car.type,
                            style = TextStyles.labelStyle.copy(
                                color = AppColors.textSecondary
                            )
                        )
                    }
                    // The VIN line is built from the VIN and its suffix by buildVinTitle rather
                    // than printed raw.
                    BasicText(
                        text = buildVinTitle(data.car.vin, data.car.vinSuffix),
                        modifier = Modifier.padding(top = 10.dp)
                    )
                    // The spacer and footer appear only when the deal has a footer, so deals
                    // without one have no extra 15dp gap.
                    data.footer?.let {
                        Spacer(modifier = Modifier.height(15.dp))
                        DealFooter(it, 0)
                    }
                    // The field and hint share this Box so the hint, using the same padding, lines
                    // up with where typed text begins.
                    Box(modifier = Modifier.padding(top = 15.dp)) {
                        // Editing is disabled while loading so the comment cannot change while it
                        // is being submitted.
                        BasicTextField(
                            value = state.comment,
                            onValueChange = onCommentChanged,
                            modifier = Modifier
                                .fillMaxWidth()
                                .border(1.dp, AppColors.surface, Corners.cornerSmall)
                                .padding(horizontal = 20.dp, vertical = 15.dp),
                            enabled = !state.loading,
                            textStyle = TextStyles.labelStyle,
                            singleLine = false,
                            minLines = 3
                        )

                        // Hint drawn over the field while no comment is entered
                        if (state.comment.isEmpty()) {
                            BasicText(
                                text = "Введите свой комментарий",
                                modifier = Modifier.padding(horizontal = 20.dp, vertical = 15.dp),
                                style = TextStyles.labelStyle.copy(color = AppColors.textSecondary),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2
                            )
                        }
                    }

                    // Submitting needs non-blank text: a comment of three spaces hides the hint
                    // because it is not empty, yet keeps this button disabled because isBlank is
                    // true.
                    IconButton(
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .fillMaxWidth(),
                        enabled = !state.loading && !state.comment.isBlank(),
                        text = state.buttonTitle,
                        onClick = onButtonClick,
                        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 12.dp)
                    )

                    // The second button uses the cancel label and onBackClick and stays available
                    // whenever no request is loading, even with an empty comment.
                    IconButton(
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .fillMaxWidth(),
                        enabled = !state.loading,
                        text = "Отмена",
                        onClick = onBackClick,
                        color = AppColors.textSecondary,
                        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 12.dp),
                        outlined = false
                    )
                }
            }
            // The indicator receives the same loading flag that disables the controls above, so
            // the progress display and the locked state change together.
            Indicator(state.loading)
        }
    }
}
