/*
 * Builds the vehicle owner confirmation screen, where the user uploads front and back photos of a
 * registration document and then submits them. VehiclePhotoScreen links a
 * VehicleConfirmationViewModel to the stateless PhotoGuideContent. It collects uiState, passes
 * every click on as a view-model method reference, and draws whichever overlay uiState.dialog
 * names. One-off events from uiState.event drive navigation, the runtime permission request and a
 * local settings prompt. A permission outcome reaches onPermissionResult whether it was already
 * granted or came from the system prompt, so the view model sees one entry point for both paths.
 */
package app.vehicle.photos

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import app.effects.LaunchedActionEffect
import app.camera.ImagePickerComponent
import app.dialog.ConfirmDialog
import app.dialog.DismissableDialog
import app.dialog.showErrorMessage
import app.style.AppColors
import app.style.TextStyles
import app.ui3.ActionButton
import app.ui3.ActionRow
import app.ui3.PhotoLoadStatus
import app.common.topPadding as spacing
import app.ui.registration.showRegistrationInfo
import app.ui.registration.showSuccessDialog
import app.navhost.AuthStateObserver

/**
 * Draws the dialog only from state and callbacks, keeping no state of its own besides scroll
 * position. The left and right photo slots behave the same, except that the left one is selectable
 * only when leftImageEnabled is also true. The right one depends on loading alone. Every parameter
 * after state has the same type, () -> Unit, so callers passing them by position must keep this
 * order. Swapping two would still compile and send clicks to the wrong handler.
 */
@Composable
fun PhotoGuideContent(
    state: DialogUiState,
    onDismissRequest: () -> Unit,
    onSubmitClick: () -> Unit,
    onLeftImageClick: () -> Unit,
    onLeftReload: () -> Unit,
    onLeftCancel: () -> Unit,
    onImageClick: () -> Unit,
    onReload: () -> Unit,
    onCancel: () -> Unit
) {
    // Dismissing the dialog from outside and pressing the Отмена button both call
    // onDismissRequest, so they share one handler.
    DismissableDialog(onDismissRequest = onDismissRequest) {
        // The Box lets the progress indicator at the end be layered over the centre of the
        // scrolling column instead of placed after it.
        Box {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState())
            ) {
                BasicText(
                    text = "Подтвердить владельца",
                    modifier = Modifier.spacing(0.dp),
                    style = TextStyles.body
                )
                BasicText(
                    text = "Загрузите фото СТС на автомобиль",
                    modifier = Modifier.spacing(0.dp),
                    style = TextStyles.caption
                )
                showRegistrationInfo(
                    modifier = Modifier.spacing(0.dp),
                    color = AppColors.accent
                )
                Row(
                    modifier = Modifier.spacing(0.dp).fillMaxWidth()
                ) {
                    // Each column gets weight 1f, so the two slots split the row width evenly. The
                    // 10dp end and start paddings leave a 20dp gap between them.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 10.dp)
                    ) {
                        // aspectRatio(1f) makes the tile square at whatever width the weight gives
                        // it. Selection turns off while loading, and also whenever
                        // leftImageEnabled is false.
                        ActionRow(
                            state.leftImage,
                            onClick = onLeftImageClick,
                            onRepeatClick = onLeftReload,
                            onDeleteClick = onLeftCancel,
                            modifier = Modifier.aspectRatio(1f),
                            selected = !state.loading && state.leftImageEnabled,
                            state = state.leftImageState
                        )
                        BasicText(
                            text = "Лицевая сторона",
                            modifier = Modifier.padding(top = 10.dp),
                            style = TextStyles.caption.copy(color = AppColors.accent)
                        )
                    }
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 10.dp)
                    ) {
                        ActionRow(
                            state.rightImage,
                            onClick = onImageClick,
                            onRepeatClick = onReload,
                            onDeleteClick = onCancel,
                            modifier = Modifier.aspectRatio(1f),
                            selected = !state.loading,
                            state = state.rightImageState
                        )
                        BasicText(
                            text = "Оборотная сторона",
                            modifier = Modifier.padding(top = 10.dp),
                            style = TextStyles.caption.copy(color = AppColors.accent)
                        )
                    }
                }
                BasicText(
                    text = "На фотографиях должно быть отчётливо видно VIN номер и ФИО собственника",
                    modifier = Modifier.spacing(0.dp),
                    style = TextStyles.caption
                )
                Row(
                    modifier = Modifier.padding(20.dp)
                ) {
                    ActionButton(
                        onClick = onDismissRequest,
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 10.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = AppColors.secondaryButton,
                            contentColor = AppColors.accent
                        )
                    ) {
                        BasicText(text = "Отмена")
                    }
                    // Submit needs both conditions. For example, loading false with
                    // canSubmit.value false keeps it disabled, and canSubmit.value true has no
                    // effect while loading is true.
                    ActionButton(
                        onClick = onSubmitClick,
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 10.dp),
                        enabled = !state.loading && state.canSubmit.value
                    ) {
                        BasicText(text = "Отправить")
                    }
                }
            }
            // Submission progress; hidden while one of the photos is still uploading
            if (state.loading && state.rightImageState != PhotoLoadStatus.LOADING && state.leftImageState != PhotoLoadStatus.LOADING) {
                // Worked case: loading true with neither status equal to LOADING shows the
                // spinner. Loading true with leftImageState LOADING hides it. Loading false never
                // shows it.
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = AppColors.progressIndicator
                )
            }
        }
    }
}

@Composable
fun VehiclePhotoScreen(
    viewModel: VehicleConfirmationViewModel = viewModel(),
    navigateNext: () -> Unit,
) {
    AuthStateObserver(viewModel)
    // collectAsState recomposes the screen on each new uiState, so the event and dialog below are
    // read again every time.
    val uiState by viewModel.uiState.collectAsState()
    // The launcher is registered during composition, so it already exists when an event calls
    // launch on it. Its result goes straight to the view model.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted -> viewModel.onPermissionResult(granted) }
    // remember keeps this flag only across recompositions. Because it lives in the composable
    // rather than the view model, recreating the activity resets it to false.
    val showConfirmDialog = remember { mutableStateOf(false) }
    val context = LocalContext.current
    LaunchedActionEffect(
        viewModel = viewModel,
        event = uiState.event,
        onEvent = { event ->
            when (event) {
                DialogUiState.Event.NavigateNext -> {
                    navigateNext()
                }

                is DialogUiState.Event.RequestPermission -> {
                    // Checking first skips the system prompt when the permission is already
                    // granted. In that case the view model gets true right away instead of through
                    // the launcher callback.
                    if (ContextCompat.checkSelfPermission(context, event.permission) == PackageManager.PERMISSION_GRANTED) {
                        viewModel.onPermissionResult(true)
                    } else {
                        permissionLauncher.launch(event.permission)
                    }
                }

                DialogUiState.Event.ShowPermissionDialog -> {
                    // Only opens the local settings prompt. The view model is not told whether the
                    // user accepts or dismisses it.
                    showConfirmDialog.value = true
                }
            }
        }
    )
    // Arguments map by position. onCancelClick becomes the dismiss and Отмена handler,
    // onClickImage, onReload and onCancel drive the right slot, and the onLeft methods drive the
    // left slot.
    PhotoGuideContent(
        uiState,
        viewModel::onCancelClick,
        viewModel::onSubmitClick,
        viewModel::onLeftImageClick,
        viewModel::onLeftReload,
        viewModel::onLeftCancel,
        viewModel::onClickImage,
        viewModel::onReload,
        viewModel::onCancel
    )
    if (showConfirmDialog.value) {
        // Both buttons and dismissal clear the flag. The positive button also opens this app's
        // details page in system settings, addressed by a package URI built from the app's own
        // package name. FLAG_ACTIVITY_NEW_TASK allows the start from a context that is not
        // necessarily an Activity.
        ConfirmDialog(
            title = "Внимание",
            text = "Доступ к галерее нужен для загрузки аватарки",
            onDismissRequest = { showConfirmDialog.value = false },
            onPositiveButtonClick = {
                showConfirmDialog.value = false
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            },
            onNegativeButtonClick = { showConfirmDialog.value = false },
            positiveText = "Настройки",
            negativeText = "Отмена"
        )
    }
    // At most one overlay is shown at a time, chosen by the type of uiState.dialog. Each non-null
    // case closes through dismissDialog.
    when (val dialog = uiState.dialog) {
        DialogUiState.DialogMessage.PickImageMessage -> {
            // The picker sends a chosen image to onPickImage and a failure to onPickImageError,
            // while dismissing it clears the dialog.
            ImagePickerComponent(
                onDismissRequest = viewModel::dismissDialog,
                onSubmitImage = viewModel::onPickImage,
                onSubmitImageError = viewModel::onPickImageError,
            )
        }

        is DialogUiState.DialogMessage.SuccessMessage -> {
            showSuccessDialog(dialog.text, viewModel::dismissDialog)
        }

        // A null dialog draws nothing, leaving only the main content and any settings prompt.
        null -> {}

        is DialogUiState.DialogMessage.TextMessage -> {
            // The error text comes from the message object, so the view model decides what is
            // shown.
            showErrorMessage(
                dialog.text,
                onDismissRequest = viewModel::dismissDialog
            )
        }
    }
}
