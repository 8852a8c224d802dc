/*
 * Builds the approval screen from a DealCalculatorViewModel: ApprovalScreen collects the view
 * model's state, reloads it on resume, turns one-shot events into the caller's navigation
 * callbacks and shows an error dialog when the state holds one. ApprovalContent is stateless and
 * only draws that state. It renders optional cards inside a collapsing toolbar, an optional panel
 * with submit and reject buttons, and a loading spinner over the content. Every user action goes
 * back to the view model through the callbacks passed in.
 */
package app.approval

import W0.I_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.approval.DealCalculatorUiState.DialogState
import app.approval.DealCalculatorUiState.Event
import app.base.BindViewModel
import app.components.AppCard
import app.components.CustomCollapsingToolbarWithBack
import app.ui3.PrimaryButton
import app.dialog.showErrorDialogWithDefaults
import app.events.LaunchedActionEffect
import app.style.AppColors
import app.utils.OnResumeEffect
import app.utils.buttonPanelStyle
import app.utils.callDefaultPhone
import app.utils.cardPadding

@Composable
fun ApprovalScreen(
    navigateBack: (() -> Unit)?,
    navigateToComment: (Comment?, String?) -> Unit,
    viewModel: DealCalculatorViewModel = viewModel(),
    needUpdate: () -> Unit,
    ) {
    // The view model is bound first, before its state is collected and before the effects below
    // call into it.
    BindViewModel(viewModel)
    val context = LocalContext.current
    // collectAsState recomposes the screen on each new state emitted by stateFlow.
    val state by viewModel.stateFlow.collectAsState()

    // Each time this effect fires it reloads the view model's data and then calls needUpdate, so
    // the caller refreshes together with this screen.
    OnResumeEffect {
        viewModel.load()
        needUpdate()
    }

    // Events arrive through state.event, not through direct calls, so each navigation request is
    // handled inside this effect.
    LaunchedActionEffect(viewModel, state.event) {event ->
        when(event) {
            is Event.NavigateBack -> {
                // navigateBack is nullable; when it is null a NavigateBack event does nothing.
                navigateBack?.invoke()
            }
            is Event.OpenComment -> {
                // Both values come from the event as they are and may be null, matching the
                // nullable parameters of navigateToComment.
                navigateToComment(
                    event.comment,
                    event.draftId
                )
            }
        }
    }

    ApprovalContent(
        state = state,
        onBackClick = viewModel::onBackClick,
        onSubmitClick = viewModel::onSubmitClick,
        onRejectClick = viewModel::onRejectClick,
    )

    // The dialog is drawn next to the content, not inside it, so it shows over whatever
    // ApprovalContent has rendered.
    when(val dialog = state.dialog) {
        is DialogState.ErrorDialog -> {
            // Dismiss and cancel both clear the dialog through dismissDialog, while reload calls
            // load again.
            showErrorDialogWithDefaults(
                onDismiss = viewModel::dismissDialog,
                onReload = viewModel::load,
                onCallClick = context::callDefaultPhone,
                onCancel = viewModel::dismissDialog,
                errorText = dialog.errorText
            )
        }
        // A null dialog means nothing extra is shown.
        null -> {}
    }
}

@Composable
fun ApprovalContent(
    state: DealCalculatorUiState,
    onBackClick: () -> Unit,
    onSubmitClick: () -> Unit,
    onRejectClick: () -> Unit,
) {
    // A null title is shown as an empty string rather than being skipped.
    CustomCollapsingToolbarWithBack(
        title = state.title.orEmpty(),
        onClickBack = onBackClick
    ) {
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top) {
                // weight(1f) gives the scrolling column all the height left over, so the button
                // panel below stays pinned at the bottom.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                ) {

                    // Each card below appears only when its field is non-null, but most card
                    // composables receive the whole state and not the unwrapped value.
                    state.comment?.let {
                        AppCard(modifier = Modifier.cardPadding(0)) {
                            CardIconLambda(state = state)
                        }
                    }

                    state.employeeModel?.let {
                        AppCard(modifier = Modifier.cardPadding(0)) {
                            CardDetailsLambda(
                                state = state
                            )
                        }
                    }

                    // Draws one card per block in list order; an empty list draws no cards.
                    state.blocks.forEach { block ->
                        AppCard(modifier = Modifier.cardPadding(0)) {
                            CardListLambda(block)
                        }
                    }

                    // Only the footer card receives the unwrapped value itself.
                    state.footer?.let {
                        AppCard(modifier = Modifier.cardPadding(0)) {
                            CardDividerLambda(model = it)
                        }
                    }

                    state.extraInfo?.let {
                        AppCard(modifier = Modifier.cardPadding(0)) {
                            CardTitleLambda(state = state)
                        }
                    }

                    // Leaves 20dp after the last card so it does not touch the button panel.
                    Spacer(modifier = Modifier.height(20.dp))
                }
                // Both buttons are disabled while loading, so submit or reject cannot be pressed
                // again during a request.
                if (state.showButton) {
                    Column(
                        Modifier
                            .buttonPanelStyle()
                            .background(I_2.c, RectangleShape)
                            .padding(horizontal = 20.dp, vertical = 10.dp),
                        verticalArrangement = Arrangement.Top
                    ) {
                        PrimaryButton(
                            enabled = !state.loading,
                            text = "Согласовать",
                            onClick = onSubmitClick,
                            modifier = Modifier.fillMaxWidth(),
                            background = AppColors.approveButton,
                            contentPadding = PaddingValues(20.dp, 12.dp, 20.dp, 12.dp)
                        )
                        PrimaryButton(
                            enabled = !state.loading,
                            text = "Отказ",
                            onClick = onRejectClick,
                            modifier = Modifier
                                .padding(top = 10.dp)
                                .fillMaxWidth(),
                            background = AppColors.rejectButton,
                            contentPadding = PaddingValues(20.dp, 12.dp, 20.dp, 12.dp)
                        )
                    }
                }
            }
            // The spinner comes after the Column inside the Box, so it is drawn on top of the
            // content, centred.
            if (state.loading) {
                CircularProgressIndicator(
                    modifier = Modifier.Companion.align(Alignment.Companion.Center),
                    color = AppColors.progressIndicator
                )
            }
        }
    }
}
