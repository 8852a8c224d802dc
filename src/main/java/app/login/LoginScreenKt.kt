/*
 * Builds a phone-number login screen in Jetpack Compose. LoginScreen collects the view model's UI
 * state and retry countdown, and shows the loading indicator and the phone-consent dialog. It
 * passes one-off events to a ScreenEffects object, feeds state and view-model callbacks into
 * LoginContent, and draws whichever dialog the state currently holds. LoginContent keeps no state
 * of its own: it lays out the greeting, a "+7"-prefixed phone field, the agreement and login
 * buttons, the countdown text and the contact row, and disables input while loading. The phone
 * field spaces its digits through phoneVisualTransformation, whose phoneOffsetMapping keeps cursor
 * positions matched between the raw and the spaced text.
 */
package app.login

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.zennetix.R
import app.dialog.showErrorMessage
import app.agreements.UserAgreements as showSheet
import app.common.PhoneConsentDialog
import app.common.TrueValueLaunchEffect
import app.agreements.showErrorDialog
import app.effects.ScreenEffects
import app.events.LaunchedScreenActionEffect
import app.modifier.withBorder
import app.nav.destination.DismissFragmentAction
import app.progress.IndicatorCircular
import app.style.AppColors
import app.style.TextStyles
import app.ui3.ContactActionsRow
import app.ui3.Corners
import app.ui3.IconButton
import app.ui3.Indicator
import app.ui3.LabeledIcon
import app.ui3.TextButton
import androidx.compose.material3.Button

@Composable
fun LoginScreen(
    viewModel: PhoneViewModel = viewModel(),
    navigateToCode: (phone: String, password: String) -> Unit,
    dismissFragmentAction: DismissFragmentAction?,
    navigateToContacts: () -> Unit,
    needClearPhone: () -> Boolean
) {
    // needClearPhone is called again on every recomposition of LoginScreen, and its current result
    // goes to TrueValueLaunchEffect together with viewModel::clearPhone.
    TrueValueLaunchEffect(needClearPhone(), viewModel::clearPhone)

    // Reading uiState through the delegate subscribes LoginScreen, so each new value from
    // uiStateFlow recomposes this function and everything below reads the same snapshot.
    val uiState by viewModel.uiStateFlow.collectAsState()
    // The indicator is driven only by uiState.loading and is given an empty lambda.
    IndicatorCircular(uiState.loading) {}

    // Kept as a State rather than unwrapped with by, so time.value is first read inside
    // LoginContent, where the enabled check and the countdown text use it.
    val time = viewModel.retryCount.collectAsState()

    // The consent dialog stays in composition only while showPhoneConsent is true, and it reports
    // back through viewModel::putPhone.
    if (uiState.showPhoneConsent) {
        PhoneConsentDialog(viewModel::putPhone)
    }

    val context = LocalContext.current
    // ScreenEffects is rebuilt whenever the context or any of the three callbacks changes
    // identity, so a caller that passes fresh lambdas on each recomposition gets a new instance
    // each time.
    val effects = remember(context, dismissFragmentAction, navigateToContacts, navigateToCode) {
        ScreenEffects(context, dismissFragmentAction, navigateToContacts, navigateToCode)
    }
    // The current event, the view model and the remembered effects are handed over together, so
    // event handling sees the latest navigation callbacks.
    LaunchedScreenActionEffect(viewModel, uiState.event, effects)

    // Each method reference is bound to this viewModel instance, so every user action from
    // LoginContent lands on the same view model that supplies uiState.
    LoginContent(
        uiState,
        time,
        onTextChanged = viewModel::onPhoneChanged,
        onAgreementsClick = viewModel::onAgreementsClick,
        onLoginClick = viewModel::onNextClick,
        onContactsClick = viewModel::onContactsClick,
        onCallClick = viewModel::onCallClick,
        onDone = viewModel::onDone,
        onAllAgreementsClick = viewModel::onAllAgreementsClick
    )

    // Capturing the subject as dialog lets each branch smart-cast and read text or userAgreements.
    // Null draws nothing. Agreements closes through viewModel::dismiss, while both message kinds
    // close through dismissDialog.
    when (val dialog = uiState.dialog) {
        is PhoneUIState.PhoneDialog.AuthError -> {
            showErrorDialog(text = dialog.text, onDismissRequest = viewModel::dismissDialog)
        }

        is PhoneUIState.PhoneDialog.Agreements -> {
            showSheet(dialog.userAgreements, viewModel::dismiss)
        }

        is PhoneUIState.PhoneDialog.Message -> {
            showErrorMessage(dialog.text, onDismissRequest = viewModel::dismissDialog)
        }

        null -> {}
    }
}

/**
 * Draws the login form from state and forwards user actions to callbacks. horizontalPadding, 52 dp
 * by default, sets the side margins of the texts, the field row and the buttons, but the bottom
 * Button uses a fixed 52.dp and does not follow it.
 */
@Composable
fun LoginContent(
    state: PhoneUIState,
    time: State<Int>,
    onTextChanged: (String) -> Unit,
    onAgreementsClick: () -> Unit,
    onLoginClick: () -> Unit,
    onContactsClick: () -> Unit,
    onCallClick: () -> Unit,
    onDone: () -> Unit,
    onAllAgreementsClick: () -> Unit,
    horizontalPadding: Dp = 52.dp
) {
    val focusManager = LocalFocusManager.current
    // Remembered so the clickable below keeps one interaction source across recompositions.
    // Combined with indication = null, a tap on the background shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Box {
        // A tap anywhere on the background that no child consumes clears focus. SpaceEvenly
        // spreads the two empty spacers and the content blocks evenly down the screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .animateContentSize()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = true
                ) { focusManager.clearFocus() },
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A zero-height spacer that only gives SpaceEvenly a slot to place gaps around.
            Spacer(Modifier.fillMaxWidth())
            Column {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 70.dp)
                        .align(Alignment.CenterHorizontally),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    BasicText(
                        "Приветствуем в",
                        modifier = Modifier.padding(top = 20.dp),
                        style = TextStyles.labelStyle.copy(fontSize = 24.sp)
                    )
                    LabeledIcon(
                        R.drawable.logo_title, modifier = Modifier.padding(top = 20.dp),
                        label = "Образец"
                    )
                }

                BasicText(
                    "Вход в аккаунт",
                    modifier = Modifier.padding(horizontal = horizontalPadding),
                    style = TextStyles.labelStyle.copy(fontSize = 24.sp)
                )

                // Modifier order matters here: the first padding is a margin outside the border,
                // withBorder draws the frame, and the second padding is the gap between that frame
                // and the icon and text.
                Row(
                    modifier = Modifier
                        .padding(start = horizontalPadding, top = 25.dp, end = horizontalPadding)
                        .withBorder(1.dp, AppColors.border, Corners.cornerSmall)
                        .padding(horizontal = 15.dp, vertical = 13.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    LabeledIcon(
                        R.drawable.contact_number, modifier = Modifier.padding(end = 25.dp),
                        label = "Иконка телефона"
                    )

                    // The prefix is separate text and not part of state.phone, so the visual
                    // transformation and the offset mapping count from the first digit after it.
                    BasicText(
                        text = "+7 ", style = TextStyles.labelStyle,
                    )

                    // The field is read-only while loading. The Done key runs onDone first and
                    // then clears focus.
                    BasicTextField(
                        value = state.phone,
                        onValueChange = onTextChanged,
                        modifier = Modifier.fillMaxWidth().padding(end = 20.dp),
                        enabled = !state.loading,
                        textStyle = TextStyles.labelStyle,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Phone,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = {
                            onDone()
                            focusManager.clearFocus()
                        }),
                        visualTransformation = phoneVisualTransformation,
                        cursorBrush = SolidColor(AppColors.cursor)
                    )
                }

                // The check mark mirrors state.agreementsApproved. Focus is cleared before the
                // callback, so the field loses focus before any sheet opens.
                TextButton(
                    enabled = !state.loading,
                    onClick = {
                        focusManager.clearFocus()
                        onAgreementsClick()
                    },
                    modifier = Modifier.padding(top = 10.dp).fillMaxWidth(),
                    text = "Принять правила, соглашения и политики",
                    checked = state.agreementsApproved,
                    contentPadding = PaddingValues(horizontalPadding, 10.dp, horizontalPadding, 10.dp)
                )

                // Enabled only when not loading, when nextButtonEnabled is true and when the
                // countdown is at 0, so a running countdown blocks another login.
                IconButton(
                    enabled = !state.loading && state.nextButtonEnabled && time.value == 0,
                    modifier = Modifier.padding(start = horizontalPadding, top = 10.dp, end = horizontalPadding),
                    action = {
                        focusManager.clearFocus()
                        onLoginClick()
                    },
                    text = "Войти",
                    16.sp,
                    false,
                    13.dp
                )

                // The alpha animates between 0 and 1, so the text fades in and out but always
                // keeps its place in the layout. For example, time.value = 125 gives 125 / 60 % 60
                // = 2 and 125 % 60 = 5, which shows 02:05.
                val alpha by animateFloatAsState(if (time.value > 0) 1.0F else 0.0F, label = "Alpha")
                // Remaining wait time is shown as mm:ss
                BasicText(
                    "повторно войти можно через " + "%02d:%02d".format(time.value / 60 % 60, time.value % 60),
                    modifier = Modifier
                        .alpha(alpha)
                        .padding(start = horizontalPadding, top = 10.dp, end = horizontalPadding),
                    style = TextStyles.labelStyle.copy(color = AppColors.secondaryText, fontSize = 14.sp)
                )

                // The enabled flag and the two callbacks are passed by position after the named
                // modifier, and the row is disabled while loading.
                ContactActionsRow(
                    modifier = Modifier.fillMaxWidth().padding(top = 60.dp, bottom = 20.dp),
                    !state.loading, onContactsClick, onCallClick,
                )
            }
            Spacer(Modifier.fillMaxWidth())
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Disabled during loading, and then shown with secondaryText as its container
                // color. The label color switches at the same moment, so the text stays distinct
                // from the background.
                Button(
                    modifier = Modifier.padding(horizontal = 52.dp).fillMaxWidth(),
                    enabled = !state.loading,
                    onClick = onAllAgreementsClick,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppColors.buttonContainer,
                        disabledContainerColor = AppColors.secondaryText
                    )
                ) {
                    BasicText(
                        text = "Принять правила, соглашения и политики",
                        style = TextStyles.labelStyle.copy(
                            color = if (state.loading) AppColors.secondaryText else AppColors.border
                        )
                    )
                }
                BasicText(
                    text = "Образец ™ Все права защищены.",
                    modifier = Modifier.padding(20.dp),
                    style = TextStyles.labelStyle.copy(
                        color = AppColors.secondaryText,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    ),
                )
            }
        }

        // Drawn after the Column inside the Box, so the loading indicator sits on top of the whole
        // form.
        Indicator(state.loading)
    }
}

// Shows the digits entered after "+7 " as "XXX XXX XX XX"
val phoneVisualTransformation = VisualTransformation { text ->
    val formatted = buildString {
        // A space follows the characters at indices 2, 5 and 7, so "9161234567" becomes "916 123
        // 45 67". Exactly three characters give "916 " with a trailing space. Characters past the
        // tenth are appended without spacing.
        text.text.forEachIndexed { index, char ->
            append(char)
            if (index == 2 || index == 5 || index == 7) append(' ')
        }
    }
    // The styling is dropped and only the plain formatted string is kept, paired with the shared
    // offset mapping.
    TransformedText(AnnotatedString(formatted), phoneOffsetMapping)
}

/**
 * Both directions assume spaces after raw indices 2, 5 and 7, the same positions
 * phoneVisualTransformation inserts them, so the two must change together.
 */
val phoneOffsetMapping = object : OffsetMapping {
    // Adds the number of spaces that come before a raw offset. With "916 123 45 67", raw 3 maps to
    // 4 (after the first space), raw 6 maps to 8, raw 8 maps to 11 and raw 10 maps to 13, the end
    // of the text.
    override fun originalToTransformed(offset: Int): Int {
        return when {
            offset <= 2 -> offset
            offset <= 5 -> offset + 1
            offset <= 7 -> offset + 2
            else -> offset + 3
        }
    }

    // Subtracts the spaces before a transformed offset, so a cursor placed just before or just
    // after a space lands on the same raw position. For example, both 3 and 4 map to 3, both 7 and
    // 8 map to 6, and 13 maps to 10.
    override fun transformedToOriginal(offset: Int): Int {
        return when {
            offset <= 3 -> offset
            offset <= 7 -> offset - 1
            offset <= 10 -> offset - 2
            else -> offset - 3
        }
    }
}
