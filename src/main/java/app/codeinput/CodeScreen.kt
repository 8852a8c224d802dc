/*
 * Renders the SMS code entry screen from a view model's state flow and turns user actions into
 * view-model calls. CodeScreen collects the state and a countdown, maps one-off navigation events
 * to the navigation callbacks it receives, picks the dialog to show, and hands everything to
 * CodeContent. CodeContent keeps no screen state apart from a shake animation. It lays out the
 * header, code field, resend timer and back controls, and disables input while a request is
 * loading.
 */
package app.codeinput

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.zennetix.R
import app.agreements.showErrorDialog as AgreementDialog
import app.agreements.codeInput
import app.ui3.ActionButton
import app.ui3.LabeledIcon
import app.ui3.Indicator
import app.ui3.TextButton
import app.dialog.showErrorMessage
import app.events.EventEffect
import app.nav.destination.DismissFragmentAction
import app.style.AppColors
import app.style.TextStyles
import kotlin.math.roundToInt

/**
 * Binds CodeViewModel to the UI: it reads the state, routes events and dialogs, and wires each
 * callback to the matching view-model method.
 */
@Composable
internal fun CodeScreen(
    viewModel: CodeViewModel = viewModel(),
    navigateBack: () -> Unit,
    dismissFragmentAction: DismissFragmentAction,
    navigateBackAndClearPhone: () -> Unit,
) {
    val state = viewModel.scope.collectAsState().value
    // The countdown stays a State and is passed on unread, so CodeContent and the timer read its
    // value themselves.
    val countdown = viewModel.countdown.collectAsState()

    val event = state.event
    // Each event type triggers exactly one navigation callback, and EventEffect receives the view
    // model along with the event.
    EventEffect(viewModel, event) { uiEvent ->
        when (uiEvent) {
            CodeUIState.CodeUIEvent.NavigateBack -> {
                navigateBack.invoke()
            }

            CodeUIState.CodeUIEvent.NavigateBackAndClearPhone -> {
                navigateBackAndClearPhone.invoke()
            }

            CodeUIState.CodeUIEvent.NavigateNext -> {
                dismissFragmentAction.invoke()
            }

            else -> Unit
        }
    }

    // Back navigation is blocked while a request is running
    BackHandler(enabled = state.loading) {}

    val configuration = LocalConfiguration.current
    // Padding is recomputed only when the configuration changes. A width of 0 to 400 dp gives
    // 35.dp and anything wider gives 60.dp, so a 360 dp phone gets 35 and a 411 dp phone gets 60.
    val horizontalPadding by remember(configuration) {
        mutableStateOf(configuration.screenWidthDp.let { width ->
            if (width in 0..400) 35.dp else 60.dp
        })
    }

    val dialog = state.dialog
    // horizontalPadding.value passes the Dp as a raw Float, which CodeContent turns back into dp
    // with .dp.
    CodeContent(
        state = state,
        time = countdown,
        onTextChanged = { newCode: String -> viewModel.onCodeChanged(newCode) },
        onBackPressed = { viewModel.onBackPressed() },
        onDone = { viewModel.onDone() },
        onNextClick = { viewModel.onNextClick() },
        horizontalPadding = horizontalPadding.value,
        onCodeClick = viewModel::onCodeClick
    )

    // At most one dialog shows at a time because the state holds a single nullable dialog, and
    // both kinds close through dismissDialog.
    when (dialog) {
        null -> Unit
        is CodeUIState.CodeDialog.AuthError -> AgreementDialog(
            dialog.text,
            viewModel::dismissDialog
        )

        is CodeUIState.CodeDialog.Message -> showErrorMessage(
            dialog.text,
            onDismissRequest = viewModel::dismissDialog
        )
    }
}

/**
 * Draws the screen from a CodeUIState snapshot, so every change arrives through state and every
 * user action leaves through the callbacks.
 */
@Composable
internal fun CodeContent(
    state: CodeUIState,
    time: State<Int>,
    onTextChanged: (String) -> Unit,
    onBackPressed: () -> Unit,
    onDone: () -> Unit,
    onNextClick: () -> Unit,
    horizontalPadding: Float,
    onCodeClick: () -> Unit,
) {
    val wrongCode = state.wrongCode
    // Horizontal offset in pixels for the code field; it starts at 0 so the field sits in place
    // until animated.
    val shake = remember { Animatable(0f) }
    // Restarts codeResendEffect whenever wrongCode flips, cancelling any run still in progress,
    // and hands it the current state and the shake animatable.
    LaunchedEffect(wrongCode) {
        codeResendEffect(state, shake)
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // The scrolling column holds the content; ActionButton and Indicator are later children of
        // the outer Box, so they draw on top of it.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val titleTopSpace = 50.dp
                BasicText(
                    text = "Вход в",
                    modifier = Modifier.padding(top = titleTopSpace),
                    style = TextStyles.caption
                )
                LabeledIcon(
                    R.drawable.logo_gray,
                    modifier = Modifier.padding(top = 25.dp).size(146.dp, 20.dp),
                    label = "Логотип приложения"
                )
            }

            Column(modifier = Modifier) {
                BasicText(
                    text = "Введите код из sms",
                    modifier = Modifier.padding(horizontal = horizontalPadding.dp),
                    style = TextStyles.body
                )
                BasicText(
                    text = "ваш номер ${state.phone}",
                    modifier = Modifier.padding(
                        start = horizontalPadding.dp,
                        top = 10.dp,
                        end = horizontalPadding.dp
                    ),
                    style = TextStyles.caption
                )

                // Input is locked while loading and a wrong code sets focused. The shake value is
                // rounded to whole pixels for the x offset, so 7.6 becomes 8.
                codeInput(
                    value = state.code,
                    focused = state.wrongCode,
                    enabled = !state.loading,
                    showNext = state.showInputCodeDoneButton,
                    onValueChange = onTextChanged,
                    onDone = onDone,
                    onNextClick = onNextClick,
                    modifier = Modifier
                        .padding(start = horizontalPadding.dp, top = 20.dp)
                        .offset { IntOffset(shake.value.roundToInt(), 0) },
                    onClick = onCodeClick
                )

                // The resend timer shows only while the countdown is above zero and animates out
                // when it reaches 0.
                AnimatedVisibility(time.value > 0) {
                    ResendTimerContent(time, horizontalPadding)
                }
                // This link and ActionButton both call onBackPressed and are disabled during
                // loading, matching the blocked system back.
                TextButton(
                    modifier = Modifier.padding(
                        start = horizontalPadding.dp,
                        top = 10.dp,
                        end = horizontalPadding.dp
                    ),
                    text = "вернуться на экран ввода телефона",
                    enabled = !state.loading,
                    color = AppColors.link,
                    onClick = onBackPressed
                )
            }
            // Two empty boxes are extra children in the SpaceBetween arrangement.
            Box(modifier = Modifier.fillMaxWidth())
            Box(modifier = Modifier.fillMaxWidth())
        }
        ActionButton(
            onClick = onBackPressed,
            enabled = !state.loading
        )
        // Drawn last so the loading indicator overlays everything else.
        Indicator(isLoading = state.loading)
    }
}
