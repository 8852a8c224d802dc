/*
 * The inventory item screen (route InventoryItem) as plain composables: the screen with its permission, camera and GPS handling, and its cards. The first-commit InventoryScreen.kt, QuantityCard.kt, InputFieldCard.kt and ResultsCard.kt hold explicit-Composer code and stay out of the build (README).
 */
package app.inventory.item

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.IntentUtils
import app.dialog.ConfirmDialog
import app.dialog.showErrorMessage
import app.effects.LaunchedActionEffect
import app.inventory.item.InventoryItemUIState.Dialog as InventoryItemDialog
import app.inventory.item.InventoryItemUIState.Event
import app.inventory3.ItemDetailsDialog
import app.navhost.AuthStateObserver
import app.style.AppColors
import app.style.TextStyles
import app.ui3.BorderedBox
import app.ui3.TextFieldWithPlaceholder
import app.ui3.TitledSection
import java.io.File

/**
 * Checks the permission afresh on each call rather than caching it, so a grant made meanwhile in
 * the system settings is seen at the next tap.
 */
private fun hasPermission(context: Context, permission: String) =
    ContextCompat.checkSelfPermission(context, permission) == android.content.pm.PackageManager.PERMISSION_GRANTED

/**
 * Wires the item view model to the screen. It turns the model's one-time events into camera
 * launches, navigation or a pending location request, and asks for camera and precise location
 * permissions only when a tap needs them. Location updates run only while a request is pending and
 * both permission and GPS are on.
 */
@SuppressLint("MissingPermission")
@Composable
fun InventoryScreen(
    navigateBack: () -> Unit,
    viewModel: InventoryItemViewModel = viewModel(),
    navigateToInventory: (inventoryId: String) -> Unit,
) {
    val context = LocalContext.current
    // Saveable, so the file survives activity recreation while the camera app is in front and the
    // result callback can still find it.
    var photoFile by rememberSaveable { mutableStateOf<File?>(null) }

    // TakePicture writes into the Uri it is launched with and reports only whether it saved. The
    // path goes to the view model only for a success with a non-empty file; otherwise it gets
    // null.
    val takePictureLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { isSuccess ->
        // The file is cleared after every result, so each photo is reported at most once.
        viewModel.onPhotoTaken(photoFile?.takeIf { isSuccess && it.length() > 0 }?.absolutePath)
        // A cancelled or empty shot removes its temp file, for example a back press in the camera
        // (isSuccess false). A good photo stays in the cache dir so the view model can use it by
        // path.
        photoFile?.takeIf { !isSuccess || it.length() == 0L }?.delete()
        photoFile = null
    }

    // Seeded from the current grant, then updated by the permission result and by askLocation. It
    // is a key of the location effect below, so a grant restarts updates.
    var locationPermissionGranted by remember {
        mutableStateOf(hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION))
    }
    // One launcher serves both permissions. The result map holds only the permissions asked for,
    // so a camera request leaves the location flag as it is. A granted camera goes straight on to
    // onAddPhotoClick, so the tap is not lost.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        result[Manifest.permission.ACCESS_FINE_LOCATION]?.let { locationPermissionGranted = it }
        if (result[Manifest.permission.CAMERA] == true) viewModel.onAddPhotoClick()
    }

    // true: the camera permission is missing, false: the precise location permission is missing
    var permissionRationale by remember { mutableStateOf<Boolean?>(null) }

    // Keyed on the permission flag, so the GPS receiver is registered again when the grant
    // changes.
    val gpsEnabled by rememberGpsEnabled(locationPermissionGranted)

    // Kept after the event itself is handled, so updates can still start once permission or GPS
    // arrive later.
    var locationRequest by remember { mutableStateOf<Event.RequestLocation?>(null) }

    val state by viewModel.stateFlow.collectAsState()

    // Each event is handled once here through LaunchedActionEffect; MakePhoto and RequestLocation
    // only set local state or launch the camera.
    LaunchedActionEffect(viewModel, state.event) { event ->
        when (event) {
            Event.MakePhoto -> {
                // The photo goes to a fresh temp file in the cache dir. Its Uri comes from a
                // FileProvider whose authority must equal packageName + ".provider", or
                // getUriForFile throws. photoFile is set before launching so the result callback
                // sees it.
                val file = File.createTempFile("inventory", ".jpg", context.cacheDir)
                photoFile = file
                takePictureLauncher.launch(FileProvider.getUriForFile(context, context.packageName + ".provider", file))
            }

            is Event.NavigateToInventory -> navigateToInventory(event.id)
            Event.NavigateBack -> navigateBack()
            is Event.RequestLocation -> locationRequest = event
        }
    }

    AuthStateObserver(viewModel)

    val dialog = state.dialog
    // Runs the action only when precise location is already granted. Otherwise it shows the
    // rationale dialog or asks for the permission. A grant from that request does not run the
    // action; it only sets the flag, so the user taps again.
    val askLocation: (() -> Unit) -> Unit = { action ->
        if (hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            locationPermissionGranted = true
            action()
        } else if (context is Activity &&
            ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            permissionRationale = false
        } else {
            permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        }
    }
    // Submit and reject both go through askLocation, so neither reaches the view model without
    // precise location.
    InventoryContent(
        state = state,
        onBackClick = viewModel::onBackClick,
        onCountChanged = viewModel::onCountChanged,
        onLocationChanged = viewModel::onLocationChanged,
        onAddPhotoClick = {
            if (hasPermission(context, Manifest.permission.CAMERA)) {
                viewModel.onAddPhotoClick()
            } else if (context is Activity &&
                ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.CAMERA)
            ) {
                permissionRationale = true
            } else {
                permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
            }
        },
        onSubmitClick = { askLocation(viewModel::onConfirmClick) },
        onRejectClick = { askLocation(viewModel::onMismatchClick) },
        onReloadImageClick = viewModel::onImageClick,
        onCancelImageClick = viewModel::onImageRemove,
    )

    // true stands for the camera and false for location. Every button clears the flag. The
    // positive button opens this app's details page in the system settings, the only place a
    // permission can still be granted after a refusal with rationale.
    permissionRationale?.let { isCamera ->
        val message = if (isCamera) {
            "Доступ к камере нужен для добавления фотографии"
        } else {
            "Доступ к точному местонахождению нужен для проведения инвентаризации"
        }
        ConfirmDialog(
            title = "Внимание",
            text = message,
            onDismissRequest = { permissionRationale = null },
            onPositiveButtonClick = {
                permissionRationale = null
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    )
                )
            },
            onNegativeButtonClick = { permissionRationale = null },
            dismissOnClickOutside = true,
            positiveText = "Настройки",
            negativeText = "Отмена",
        )
    }

    // Remembered so the effect below always uses the same manager instance.
    val locationManager = remember {
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }
    // One remembered listener instance is kept, so removeUpdates always targets the same object
    // that was registered. It drops mock fixes and removes itself on the first real one.
    val locationListener = remember { GeoLocationListener(viewModel, locationManager) }

    // Location updates run only while a request is pending and permission and GPS are available
    DisposableEffect(locationPermissionGranted, gpsEnabled, locationRequest) {
        // Copied to a local so the null check smart-casts.
        val request = locationRequest
        if (locationPermissionGranted && gpsEnabled && request != null) {
            // With a zero interval and zero distance, the first fix is delivered as soon as the
            // provider has one.
            locationManager.requestLocationUpdates(request.provider, 0L, 0f, locationListener)
        }
        // onDispose runs before each restart on a key change as well as on leaving the screen. The
        // cleanup therefore gets the same manager and listener before any new registration.
        onDispose { CleanupAction(0, locationManager, locationListener).dispose() }
    }

    // Runs on first composition and again on each change of the GPS flag.
    LaunchedEffect(gpsEnabled) {
        GpsEnableAction(viewModel, gpsEnabled)()
    }

    // The state holds at most one dialog, and each branch routes its buttons back to the view
    // model.
    when (dialog) {
        is InventoryItemDialog.Submit -> ItemDetailsDialog(dialog.model, viewModel::dismissDialog)

        is InventoryItemDialog.Warning -> SecondScanBottomSheet(dialog.model)

        is InventoryItemDialog.Message -> showErrorMessage(dialog.text, onDismissRequest = viewModel::dismissDialog)

        is InventoryItemDialog.Error -> {
            // Retry reloads the item, while cancel or dismiss leave the screen, so it never stays
            // open without data.
            ConfirmDialog(
                title = "Ошибка",
                text = dialog.text,
                onDismissRequest = viewModel::onBackClick,
                onPositiveButtonClick = viewModel::load,
                onNegativeButtonClick = viewModel::onBackClick,
                positiveText = "Повторить",
                negativeText = "Отмена",
            )
        }

        is InventoryItemDialog.SearchError -> ConfirmDialog(
            title = "Ошибка",
            text = dialog.message,
            onDismissRequest = viewModel::onBackClick,
            onPositiveButtonClick = viewModel::onBackClick,
            positiveText = "Понятно",
            negativeText = "",
        )

        // Confirm only closes the dialog and keeps the screen open.
        InventoryItemDialog.Gps -> ConfirmDialog(
            title = "Ошибка",
            text = "Необходимо включить GPS",
            onDismissRequest = viewModel::dismissDialog,
            onPositiveButtonClick = viewModel::dismissDialog,
            dismissOnClickOutside = true,
            positiveText = "Понятно",
            negativeText = "",
        )

        null -> Unit
    }
}

/**
 * Reads the GPS state once, then keeps it current from PROVIDERS_CHANGED_ACTION broadcasts. The
 * receiver lives as long as the effect and is unregistered on dispose or when the permission flag
 * changes.
 */
@Composable
private fun rememberGpsEnabled(locationPermissionGranted: Boolean): State<Boolean> {
    val context = LocalContext.current
    val gpsEnabled = remember { mutableStateOf(IntentUtils.isGpsEnabled(context)) }
    DisposableEffect(locationPermissionGranted) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(receiverContext: Context, intent: Intent) {
                // Re-reads the state on each broadcast instead of trusting the intent, so the
                // value always mirrors the system setting.
                gpsEnabled.value = IntentUtils.isGpsEnabled(receiverContext)
            }
        }
        context.registerReceiver(receiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        onDispose { context.unregisterReceiver(receiver) }
    }
    return gpsEnabled
}

/**
 * Stateless, drawn only from the state; every action is passed up as a callback.
 */
@Composable
fun InventoryContent(
    state: InventoryItemUIState,
    onBackClick: () -> Unit,
    onCountChanged: (String) -> Unit,
    onLocationChanged: (Int) -> Unit,
    onAddPhotoClick: () -> Unit,
    onSubmitClick: () -> Unit,
    onRejectClick: () -> Unit,
    onReloadImageClick: (Int) -> Unit,
    onCancelImageClick: (Int) -> Unit,
) {
    TitledSection(
        title = "Инв. ведомость № ${state.id}",
        onClick = onBackClick,
    ) {
        Box(Modifier.fillMaxSize()) {
            // The cards are drawn only once there is data. The progress indicator at 951 overlays
            // them in the same Box, so a reload keeps the cards visible underneath.
            if (state.showData) {
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    val cardModifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp).fillMaxWidth()
                    BorderedBox(cardModifier) { ResultsCard(state.dataItems) }
                    BorderedBox(cardModifier) { QuantityCard(state, onCountChanged) }
                    // The zone card is left out entirely for items with no zones.
                    if (state.locations.isNotEmpty()) {
                        BorderedBox(cardModifier) { InputFieldCard(state, onLocationChanged) }
                    }
                    BorderedBox(cardModifier) {
                        InventoryItemPhotoSection(state, onReloadImageClick, onCancelImageClick, onAddPhotoClick)
                    }
                    // The last card has padding on all sides, which adds the bottom margin under
                    // the scroll content.
                    BorderedBox(Modifier.padding(20.dp).fillMaxWidth()) {
                        InventoryItemConfirmSection(state, onSubmitClick, onRejectClick)
                    }
                }
            }
            if (state.loading) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = AppColors.primary,
                )
            }
        }
    }
}

/** The counted quantity; the field shows only the state's countText and is off while loading. */
@Composable
fun QuantityCard(state: InventoryItemUIState, onChange: (String) -> Unit) {
    BasicText("Введите количество", Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp), style = TextStyles.body)
    // The value is rebuilt from countText on each recomposition with the cursor at its end, so the
    // field shows only what the view model accepted. For example, countText "12" gives
    // TextRange(2), and any selection the user made is dropped.
    TextFieldWithPlaceholder(
        TextFieldValue(state.countText, TextRange(state.countText.length)),
        { onChange(it.text) },
        Modifier.fillMaxWidth().padding(15.dp),
        label = "Количество",
        placeholder = "Количество",
        enabled = !state.loading,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    )
}

/**
 * The zone the item lies in: the chosen one (red "Выберите зону" until one is chosen) and the
 * zones to choose from; onIndexChanged gets the position in the state's locations.
 */
@Composable
fun InputFieldCard(state: InventoryItemUIState, onIndexChanged: (Int) -> Unit) {
    Column(Modifier.padding(15.dp)) {
        // A blank location means no zone is chosen yet, which shows the red prompt.
        val title = state.location
        BasicText(
            title.ifBlank { "Выберите зону" },
            Modifier.padding(bottom = 10.dp),
            style = TextStyles.body.copy(color = if (title.isNotBlank()) AppColors.textPrimary else AppColors.textError)
        )
        // The index passed up is the zone's position in state.locations, which the view model maps
        // back to the zone.
        state.locations.forEachIndexed { index, zone ->
            BasicText(zone, Modifier.clickable(enabled = !state.loading) { onIndexChanged(index) }.padding(vertical = 8.dp), style = TextStyles.labelStyle)
        }
    }
}

/** The item's data from the server, a title and value a row. */
@Composable
fun ResultsCard(items: List<ItemRowModel>) {
    // Each row is one title and value pair from the server.
    BasicText("Полученные данные", Modifier.padding(15.dp), style = TextStyles.body)
    items.forEach { item ->
        Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 5.dp)) {
            BasicText(item.title, style = TextStyles.body.copy(color = AppColors.secondaryText))
            // The value takes the rest of the row and is end-aligned, so values line up on the
            // right while titles keep their own width.
            BasicText(item.value, Modifier.weight(1f).padding(start = 10.dp), style = TextStyles.body.copy(textAlign = TextAlign.End))
        }
    }
    // Adds 15dp of space under the last row.
    BasicText("", Modifier.padding(bottom = 15.dp))
}
