/*
 * Renders the PIN login screen and turns the view model's state and one-shot events into UI and
 * navigation. LoginRoute collects the state flow and reacts to the current event in a
 * LaunchedEffect, either navigating or opening a biometric prompt whose callbacks feed back into
 * the view model. It also picks one of five dimension sets by screen height and hands everything
 * to PinCodeLoginContent. That composable only draws from the state and reports every tap through
 * lambdas, which LoginRoute binds to view-model methods or navigation callbacks. Dialogs, the
 * logout icon and the spinner are layered over a scrolling column inside one Box.
 */
package app.pincode.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.zennetix.R
import app.biometric.BiometricCancelHandler
import app.pincode.BiometricChangedDialog
import app.biometric.biometricPrompt
import app.common.callDefaultPhone
import app.dialog.ConfirmDialog
import app.dialog.showErrorDialogWithDefaults
import app.pincode.login.PinCodeLoginUIState.PinCodeLoginEvent
import app.style.AppColors
import app.style.TextStyles
import app.ui3.ContactActionsRow
import app.ui3.drawKeypad as PinKeypad
import app.ui3.PinCode
import util.dpToSp
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Used only when the screen is taller than 880dp; it has the largest avatar (70) and the widest
 * vertical gaps.
 */
val defaultDimens = PinCodeLoginConfiguration(
    textSize = 24f,
    secondaryTextSize = 16f,
    logoHeight = 38f,
    logoTopPadding = 20f,
    logoBottomPadding = 50f,
    avatarHeight = 70f,
    greetingsTopPadding = 20f,
    greetingsBottomPadding = 30f,
    codeSpaceHeight = 20f,
    numberPadTopPadding = 32f,
    numberPadBottomPadding = 44f,
    buttonHeight = 83f,
    buttonWidth = 83f,
    buttonHorizontalPadding = 5f,
    buttonVerticalPadding = 5f,
    contactHorizontalPadding = 20f,
)

/**
 * Chosen for heights of 721..880dp.
 */
val xLargeDimens = PinCodeLoginConfiguration(
    textSize = 22f,
    secondaryTextSize = 16f,
    logoHeight = 38f,
    logoTopPadding = 10f,
    logoBottomPadding = 30f,
    avatarHeight = 50f,
    greetingsTopPadding = 10f,
    greetingsBottomPadding = 20f,
    codeSpaceHeight = 10f,
    numberPadTopPadding = 15f,
    numberPadBottomPadding = 25f,
    buttonHeight = 83f,
    buttonWidth = 83f,
    buttonHorizontalPadding = 5f,
    buttonVerticalPadding = 5f,
    contactHorizontalPadding = 20f,
)

/**
 * Chosen for heights of 571..680dp; the keys shrink to 50 with 15 horizontal padding, and the
 * contact row is inset by 60 on each side.
 */
val largeDimens = PinCodeLoginConfiguration(
    textSize = 20f,
    secondaryTextSize = 16f,
    logoHeight = 30f,
    logoTopPadding = 10f,
    logoBottomPadding = 20f,
    avatarHeight = 50f,
    greetingsTopPadding = 10f,
    greetingsBottomPadding = 20f,
    codeSpaceHeight = 10f,
    numberPadTopPadding = 15f,
    numberPadBottomPadding = 25f,
    buttonHeight = 50f,
    buttonWidth = 50f,
    buttonHorizontalPadding = 15f,
    buttonVerticalPadding = 5f,
    contactHorizontalPadding = 60f,
)

/**
 * Chosen for heights of 681..720dp; it holds exactly the same values as xLargeDimens.
 */
val mediumDimens = PinCodeLoginConfiguration(
    textSize = 22f,
    secondaryTextSize = 16f,
    logoHeight = 38f,
    logoTopPadding = 10f,
    logoBottomPadding = 30f,
    avatarHeight = 50f,
    greetingsTopPadding = 10f,
    greetingsBottomPadding = 20f,
    codeSpaceHeight = 10f,
    numberPadTopPadding = 15f,
    numberPadBottomPadding = 25f,
    buttonHeight = 83f,
    buttonWidth = 83f,
    buttonHorizontalPadding = 5f,
    buttonVerticalPadding = 5f,
    contactHorizontalPadding = 20f,
)

/**
 * Chosen for heights of 0..570dp; it matches largeDimens except for a greeting bottom padding of
 * 10 and a keypad bottom padding of 12, which save vertical space.
 */
val smallDimens = PinCodeLoginConfiguration(
    textSize = 20f,
    secondaryTextSize = 16f,
    logoHeight = 30f,
    logoTopPadding = 10f,
    logoBottomPadding = 20f,
    avatarHeight = 50f,
    greetingsTopPadding = 10f,
    greetingsBottomPadding = 10f,
    codeSpaceHeight = 10f,
    numberPadTopPadding = 15f,
    numberPadBottomPadding = 12f,
    buttonHeight = 50f,
    buttonWidth = 50f,
    buttonHorizontalPadding = 15f,
    buttonVerticalPadding = 5f,
    contactHorizontalPadding = 60f,
)

/**
 * Stateful entry point that connects PinCodeLoginViewModel to navigation and to the biometric
 * prompt; everything it draws goes through PinCodeLoginContent.
 */
@Composable
fun LoginRoute(
    viewModel: PinCodeLoginViewModel = viewModel(),
    navigateNext: () -> Unit,
    navigateToLogin: () -> Unit,
    navigateToContacts: () -> Unit,
) {
    // Each new state emitted by the view model recomposes this route and re-evaluates the event
    // below.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // The composition must be hosted by a FragmentActivity, since the biometric prompt and the
    // phone call both need one; with any other host this cast throws.
    val activity = context as FragmentActivity
    // Its screenHeightDp drives the dimension choice: for example, 700dp falls in 681..720 and
    // gives mediumDimens, and 900dp goes to defaultDimens.
    val configuration = LocalConfiguration.current

    val event = uiState.event

    // The effect restarts only when event changes by equality; because GoNext and Login are data
    // objects, posting the same one twice without a different value in between would not run it
    // again.
    LaunchedEffect(key1 = event) {
        when (event) {
            is PinCodeLoginEvent.GoNext -> {
                // The event is consumed before the navigation callback runs.
                viewModel.consumeNavigation()
                navigateNext()
            }

            is PinCodeLoginEvent.BiometricPrompt -> {
                // Only the final character is dropped, and the rest must equal exactly "en" to get
                // R.string.ok; any other value, including an empty one, gets R.string.ok_ru.
                val lang = app.preferences.PrefUtils.lang.dropLast(1)
                // This branch does not consume the event; every outcome below calls dismissDialog
                // first and then hands the result back to the view model.
                biometricPrompt(
                    activity,
                    event.cipher,
                    title = activity.getString(R.string.biometric_for_login),
                    okButtonCaption = when (lang) {
                        "en" -> R.string.ok
                        else -> R.string.ok_ru
                    },
                    cancelHandler = object : BiometricCancelHandler {
                        // Cancelling does not log in; it closes the prompt state and then raises
                        // the biometric-changed dialog.
                        override fun onCancel() {
                            viewModel.dismissDialog()
                            viewModel.showBiometricInvalidationDialog()
                        }
                    },
                    success = {
                        viewModel.dismissDialog()
                        viewModel.login(it)
                    },
                    fail = {
                        viewModel.dismissDialog()
                        viewModel.showError("${activity.getString(R.string.error)}: $it")
                    }
                )
            }

            is PinCodeLoginEvent.Login -> {
                viewModel.consumeNavigation()
                navigateToLogin()

            }

            else -> {}
        }
    }

    // Layout dimensions are picked by the screen height in dp
    val dimens: PinCodeLoginConfiguration = when (configuration.screenHeightDp) {
        in 0..570 -> smallDimens
        in 571..680 -> largeDimens
        in 681..720 -> mediumDimens
        in 721..880 -> xLargeDimens
        else -> defaultDimens
    }

    // onRepeatRequest is bound to dismissDialog too, so the error dialog's repeat action only
    // closes the dialog.
    PinCodeLoginContent(
        state = uiState,
        dimens = dimens,
        onKeyClick = viewModel::onKeyClick,
        onLeftButtonClick = viewModel::onLeftButtonClick,
        onRightButtonClick = viewModel::onRightButtonClick,
        onLogoutClick = viewModel::onLogoutClick,
        onContactsClick = navigateToContacts,
        onCallClick = activity::callDefaultPhone,
        onDismissRequest = viewModel::dismissDialog,
        onRepeatRequest = viewModel::dismissDialog,
    )
}

/**
 * Holds no state of its own: every value comes from state and dimens, and every action leaves
 * through the callbacks.
 */
@Composable
fun PinCodeLoginContent(
    state: PinCodeLoginUIState,
    dimens: PinCodeLoginConfiguration,
    onKeyClick: (Int) -> Unit,
    onLeftButtonClick: () -> Unit,
    onRightButtonClick: () -> Unit,
    onLogoutClick: () -> Unit,
    onContactsClick: () -> Unit,
    onCallClick: () -> Unit,
    onDismissRequest: () -> Unit,
    onRepeatRequest: () -> Unit,
) {
    // The Box allows the logout icon, the dialogs and the spinner to sit on top of the column
    // rather than inside its flow.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Vertical scrolling keeps the keypad and the contact row reachable when even smallDimens
        // does not fit the screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            // The top padding is a fixed 20dp, but the font size follows dimens.textSize,
            // converted through dpToSp.
            Text(
                text = "Приветствуем в",
                modifier = Modifier
                    .padding(top = 20.dp),
                fontSize = dpToSp(dimens.textSize),
                style = TextStyles.heading
            )
            Image(
                painter = painterResource(R.drawable.logo_login),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        top = dimens.logoTopPadding.dp,
                        bottom = dimens.logoBottomPadding.dp,
                    )
                    .height(dimens.logoHeight.dp)
            )

            // A null avatar loads the default drawable, and the same drawable is shown while a URL
            // loads; a corner radius of half the height makes the image a circle, for example 70 /
            // 2 = 35dp.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(state.avatar ?: R.drawable.ic_avatar_default)
                    .placeholder(R.drawable.ic_avatar_default)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape((dimens.avatarHeight / 2).dp))
                    .size(dimens.avatarHeight.dp)
            )

            // The greeting is kept to one unwrapped line, and any overflow is clipped instead of
            // ellipsized.
            Text(
                text = state.greetings,
                modifier = Modifier
                    .padding(
                        start = 20.dp,
                        top = dimens.greetingsTopPadding.dp,
                        end = 20.dp,
                        bottom = dimens.greetingsBottomPadding.dp,
                    ),
                fontSize = dpToSp(dimens.textSize),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Clip,
                softWrap = false,
                maxLines = 1,
                style = TextStyles.heading
            )

            // The indicator's enabled flag is taken from accentTitle in the pin-code model.
            PinCode(
                title = state.pinCodeModel.title,
                filled = state.pinCodeModel.filled,
                length = state.pinCodeModel.total,
                enabled = state.pinCodeModel.accentTitle,
            )

            // While loading, pinEnabled is false, so the keypad does not accept input; key size
            // and spacing come from dimens.
            PinKeypad(
                modifier = Modifier
                    .padding(top = dimens.numberPadTopPadding.dp, bottom = dimens.numberPadBottomPadding.dp),
                pinEnabled = !state.loading,
                onKeyClick = onKeyClick,
                state.pinCodeModel.mainButtonEnable,
                onLeftButtonClick = onLeftButtonClick,
                dimens.buttonHorizontalPadding.dp,
                dimens.buttonVerticalPadding.dp,
                state.pinCodeModel.canConfirm,
                onRightButtonClick = onRightButtonClick,
                state.pinCodeModel.rightButtonScanMode,
                true,
                dimens.buttonWidth.dp,
                dimens.buttonHeight.dp,
            )

            // The contact actions are disabled while loading, and they are inset by
            // contactHorizontalPadding on both sides.
            ContactActionsRow(
                modifier = Modifier
                    .padding(
                        start = dimens.contactHorizontalPadding.dp,
                        end = dimens.contactHorizontalPadding.dp,
                        bottom = 10.dp,
                    )
                    .fillMaxWidth(),
                !state.loading,
                onContactsClick = onContactsClick,
                onCallClick = onCallClick,
                10.dp,
            )
        }

        // Pinned to the top-right corner of the Box and not clickable while loading.
        Image(
            painter = painterResource(R.drawable.ic_logout),
            contentDescription = "Выйти",
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(20.dp)
                .clickable(enabled = !state.loading, onClick = onLogoutClick)
        )

        // The error dialog stays up as long as error is non-null; closing it relies on
        // dismissDialog clearing that field.
        if (state.error != null) {
            // onDismissRequest is passed both as the first and the third callback.
            showErrorDialogWithDefaults(
                onDismissRequest,
                onRepeatRequest,
                onDismissRequest,
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                labelOnCall = "Закрыть",
            )
        }

        // «Забыли код?»: «Да» signs out to the login by phone, «Нет» keeps the PIN lock.
        if (state.forgotPinDialog) ConfirmDialog(
            title = "Забыли PIN-код",
            text = "Можете войти по номеру телефона",
            onDismissRequest = onDismissRequest,
            onPositiveButtonClick = { onDismissRequest(); onLogoutClick() },
            onNegativeButtonClick = onDismissRequest,
        )
        // The biometric-changed dialog closes through dismissDialog as well.
        if (state.showBiometricInvalidationDialog) BiometricChangedDialog(onDismissRequest)

        // The spinner is drawn last, so it appears above the column and every dialog above.
        if (state.loading) CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = AppColors.accent
        )
    }
}
