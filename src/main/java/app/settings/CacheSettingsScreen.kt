/*
 * Builds the app settings screen from the state that the view model exposes. The screen collects
 * the view model's UI state flow. It passes the pending action from that state to ActionEffect
 * along with a remembered event handler. It then hands the state and view-model method references
 * to CacheSettingsContent. The state's dialog field picks the overlay: cache info shows
 * MaxCacheSizeDialog, an error shows a MessageDialog, and both are dismissed through the view
 * model. CacheSettingsContent draws the notification section inside a scaffold and keeps a local
 * flag for a region selection dialog.
 */
package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui3.AppButton
import components.ScreenScaffold
import dialogs.AppDialog
import dialogs.MessageDialog
import events.ActionEffect
import modifiers.bottomSpacing
import regions.RegionSelectionDialog
import app.style.TextStyles as AppTextStyles

/**
 * The navigation lambdas only reach the event handler, while navigator goes on to the scaffold in
 * CacheSettingsContent.
 */
@Composable
@Suppress(names = "FunctionNaming")
fun CacheSettingsScreen(
    viewModel: AppSettingsViewModel = viewModel(),
    navigator: ScreenNavigator,
    navigateToPinCodeCreation: () -> Unit,
    navigateToPinCodeDeletion: () -> Unit,
    navigateToPinCodeUpdating: () -> Unit,
    navigateToCreateBiometric: () -> Unit
) {
    val context = LocalContext.current

    // collectAsState recomposes the screen each time the view model emits a new state, so both the
    // action and the dialog are re-read on every emission.
    val uiState by viewModel.uiStateFlow.collectAsState()
    val state = uiState.action

    // The handler is keyed on every navigation lambda and on the context, so recompositions reuse
    // one instance until one of those inputs changes.
    val onEvent = remember(
        navigateToPinCodeCreation,
        navigateToPinCodeDeletion,
        navigateToPinCodeUpdating,
        navigateToCreateBiometric,
        context
    ) {
        ActionEventHandler(
            navigateToPinCodeCreation,
            navigateToPinCodeDeletion,
            navigateToPinCodeUpdating,
            navigateToCreateBiometric,
            context
        )
    }

    // This receives the action taken from the latest state together with the view model and the
    // handler that maps events to navigation.
    ActionEffect(
        viewModel = viewModel,
        action = state,
        onEvent = onEvent
    )

    CacheSettingsContent(
        state = uiState,
        navigator = navigator,
        onAnimationEnd = viewModel::onAnimationEnd,
        onNotificationChanged = viewModel::onNotificationChanged,
        onClearCacheClick = viewModel::onClearCacheClick,
        onCacheInfoClick = viewModel::onCacheInfoClick,
        onCacheItemSelected = viewModel::onCacheItemSelected,
        onBiometricLoginChanged = viewModel::onBiometricLoginChanged,
        onIconClick = viewModel::onIconClick,
        onAutoIconClick = viewModel::onAutoIconClick,
        onButtonClick = viewModel::onButtonClick
    )

    // The dialog is derived only from state, so to hide it the view model has to change the dialog
    // field, which is why every dismiss callback goes back to the view model.
    when (val dialogState = uiState.dialog) {
        AppSettingsState.DialogState.CacheInfo -> {
            MaxCacheSizeDialog(
                onDismissRequest = viewModel::onDismissRequest
            )
        }
        // When no dialog is pending, nothing is drawn on top of the content.
        null -> {  }
        is AppSettingsState.DialogState.Error -> {
            MessageDialog(
                message = dialogState.message,
                onCancel = viewModel::onDismissRequest
            )
        }
    }
}

@Composable
@Suppress(names = ["FunctionNaming", "LongParameterList"])
fun CacheSettingsContent(
    state: AppSettingsState,
    navigator: ScreenNavigator,
    onAnimationEnd: () -> Unit,
    onNotificationChanged: (Int, Boolean) -> Unit,
    onClearCacheClick: () -> Unit,
    onCacheInfoClick: () -> Unit,
    onCacheItemSelected: (Int) -> Unit,
    onBiometricLoginChanged: (Boolean) -> Unit,
    onIconClick: (Int) -> Unit,
    onAutoIconClick: (Boolean) -> Unit,
    onButtonClick: (Int) -> Unit
) {
    // remember keeps the flag across recompositions, but it resets to false when this content
    // leaves the composition.
    val showRegionDialog = remember { mutableStateOf(value = false) }

    ScreenScaffold(
        title = "Настройки приложения",
        navigator = navigator
    ) {
        NotificationSettingsContent(
            state = state,
            onNotificationChanged = onNotificationChanged
        )
    }

    // The region dialog closes itself by setting the flag back to false when dismissal is
    // requested.
    if (showRegionDialog.value) {
        RegionSelectionDialog(
            onDismissRequest = {
                showRegionDialog.value = false
            }
        )
    }
}

@Composable
@Suppress(names = "FunctionNaming")
fun MaxCacheSizeDialog(
    onDismissRequest: () -> Unit
) {
    // A back press, a tap outside the dialog and the button all call the same dismiss callback.
    AppDialog(
        onDismissRequest = onDismissRequest,
        dismissOnBackPress = true,
        dismissOnClickOutside = true
    ) {
        Column {
            BasicText(
                text = "Максимальный размер кэша",
                modifier = bottomSpacing(modifier = Modifier.Companion, value = 0f),
                style = AppTextStyles.headline
            )

            BasicText(
                text = "Если размер кэша превысит этот лимит, самые старые из неиспользуемых медиа будут удалены из памяти устройства.",
                modifier = bottomSpacing(modifier = Modifier.Companion, value = 0f),
                style = AppTextStyles.body
            )

            // The button spans the width of the dialog, inset by 20 dp, and closes the dialog
            // through that dismiss callback.
            AppButton(
                modifier = Modifier.Companion
                    .padding(20.dp)
                    .fillMaxWidth(),
                enabled = true,
                onClick = onDismissRequest,
                content = { }
            )
        }
    }
}
