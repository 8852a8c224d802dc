/*
 * The comment dialog of the deal calculator (route DealCalculatorComment) as a plain composable over
 * DealCalculatorDialogViewModel: the calculation's number, date and car, the signing employee, the
 * comment and the approve or refuse button. The first-commit CommentKt.kt draws it through missing
 * pieces and stays out of the build (README).
 */
package app.comment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.deal.row.DealFooter
import app.dialog.DismissableDialog
import app.dialog.showErrorMessage
import app.effects.LaunchedActionEffect
import app.style.AppColors
import app.style.TextStyles
import app.ui3.AppButton
import app.ui3.Corners
import app.ui3.PlateSection

/**
 * Shows the deal calculator's comment dialog: the calculation summary and a comment field above a
 * submit button, all driven by DealCalculatorDialogViewModel's uiState. A passed model is used as
 * it is; with null, the screen gets its own through viewModel().
 */
@Composable
fun CommentScreen(navigateUp: () -> Unit, returnToList: () -> Unit, model: DealCalculatorDialogViewModel?) {
    val viewModel = model ?: viewModel()
    val state by viewModel.uiState.collectAsState()
    // NavigateBack only closes the dialog, while NavigateNext goes on through returnToList.
    LaunchedActionEffect(viewModel, state.event) { event ->
        when (event) {
            DealCalculatorDialogUIState.DialogEvent.NavigateBack -> navigateUp()
            DealCalculatorDialogUIState.DialogEvent.NavigateNext -> returnToList()
        }
    }
    // Its own dialog window, as wide as the screen, in the route's dialog; back and outside taps close it unless a decision is sent.
    DismissableDialog(viewModel::onNavigateBack, dismissOnBackPress = !state.loading, dismissOnClickOutside = !state.loading) {
        // The spinner is a sibling of the column in this Box, so it centres over the whole dialog
        // content.
        Box(Modifier.background(Color.White, Corners.cornerSmall)) {
            Column(Modifier.padding(20.dp)) {
                // weight with fill = false lets this part take only the height it needs, and
                // shrink first when space runs out. Without it, a long summary or comment would
                // push the button out of the dialog.
                Column(Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState())) {
                    Image(painterResource(state.icon), null, Modifier.size(64.dp).align(Alignment.CenterHorizontally))
                    // The number, date, car, employee and footer appear only once data is loaded;
                    // the comment field shows either way.
                    state.data?.let { data ->
                        BasicText("${data.number}  ${data.date}", Modifier.padding(top = 10.dp), style = TextStyles.heading)
                        BasicText("${data.car.title} ${data.car.type}", Modifier.padding(top = 10.dp), style = TextStyles.bodyEmphasis)
                        // vin and vinSuffix are joined with no space between them, and only the
                        // suffix is bold.
                        BasicText(
                            buildAnnotatedString {
                                append(data.car.vin)
                                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(data.car.vinSuffix) }
                            },
                            style = TextStyles.body,
                        )
                        PlateSection(Modifier.padding(top = 10.dp), data.employee)
                        // The footer is optional and is drawn only when present.
                        data.footer?.let { DealFooter(it, Modifier.padding(top = 10.dp)) }
                    }
                    // The field is controlled: each edit goes to onCommentChanged and comes back
                    // through state.comment. It is disabled while loading, so the text cannot
                    // change while a decision is being sent. The placeholder label shows only
                    // while the comment is empty.
                    BasicTextField(
                        state.comment,
                        viewModel::onCommentChanged,
                        Modifier.padding(top = 20.dp).fillMaxWidth().heightIn(min = 100.dp)
                            .border(1.dp, AppColors.border, Corners.cornerSmall).padding(10.dp),
                        enabled = !state.loading,
                        textStyle = TextStyles.body,
                        decorationBox = { field -> if (state.comment.isEmpty()) BasicText("Комментарий", style = TextStyles.labelStyle); field() },
                    )
                }
                // Outside the scrolling part, so the button stays in view.
                AppButton(Modifier.padding(top = 20.dp).fillMaxWidth(), viewModel::onSubmit, !state.loading && state.data != null) {
                    // The label is taken from the state rather than fixed here. The button is
                    // enabled only when nothing is loading and data is set.
                    BasicText(state.buttonTitle, style = TextStyles.bodyEmphasis.copy(color = Color.White))
                }
            }
            // Drawn after the column, so it sits on top of it.
            if (state.loading) CircularProgressIndicator(Modifier.align(Alignment.Center), color = AppColors.progressIndicator)
        }
    }
    // An error shows as a message over the dialog, and dismissing it only clears the message.
    when (val dialog = state.dialog) {
        is DealCalculatorDialogUIState.DialogMessage.Message -> showErrorMessage(text = dialog.text, onDismissRequest = viewModel::dismissDialog)
        null -> Unit
    }
}
