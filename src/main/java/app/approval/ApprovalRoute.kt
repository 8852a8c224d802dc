/*
 * One deal calculation (route DealCalculatorItem) as a plain composable over
 * DealCalculatorViewModel: its card, the approver's decision, the author's comment, the blocks of
 * figures, the footer, and the approve / reject buttons that open the comment dialog. The
 * first-commit ApprovalScreen.kt is written against another view-model shape and missing
 * components and stays out of the build (README).
 */
package app.approval

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.IntentUtils
import app.deal.row.DealCard
import app.deal.row.DealFooter
import app.deal.row.DealRow
import app.dialog.showErrorDialogWithDefaults
import app.effects.LaunchedActionEffect
import app.style.AppColors
import app.style.TextStyles
import app.ui3.AppButton
import app.ui3.DefaultCard
import app.ui3.PlateSection
import app.ui3.TitledSection
import app.ui3.appButtonColors

/**
 * Shared by every card on the screen. The 20dp sides and top, with no bottom padding, give 20dp
 * gaps between stacked cards.
 */
private val cardPadding = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp).fillMaxWidth()

/**
 * Shows one deal calculation with optional cards for the deal, the approver's decision, the
 * author's comment, the figure blocks and the footer. Approve and reject buttons are pinned below,
 * with a spinner and an error dialog on top.
 */
@Composable
fun ApprovalRoute(navigateBack: () -> Unit, navigateToComment: (String, Boolean) -> Unit, model: DealCalculatorViewModel?, itemId: () -> String) {
    // When `model` is null, the view model comes from `viewModel()`, scoped to the current owner.
    val viewModel = model ?: viewModel()
    val state by viewModel.stateFlow.collectAsState()
    val context = LocalContext.current
    // Pending navigation events in `state.event` are turned into calls here. The `when` handles
    // both event kinds, and the comment route gets the id plus whether it approves.
    LaunchedActionEffect(viewModel, state.event) { event ->
        when (event) {
            DealCalculatorUIState.UiEvent.NavigateBack -> navigateBack()
            is DealCalculatorUIState.UiEvent.NavigateToComment -> navigateToComment(event.id, event.submit)
        }
    }
    // The title falls back to "Калькулятор сделки" when the state has none.
    TitledSection(title = state.title ?: "Калькулятор сделки", onBackClick = navigateBack) {
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize()) {
                // `weight(1f)` lets the scrolling part take all height above the buttons, which
                // keeps the buttons fixed at the bottom.
                Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                    state.model?.let { DefaultCard(cardPadding) { Column(Modifier.padding(20.dp)) { DealCard(it) } } }
                    // `Color.Unspecified` as the tint keeps the decision icon's own colours.
                    state.employeeModel?.let { decision ->
                        DefaultCard(cardPadding) {
                            Column(Modifier.padding(20.dp)) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    PlateSection(Modifier.weight(1f), decision.model)
                                    Icon(painterResource(decision.icon), null, Modifier.size(24.dp), tint = Color.Unspecified)
                                }
                                decision.comment?.let { BasicText(it, Modifier.padding(top = 10.dp), style = TextStyles.body) }
                            }
                        }
                    }
                    // The author's comment card shows who wrote it above the text.
                    state.comment?.let { comment ->
                        DefaultCard(cardPadding) {
                            Column(Modifier.padding(20.dp)) {
                                PlateSection(model = comment.employeeModel)
                                BasicText(comment.comment, Modifier.padding(top = 10.dp), style = TextStyles.body)
                            }
                        }
                    }
                    // Each block becomes its own card, with its rows spaced 5dp apart.
                    state.blocks.forEach { block ->
                        DefaultCard(cardPadding) {
                            Column(Modifier.padding(20.dp)) { block.items.forEach { DealRow(it, Modifier.padding(vertical = 5.dp)) } }
                        }
                    }
                    state.footer?.let { DefaultCard(cardPadding) { DealFooter(it, Modifier.padding(20.dp)) } }
                }
                // The buttons appear only when `showButton` is true. Approve calls
                // `onCommentClick(true)` and reject calls `onCommentClick(false)`, and both are
                // disabled while loading.
                if (state.showButton) {
                    Column(Modifier.padding(horizontal = 20.dp, vertical = 10.dp)) {
                        AppButton(Modifier.fillMaxWidth(), { viewModel.onCommentClick(true) }, !state.loading, appButtonColors(AppColors.approveButton)) {
                            BasicText("Согласовать", style = TextStyles.bodyEmphasis.copy(color = Color.White))
                        }
                        AppButton(Modifier.padding(top = 10.dp).fillMaxWidth(), { viewModel.onCommentClick(false) }, !state.loading, appButtonColors(AppColors.rejectButton)) {
                            BasicText("Отказ", style = TextStyles.bodyEmphasis.copy(color = Color.White))
                        }
                    }
                }
            }
            // The spinner is drawn last inside the Box, so it sits over the content.
            if (state.loading) CircularProgressIndicator(Modifier.align(Alignment.Center), color = AppColors.progressIndicator)
        }
    }
    // On an error, dismiss and cancel leave the screen, repeat calls `load` again, and the call
    // button dials the default phone. With no dialog, nothing is shown.
    when (val dialog = state.dialog) {
        is DealCalculatorUIState.DialogState.Error -> showErrorDialogWithDefaults(
            onDismissRequest = viewModel::navigateBack,
            onRepeatRequest = viewModel::load,
            onCallPhoneRequest = { IntentUtils.callDefaultPhone(context) },
            onCancel = viewModel::navigateBack,
            text = dialog.text,
        )
        null -> Unit
    }
}
