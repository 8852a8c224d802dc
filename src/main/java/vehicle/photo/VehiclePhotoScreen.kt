/*
 * Runs a vehicle-add step where the user either uploads a photo of a document or types a VIN by
 * hand. PhotoScreen collects the view model's uiState, writes a derived Next flag into the shared
 * AddVehicleState, draws VinForm, and reacts to one-shot events. NavigateNext passes the VIN and
 * image to the caller. RequestImage checks the storage permission before opening the picker sheet,
 * and a picked file is sent to viewModel.onImagePicked. VinForm holds no state of its own: it
 * draws from AddVehicleUiState and reports taps and text changes through callbacks.
 */
package vehicle.photo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import app.addvehicle.AddVehicleScreen
import app.addvehicle.AddVehicleState
import app.dialog.ConfirmDialog
import app.dialog.showErrorMessage
import app.camera.ImagePickerComponent
import app.style.AppColors
import app.style.TextStyles
import app.ui3.AppButton
import app.navhost.AuthStateObserver
import app.ui3.DefaultCard
import app.ui3.LoadingOverlay
import app.ui.Separator
import app.common.OutlinedTextField
import app.common.topPadding
import app.common.clickableIf as clickableIfEnabled
import app.common.fieldPadding
import app.common.roundedBorder
import app.effects.LaunchedActionEffect as HandleEvent
import app.util.asSp
import coil.compose.AsyncImage
import ru.zennetix.R

@Composable
fun PhotoScreen(
    state: MutableState<AddVehicleState>,
    viewModel: VehiclePhotoViewModel = viewModel(),
    navigateNext: (String, Uri?) -> Unit
) {

    AuthStateObserver(viewModel)

    // Collected as Compose state, so each new uiState recomposes this function and repeats the
    // write into state.value below. That write also clears photo to null on every pass. A loading
    // state turns Next off even when an image is set. For example, a 6-character VIN that is not
    // loading enables Next, while 5 characters and no image leave it disabled.
    val uiState by viewModel.uiState.collectAsState()

    // The shared screen gets the button handler as a method reference, so the view model decides
    // what a press does.
    AddVehicleScreen(state, viewModel::onButtonClick)

    // Next is allowed once a photo is present or the VIN has a plausible length
    state.value = state.value.copy(
        isNextEnabled = if (uiState.isLoading) false else uiState.image != null || uiState.vin.length in 6..17,
        photo = null
    )

    // Kept with remember, so it survives recomposition but is lost on a configuration change.
    val showImageSourceSheet = remember { mutableStateOf(false) }

    // Only a grant opens the sheet; a denial changes nothing and shows no dialog.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) showImageSourceSheet.value = true
    }

    // Set only on the rationale branch below; cleared by every button and by dismissal of the
    // dialog.
    val showPermissionDialog = remember { mutableStateOf(false) }

    val context = LocalContext.current

    VinForm(
        state = uiState,
        onAddImageClick = viewModel::onAddImageClick,
        onVinChanged = viewModel::onVinChanged
    )

    // NavigateNext hands control to the caller. RequestImage never opens the picker directly: it
    // first goes through the permission check.
    HandleEvent(viewModel, uiState.event) { event ->
        when (event) {
            is AddVehicleUiState.Event.NavigateNext -> navigateNext(event.vin, event.image)
            AddVehicleUiState.Event.RequestImage -> {
                // Android 13 (TIRAMISU) split media access into READ_MEDIA_IMAGES; older releases
                // still need READ_EXTERNAL_STORAGE.
                val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    Manifest.permission.READ_MEDIA_IMAGES
                else
                    Manifest.permission.READ_EXTERNAL_STORAGE
                // Checked in order: an existing grant opens the sheet at once. Otherwise, if a
                // rationale should be shown, the settings dialog appears. In every other case the
                // system prompt is launched.
                when {
                    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED ->
                        showImageSourceSheet.value = true
                    // The rationale check needs an Activity. Any other context skips it and falls
                    // through to the system request.
                    context is Activity && ActivityCompat.shouldShowRequestPermissionRationale(context, permission) ->
                        showPermissionDialog.value = true
                    else -> permissionLauncher.launch(permission)
                }
            }
        }
    }

    if (showPermissionDialog.value) {
        // The positive button opens this app's details page in system settings. The request is not
        // repeated when the user returns, so they must tap upload again.
        ConfirmDialog(
            title = "Внимание",
            text = "Доступ к галерее нужен для загрузки СТС",
            onDismissRequest = { showPermissionDialog.value = false },
            onPositiveButtonClick = {
                showPermissionDialog.value = false
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    )
                )
            },
            onNegativeButtonClick = { showPermissionDialog.value = false },
            positiveText = "Настройки",
            negativeText = "Отмена"
        )
    }

    if (showImageSourceSheet.value) {
        // Success and failure both close the sheet. Only a successful file reaches the view model;
        // a failure just closes it.
        ImagePickerComponent(
            onDismissRequest = { showImageSourceSheet.value = false },
            onSubmitImage = { file ->
                showImageSourceSheet.value = false
                viewModel.onImagePicked(file)
            },
            onSubmitImageError = {
                showImageSourceSheet.value = false
            }
        )
    }

    // Only the Error dialog is drawn; dismissing it goes back through viewModel.dismissDialog,
    // which decides when uiState.dialog becomes null.
    when (val dialog = uiState.dialog) {
        is AddVehicleUiState.Dialog.Error -> showErrorMessage(dialog.message, onDismissRequest = viewModel::dismissDialog)
        null -> Unit
    }
}

/**
 * Both inputs turn off while state.isLoading is true, the same flag that shows the overlay at the
 * end.
 */
@Composable
fun VinForm(state: AddVehicleUiState, onAddImageClick: () -> Unit, onVinChanged: (String) -> Unit) {

    // The outer Box lets LoadingOverlay lie on top of the scrolling column and not scroll with it.
    Box(modifier = Modifier.fillMaxSize()) {

        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {

            DefaultCard(modifier = Modifier.topPadding(0.dp)) {

                BasicText(
                    text = "Загрузите фото СТС на автомобиль",
                    modifier = Modifier.topPadding(0.dp),
                    style = TextStyles.caption
                )

                Separator(modifier = Modifier.topPadding(0.dp))

                // The tap target ignores taps while loading. The border is drawn only while there
                // is no image; once an image arrives it turns transparent and the picture fills
                // the frame.
                Box(
                    modifier = Modifier
                        .topPadding(0.dp)
                        .fillMaxWidth(1f)
                        .height(262.dp)
                        .clickableIfEnabled(!state.isLoading, onAddImageClick)
                        .roundedBorder(2.dp, if (state.image == null) AppColors.border else Color.Transparent, 5.dp)
                ) {

                    Image(
                        painter = painterResource(R.drawable.ic_photo_action),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(bottom = 30.dp)
                            .align(Alignment.Center)
                            .size(26.dp),
                        contentScale = ContentScale.FillHeight
                    )

                    // Calls the same onAddImageClick as the surrounding Box, so the button and the
                    // frame both start the image request.
                    AppButton(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 60.dp),
                        enabled = !state.isLoading,
                        onClick = onAddImageClick,
                        contentPadding = PaddingValues(18.dp, 10.dp, 18.dp, 10.dp)
                    ) {
                        BasicText(
                            text = "Загрузить фотографию",
                            style = TextStyles.labelStyle.copy(
                                color = Color.White,
                                fontSize = 16.asSp()
                            )
                        )
                    }

                    // Drawn last and sized to the parent, so a loaded image covers the icon and
                    // the button, clipped to the same 5.dp corners as the border.
                    AsyncImage(
                        model = state.image,
                        contentDescription = null,
                        modifier = Modifier
                            .matchParentSize()
                            .clip(RoundedCornerShape(5.dp)),
                        contentScale = ContentScale.Crop
                    )
                }

                BasicText(
                    text = "Лицевая сторона с VIN номером",
                    modifier = Modifier.padding(20.dp),
                    style = TextStyles.labelStyle
                )
            }

            DefaultCard(modifier = Modifier.topPadding(70.dp)) {

                BasicText(
                    text = "Или введите VIN-номер вручную",
                    modifier = Modifier.topPadding(0.dp),
                    style = TextStyles.caption
                )

                // The error highlight comes from state.isVinError, not from the length rule in
                // PhotoScreen. The keyboard switches to capitals, but the text passed to
                // onVinChanged is not changed here.
                OutlinedTextField(
                    value = state.vin,
                    onValueChange = onVinChanged,
                    modifier = Modifier
                        .fieldPadding(15.dp)
                        .fillMaxWidth(1f),
                    label = "VIN-номер",
                    placeholder = "VIN-номер",
                    enabled = !state.isLoading,
                    isError = state.isVinError,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Characters,
                        imeAction = ImeAction.Done
                    )
                )
            }
        }

        // Placed after the Column so it draws above it whenever isLoading is true.
        LoadingOverlay(state.isLoading)
    }
}
