/*
 * Builds the payment-success screen. SuccessPaymentScreen connects a SuccessPaymentViewModel to
 * the navigation callbacks, and SuccessPaymentTopBar draws stateless content. Back and button
 * presses go to the view model, which stores a navigation event in its state. The screen collects
 * that state and passes the event to LaunchedActionEffect, which calls the matching callback. The
 * file-level JvmName fixes the Java class name for these top-level functions.
 */
@file:JvmName("SuccessPaymentScreens")

package payment

import ru.zennetix.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.style.TextStyles.Companion.body as TextStyleBody
import app.style.TextStyles.Companion.title as TextStyleTitle
import app.effects.LaunchedActionEffect
import app.common.bottomInsetPadding
import app.common.bottomSpacing
import app.common.topSpacing
import app.ui3.LabeledIcon as DrawableIcon
import app.ui3.PrimaryButton
import app.ui3.TitledSection

/**
 * The default viewModel() returns the instance scoped to the current owner, so recomposition keeps
 * the same model and its state.
 */
@Composable
fun SuccessPaymentScreen(
    navigateBack: () -> Unit,
    navigateToMainScreen: () -> Unit,
    viewModel: SuccessPaymentViewModel = viewModel()
) {
    // Recomposes whenever the view model replaces its state, which happens on each click and on
    // refresh.
    val uiState by viewModel.uiState.collectAsState()

    // Each event maps to exactly one navigation callback, and the when must stay exhaustive over
    // the sealed interface.
    LaunchedActionEffect(viewModel, uiState.event) { event: SuccessPaymentUIState.SuccessPaymentEvent ->
        when (event) {
            SuccessPaymentUIState.SuccessPaymentEvent.NavigateBackEvent -> navigateBack()
            SuccessPaymentUIState.SuccessPaymentEvent.NavigateToMainEvent -> navigateToMainScreen()
        }
    }

    // Passes method references instead of the view model, so the content composable holds no state
    // of its own.
    SuccessPaymentTopBar(
        onBackClick = viewModel::onBackClick,
        onNextClick = viewModel::onNextClick,
    )
}

@Composable
fun SuccessPaymentTopBar(
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
) {

    val screenName = stringResource(id = R.string.payment_receipt)

    TitledSection(
        title = screenName,
        onBackClick = onBackClick,
    ) {
        Column {
            // weight(1f) gives the scrolling area all the height the button leaves, so the button
            // stays at the bottom while longer content scrolls above it.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    DrawableIcon(
                        icon = R.drawable.ic_payment_success,
                        modifier = Modifier.bottomSpacing(0.dp)
                    )
                    BasicText(
                        text = stringResource(id = R.string.payment_success_title),
                        modifier = Modifier.topSpacing(40.dp),
                        style = TextStyleTitle
                    )
                    BasicText(
                        text = stringResource(id = R.string.payment_success_text),
                        modifier = Modifier.topSpacing(0.dp),
                        style = TextStyleBody.copy(textAlign = TextAlign.Center)
                    )
                }
            }
            val buttonText = stringResource(id = R.string.payment_success_button)
            // Modifier order matters here: the inset padding lies outside the white background,
            // and the 20/10 dp padding lies inside it.
            PrimaryButton(
                enabled = true,
                modifier = Modifier
                    .bottomInsetPadding()
                    .background(Color.White)
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                onClick = onNextClick,
                text = buttonText
            )
        }
    }
}
