/*
 * Builds the inventory code entry screen. The stateless InventoryScreen lays out a scrollable
 * manual-entry block above a shadowed scan button, and InventoryRoute connects it to
 * InventoryCodeViewModel. State flows down: the view model's uiState is collected and passed to
 * the screen, and user actions go back up as view model calls. Before a scan starts,
 * InventoryRoute checks the camera permission and either proceeds, shows a rationale dialog that
 * points to the app settings, or asks the system for the permission. One-shot values in
 * uiState.event drive navigation, and uiState.dialog selects which dialog, if any, is shown.
 */
package app.inventory

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.dropShadow
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.common.topPadding
import app.dialog.ConfirmDialog
import app.dialog.showErrorDialogWithDefaults
import app.effects.LaunchedActionEffect
import app.inventory.InventoryCodeUiState.DialogState
import app.inventory.InventoryCodeUiState.UiEvent
import app.style.TextStyles
import androidx.compose.foundation.text.BasicText
import app.ui3.BorderedBox
import app.ui3.InputDialog
import app.ui3.TitledSection
import app.ui3.TextButton
import app.ui3.TextFieldWithPlaceholder

/**
 * Stateless: every value comes from state and every action leaves through the callbacks, so the
 * screen can be shown without a view model.
 */
@Composable
fun InventoryScreen(
    state: InventoryCodeUiState,
    onBackClick: () -> Unit,
    onCodeChanged: (String) -> Unit,
    onSearchClick: () -> Unit,
    onScanClick: () -> Unit
) {
    // The title embeds state.itemId, and onBackClick is handed to the section as its click
    // handler.
    TitledSection(
        title = "Инвентаризация № ${state.itemId}",
        onClick = onBackClick
    ) {
        Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The inner scrollable column takes weight 1f, so it fills the remaining height and
            // the scan button below it stays pinned instead of scrolling away.
            Column(
                Modifier.fillMaxWidth(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Прокручиваемая часть с ручным вводом кода
                Column(
                    Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {
                    BorderedBox(Modifier.padding(20.dp)) {
                        // Inside this block, both the search button and the field's error styling
                        // follow the enabled flag passed here.
                        ManualCodeInput(
                            code = state.code,
                            onCodeChanged = onCodeChanged,
                            enabled = state.isBusy,
                            onSearchClick = onSearchClick
                        )
                    }
                }

                // The shadow and white background set the fixed scan area apart from the content
                // scrolled above it.
                Box(
                    Modifier
                        .dropShadow(15.dp)
                        .background(Color.White, RectangleShape),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The scan button is always enabled; the permission handling lives in the
                    // onScanClick lambda supplied by InventoryRoute.
                    TextButton(
                        enabled = true,
                        modifier = Modifier
                            .padding(horizontal = 20.dp, vertical = 10.dp),
                        onClick = onScanClick,
                        text = "Сканировать QR-код"
                    )
                }
            }
        }
    }
}

/**
 * Emits its children directly, with no layout container of its own, so their arrangement comes
 * from the caller's scope, here a BorderedBox.
 */
@Composable
fun ManualCodeInput(
    code: String,
    onCodeChanged: (String) -> Unit,
    enabled: Boolean,
    onSearchClick: () -> Unit
) {
    BasicText("Ручной ввод", Modifier.topPadding(0f), style = TextStyles.body)
    BasicText(
        text = "Если сфотографировать не получается, введите инвентаризационный код вручную",
        Modifier.topPadding(0f),
        style = TextStyles.labelStyle)

    // A fresh TextFieldValue is built from code on each recomposition with the selection collapsed
    // at code.length, so the cursor always sits at the end; for example, "123" gives TextRange(3).
    // Only the text is passed back through onCodeChanged, so any cursor move the user makes is
    // lost on the next recomposition. Error styling appears only when enabled is false and code
    // contains non-whitespace text. The keyboard is numeric, and its Search action calls
    // onSearchClick whatever the value of enabled.
    TextFieldWithPlaceholder(
        text = TextFieldValue(code, TextRange(code.length)),
        onValueChange = { onCodeChanged(it.text) },
        modifier = Modifier
            .padding(start = 20.dp, top = 15.dp, end = 20.dp)
            .fillMaxWidth(),
        label = "Код",
        placeholder = "Код",
        isError = !enabled && code.isNotBlank(),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Search
        ),
        keyboardActions = KeyboardActions(onSearch = { onSearchClick() })
    )
    // Disabled whenever enabled is false.
    TextButton(
        enabled = enabled,
        modifier = Modifier
            .padding(20.dp),
        onClick = onSearchClick,
        text = "Найти"
    )
}

/**
 * Stateful entry point that owns the view model (by default obtained from viewModel()), the
 * permission launcher and the local rationale-dialog flag.
 */
@Composable
fun InventoryRoute(
    navigateBack: () -> Unit,
    navigateToItem: (String, String, Boolean) -> Unit,
    viewModel: InventoryCodeViewModel = viewModel()
) {
    // Запрос разрешения на камеру
    val cameraPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // Result of the system permission request. A denial does nothing, so the user stays on
            // the screen and can tap scan again.
            viewModel.onScanClick()
        }
    }

    // Recomposes on every uiState emission.
    val uiState by viewModel.uiState.collectAsState()

    // Keyed on the view model and the current event. Each event maps to one navigation callback,
    // and NavigateToItem passes the item id, code and scanned flag in that order.
    LaunchedActionEffect(viewModel, uiState.event) { event ->
        when (event) {
            is UiEvent.NavigateBack -> navigateBack()
            is UiEvent.NavigateToItem -> navigateToItem(event.itemId, event.code, event.scanned)
        }
    }

    // Used for the permission check, the Activity cast and starting the settings intent.
    val context = LocalContext.current

    // Разрешение на камеру
    var showPermissionDialog by remember { mutableStateOf(false) }
    // Основной экран
    InventoryScreen(
        state = uiState,
        onBackClick = viewModel::onBackClick,
        onCodeChanged = viewModel::onCodeChanged,
        onSearchClick = viewModel::onSearchClick,
        onScanClick = {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                // The permission is already granted, so control goes straight to the view model.
                viewModel.onScanClick()
            } else {
                // If the context is not an Activity, the rationale check is skipped and the system
                // request is launched.
                val activity = context as? Activity
                if (activity != null &&
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)
                ) {
                    // The rationale dialog sends the user to the app settings instead of asking
                    // for the permission again.
                    showPermissionDialog = true
                } else {
                    // The answer arrives in the launcher callback defined above.
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
        }
    )

    // Диалог с нотификацией для разрешения на камеру
    if (showPermissionDialog) {
        // Every button and every dismissal clears showPermissionDialog. The positive button also
        // opens this app's details page in system settings, addressed by a package URI built from
        // context.packageName.
        ConfirmDialog(
            title = "Внимание",
            text = "Доступ к камере нужен для считывания QR-кода",
            onDismissRequest = {
                showPermissionDialog = false
            },
            onPositiveButtonClick = {
                showPermissionDialog = false
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    )
                )
            },
            onNegativeButtonClick = {
                showPermissionDialog = false
            },
            positiveText = "Настройки",
            negativeText = "Отмена"
        )
    }

    // Обработка диалогов
    when (val dialog = uiState.dialog) {
        is DialogState.ScanError -> {
            // The dialog text comes from the ScanError state. Repeat calls viewModel.onScanClick
            // directly, and Cancel asks the view model to clear the dialog.
            showErrorDialogWithDefaults(
                onDismissRequest = {},
                onRepeatRequest = {
                    viewModel.onScanClick() // Пробуем снова
                },
                onCallPhoneRequest = {},
                needToCall = false,
                onCancel = {
                    viewModel.dismissDialog()
                },
                text = dialog.text,
                labelOnRepeat = "Повторить сканирование"
            )
        }

        is DialogState.ScannerDialog -> {
            // The scanned code is handed to onScanResult, and dismissing the dialog asks the view
            // model to clear it.
            InputDialog(
                onResult = { scannedCode ->
                    viewModel.onScanResult(scannedCode)
                },
                onDismissRequest = {
                    viewModel.dismissDialog()
                }
            )
        }

        // When there is no dialog state, nothing extra is drawn.
        null -> { /* ничего не показываем */
        }
    }
}
