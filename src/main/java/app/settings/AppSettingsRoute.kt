package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.actions.ActionEventHandler
import app.bottomsheet.RegionListBottomSheet
import app.dialog.showErrorMessage
import app.effects.LaunchedActionEffect
import app.ui3.TitledSection

/**
 * The app settings (route [AppSettings] of the cabinet's graph): AppSettingsViewModel's state drawn by
 * AppSettingsContent (the region with its sheet, the media cache, the security card with the fingerprint switch and the PIN entries, the
 * launcher icon); the view model's events go to the PIN screens through the shared handler (ActionEventHandler).
 */
@Composable
fun AppSettingsRoute(
    onBack: () -> Unit,
    navigateToPinCodeCreation: () -> Unit,
    navigateToPinCodeDeletion: () -> Unit,
    navigateToPinCodeUpdating: () -> Unit,
    navigateToCreateBiometric: () -> Unit,
    viewModel: AppSettingsViewModel = viewModel(),
) {
    val state by viewModel.uiStateFlow.collectAsState()
    val context = LocalContext.current
    val onEvent = remember(navigateToPinCodeCreation, navigateToPinCodeDeletion, navigateToPinCodeUpdating, navigateToCreateBiometric, context) {
        ActionEventHandler(navigateToPinCodeCreation, navigateToPinCodeDeletion, navigateToPinCodeUpdating, navigateToCreateBiometric, context)
    }
    LaunchedActionEffect(viewModel, state.event) { onEvent.invoke(it) }
    // The region card's button opens the region sheet; choosing a region or dismissing closes it.
    val showRegionSheet = remember { mutableStateOf(false) }
    TitledSection(title = "Настройки приложения", onBackClick = onBack) {
        AppSettingsContent(
            state = state,
            onBack = onBack,
            onOptionSelected = { _, _ -> },
            showPinDialog = showRegionSheet,
            onPinClick = viewModel::onClearCacheClick,
            onTimeSelected = viewModel::onCacheItemSelected,
            onDeleteClick = viewModel::onCacheRefreshClick,
            onBiometricToggle = viewModel::onBiometricLoginChanged,
            onThemeSelected = viewModel::onSecurityItemClick,
            onNotificationToggle = viewModel::onAutoIconClick,
            onSoundSelected = viewModel::onIconClick,
        )
    }
    if (showRegionSheet.value) RegionListBottomSheet(dismiss = { showRegionSheet.value = false }, tabSelected = null, isFull = null)
    (state.error as? PaymentRepository.Error.Thrown)?.let { showErrorMessage(it.text, onDismissRequest = viewModel::dismissDialog) }
}
