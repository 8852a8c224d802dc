/*
 * Builds the profile-editing dialog screen in Compose. EditProfileScreen collects the view model's
 * UI state and turns each one-shot event into navigation, an image pick or a permission request,
 * then tells the view model the event is handled. It passes view model method references to
 * EditProfileContent, which puts EditProfileDialogContent inside a dismissable dialog.
 * EditProfileContent keeps a remembered flag that it shares with that content and with an effect
 * that reruns each time the flag flips. PhotoSlot draws a clickable framed tile with a placeholder
 * icon, covered by a loaded image when a title is given, and a caption below it.
 */
package app.profile2

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.ConfirmDialog
import app.dialog.DismissableDialog
import androidx.activity.result.contract.ActivityResultContracts
import ru.zennetix.R
import app.profile2.EditProfileDataDialogUIState as EditProfileDataDialogUiState
import app.effects.LaunchedActionEffect as HandleDialogEvent
import app.camera.ImagePickerComponent
import app.ui3.LoadableImage
import app.style.TextStyles.Companion.caption as CaptionTextStyle
import app.style.AppColors.hint as HintTextColor
import app.style.AppColors.border as PlaceholderBorderColor
import app.common.callDefaultPhone
import app.common.clickableArea
import app.common.roundedBorder

@Composable
fun EditProfileContent(
    onDismissRequest: () -> Unit,
    state: EditProfileDataDialogUiState,
    onFirstNameChanged: (String) -> Unit,
    onLastNameChanged: (String) -> Unit,
    onSurNameChanged: (String) -> Unit,
    onBirthdayChanged: (TextFieldValue) -> Unit,
    onGenderChanged: (String) -> Unit,
    onRegionChanged: (Int) -> Unit,
    onCancelClick: () -> Unit,
    onSaveClick: () -> Unit,
    onCallPhoneRequest: () -> Unit,
    onDismissErrorRequest: () -> Unit,
    onClickImage1: () -> Unit,
    onClickImage2: () -> Unit,
) {
    // Passed on as the MutableState object rather than its value, so EditProfileDialogContent and
    // ProfileDataSaveEffect get a handle they can write to, not a snapshot.
    val permissionDialogShown = remember { mutableStateOf(false) }

    val lifecycleOwner = LocalLifecycleOwner.current
    val dialogShown = permissionDialogShown.value
    // Keyed on the value read just above, so the effect is cancelled and relaunched whenever the
    // flag changes. Reading `.value` here also makes this composable recompose on each change.
    LaunchedEffect(dialogShown) {
        // The object built from the current flag, the lifecycle owner and the state is invoked at
        // once, inside the effect's coroutine.
        ProfileDataSaveEffect(dialogShown, lifecycleOwner, permissionDialogShown)()
    }

    DismissableDialog(
        onDismissRequest = onDismissRequest,
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
    ) {
        EditProfileDialogContent(
            permissionDialogShown = permissionDialogShown,
            state = state,
            onDismissErrorRequest = onDismissErrorRequest,
            onSaveClick = onSaveClick,
            onCallPhoneRequest = onCallPhoneRequest,
            onLastNameChanged = onLastNameChanged,
            onFirstNameChanged = onFirstNameChanged,
            onSurNameChanged = onSurNameChanged,
            onBirthdayChanged = onBirthdayChanged,
            onGenderChanged = onGenderChanged,
            onRegionChanged = onRegionChanged,
            onClickImage1 = onClickImage1,
            onClickImage2 = onClickImage2,
            onCancelClick = onCancelClick,
        )
    }
}

@Composable
fun EditProfileScreen(
    onDismissRequest: () -> Unit,
    onResult: () -> Unit,
    viewModel: EditProfileDataViewModel = viewModel(),
) {
    // Recomposes the screen whenever the view model publishes a new state.
    val uiState = viewModel.uiState.collectAsState()

    // GetContent gives a null URI when the user backs out of the picker, so a cancelled pick
    // reaches onPickImage as an empty string.
    val imagePickerLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        viewModel.onPickImage(uri?.toString() ?: "")
    }

    // Becomes true only when the storage permission request is refused, and its only use is to
    // show the settings dialog below.
    var permissionGranted by remember { mutableStateOf(false) }
    val context = LocalContext.current

    // On a grant the picker opens straight away, so the user does not have to tap again. On a
    // refusal the explanation dialog is shown.
    val storagePermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) imagePickerLauncher.launch("image/*") else permissionGranted = true
    }

    // Each event goes through the `when`, and onDialogHandled runs after every branch, including
    // the ones that do nothing.
    HandleDialogEvent(viewModel, uiState.value.event) { dialog ->
        when (dialog) {
            EditProfileDataDialogUiState.UiEvent.GoBack -> onDismissRequest()
            EditProfileDataDialogUiState.UiEvent.Success -> {
                // The caller is told about the result before the dialog closes.
                onResult()
                onDismissRequest()
            }
            EditProfileDataDialogUiState.UiEvent.PickImage -> {
                // The picker launches if the permission is held or not needed. Otherwise the
                // permission is requested first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                    ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    imagePickerLauncher.launch("image/*")
                } else {
                    // The outcome arrives in the storagePermissionLauncher callback above, which
                    // opens the picker or raises the refusal flag.
                    storagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }
            else -> Unit
        }
        viewModel.onDialogHandled()
    }

    EditProfileContent(
        onDismissRequest = onDismissRequest,
        state = uiState.value,
        onFirstNameChanged = viewModel::onFirstNameChanged,
        onLastNameChanged = viewModel::onLastNameChanged,
        onSurNameChanged = viewModel::onSurNameChanged,
        onBirthdayChanged = viewModel::onBirthdayChanged,
        onGenderChanged = viewModel::onGenderChanged,
        onRegionChanged = viewModel::onRegionChanged,
        onCancelClick = viewModel::onCancelClick,
        onSaveClick = viewModel::onSaveClick,
        onCallPhoneRequest = context::callDefaultPhone,
        onDismissErrorRequest = viewModel::dismissDialog,
        onClickImage1 = viewModel::onClickImage1,
        onClickImage2 = viewModel::onClickImage2,
    )

    // Gallery access was refused: offer to open the app settings
    if (permissionGranted)
        // Every way out of this dialog clears the flag. The positive button clears it before it
        // starts the settings screen, so the dialog is already gone when the user comes back. The
        // "package" URI points the app-details screen at this app's own package.
        ConfirmDialog(
            title = "Внимание",
            text = "Доступ к галерее нужен для загрузки аватарки",
            onDismissRequest = { permissionGranted = false },
            onPositiveButtonClick = {
                permissionGranted = false
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    )
                )
            },
            onNegativeButtonClick = { permissionGranted = false },
            dismissOnClickOutside = true,
            positiveText = "Настройки",
            negativeText = "Отмена",
        )

    // This is a second picker path that the view model selects through its dialog state. A
    // submitted path goes to onPickImage, the same as with the system picker, and a failure goes
    // to onPickImageError.
    if (uiState.value.dialog == EditProfileDataDialogUiState.DialogState.ImagePicker)
        ImagePickerComponent(
            onDismissRequest = { viewModel.dismissDialog() },
            onSubmitImage = { imagePath -> viewModel.onPickImage(imagePath) },
            onSubmitImageError = { viewModel.onPickImageError() }
        )
}


@Composable
fun PhotoSlot(modifier: Modifier, title: String?, filled: Boolean, subtitle: String, aspectRatio: Float, onClick: () -> Unit) {
    Column(modifier = modifier) {

        // The tile keeps a 1.29 width-to-height ratio. Its 2dp border with 5dp corners is white
        // when a title is present and the placeholder colour when it is not.
        Box(
            modifier = Modifier
                .aspectRatio(1.29f)
                .clickableArea(true, onClick)
                .roundedBorder(
                    2.dp,
                    if (title == null) PlaceholderBorderColor else Color.White,
                    5.dp
                ),
            contentAlignment = Alignment.Center
        ) {

            // The placeholder icon is always drawn, even when an image is loaded over it.
            Image(
                painter = painterResource(R.drawable.ic_profile_set_avatar2),
                contentDescription = null,
                contentScale = ContentScale.FillHeight,
            )

            // Drawn after the icon so it covers it. matchParentSize fills the tile without
            // changing its measured size, and the clip matches the border's 5dp corners.
            if (title != null) LoadableImage(
                title,
                Modifier.matchParentSize().clip(RoundedCornerShape(5.dp)),
                {}
            )
        }

        // The caption sits 10dp below the tile, in the hint colour.
        Text(
            text = subtitle,
            modifier = Modifier.padding(top = 10.dp),
            color = HintTextColor,
            style = CaptionTextStyle,
        )
    }
}
