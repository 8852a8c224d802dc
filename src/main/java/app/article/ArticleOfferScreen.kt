/*
 * Draws the offer screen from the view model's state flow. The body gets the pending event and the
 * back callback. A box with a spinner, visible only while loading, is laid over it. The dialog
 * field then picks a confirmation or an error dialog. Every dismiss path of both dialogs calls
 * reset, and the error dialog's repeat calls load, so the view model's next state decides what
 * recomposes.
 */
package app.article

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.ui.platform.LocalContext
import app.common.callDefaultPhone
import app.dialog.showErrorDialogWithDefaults
import app.offer.ArticleOfferBody
import app.style.AppColors
import app.article.ConfirmationDialog

/**
 * Экран отображения и управления оффертой на участие
 */
@Composable
fun ArticleOfferScreen(
    navigateBack: () -> Unit,
    viewModel: ArticleOfferViewModel = viewModel()
) {
    val uiState = viewModel.state.collectAsState().value

    //Контент
    ArticleOfferBody(viewModel, uiState.event) { navigateBack() }

    // Индикатор загрузки
    Box(
        Modifier
            .background(color = Color.White)
    ) {
        // Alpha hides the spinner without removing it, so the box keeps the same layout whether or
        // not loading is on.
        CircularProgressIndicator(
            modifier = Modifier
                .alpha(if (uiState.loading) 1f else 0f)
                .align(Alignment.Center)
                .background(color = Color.White),
            color = AppColors.primary
        )
    }

    when (val dialog = uiState.dialog) {
        ArticleOfferUIState.DialogState.ConfirmationDialog -> {
            ConfirmationDialog(
                onDismiss = viewModel::reset,
                title = "Заявка отправлена"
            )
        }
        is ArticleOfferUIState.DialogState.Error -> {
            showErrorDialogWithDefaults(
                onDismissRequest = viewModel::reset,
                onRepeatRequest = viewModel::load,
                onCallPhoneRequest = LocalContext.current::callDefaultPhone,
                onCancel = viewModel::reset,
                text = dialog.text,
            )
        }
        null -> {}
    }
}
