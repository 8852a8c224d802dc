/*
 * Renders one inventory item and connects the view model's state and one-shot events to the
 * camera, runtime permissions, app settings and a single GPS fix. Button taps first pass a
 * permission check. They then call the view model, which answers through `state.event`.
 * `EventEffect` turns each event into a launcher call, a navigation or a pending location request,
 * and the results go back to the view model. `photoIndex`, `permissionRationale` and
 * `locationRequest` are the composable's own state. Location updates run only while a request is
 * pending, precise location is granted and GPS is on, and the listener stops after the first fix.
 * `InventoryContent` draws the form without holding state, and `ItemCard` draws one label/value
 * row.
 */
package app.inventory.item

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.cardPadding
import app.common.hasPermission
import app.common.isGpsEnabled
import app.dialog.ConfirmDialog
import app.dialog.InfoDialog
import app.dialog.NetworkErrorDialog
import app.events.EventEffect
import app.inventory.item.InventoryItemUiState.Event
import app.inventory.item.InventoryItemUiState.InventoryItemDialog
import app.inventory3.ItemDetailsDialog
import app.navhost.AuthStateObserver
import app.style.AppColors
import app.style.TextStyles
import app.concurrency.CardStyle
import app.ui.ScreenScaffold

/**
 * The lint suppression relies on the location effect, which calls `requestLocationUpdates` only
 * when `locationPermissionGranted` is true.
 */
@SuppressLint("MissingPermission")
@Composable
fun InventoryScreen(
    navigateBack: () -> Unit,
    viewModel: InventoryItemViewModel = viewModel(),
    navigateToInventory: (inventoryId: Int) -> Unit,
) {
    val context = LocalContext.current
    // Saved across recreation so that the camera result, which can arrive after the activity is
    // rebuilt, still knows which photo slot it belongs to.
    var photoIndex by rememberSaveable { mutableStateOf<Int?>(null) }
    var photoUri by remember { mutableStateOf(Uri.EMPTY) }

    val takePictureLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { isSuccess ->
        photoIndex?.let { viewModel.onPhotoTaken(it, isSuccess) }
        // Cleared after every result so that a later result cannot be credited to a stale slot.
        photoIndex = null
    }

    // Set from the current grant at first composition, and afterwards changed only by the
    // permission launcher's result. It is a key of both the GPS receiver and the location effect,
    // so a change restarts both.
    var locationPermissionGranted by remember {
        mutableStateOf(hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION))
    }
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        result[Manifest.permission.ACCESS_FINE_LOCATION]?.let { locationPermissionGranted = it }
        viewModel.onPermissionsResult(result)
    }

    // true: the camera permission is missing, false: the precise location permission is missing
    var permissionRationale by remember { mutableStateOf<Boolean?>(null) }

    // Stays current through a `PROVIDERS_CHANGED` receiver, so turning GPS on or off in system
    // settings recomposes the screen.
    val gpsEnabled by rememberGpsEnabled(locationPermissionGranted)

    // Holds the most recent location request event and serves as a key of the location effect
    // below.
    var locationRequest by remember { mutableStateOf<Event.RequestLocation?>(null) }

    val state by viewModel.stateFlow.collectAsState()

    // Each event is handled once: photo events start the camera, navigation events leave the
    // screen, and location events arm the location effect.
    EventEffect(viewModel, state.event) { event ->
        when (event) {
            is Event.TakePhoto -> {
                // The slot is stored before launching, because the launcher callback only receives
                // a success flag.
                photoIndex = event.index
                photoUri = event.uri
                takePictureLauncher.launch(event.uri)
            }

            is Event.OpenInventory -> navigateToInventory(event.inventoryId)
            is Event.Exit -> navigateBack()
            is Event.RequestLocation -> locationRequest = event
        }
    }

    AuthStateObserver(viewModel = viewModel)

    val dialog = state.dialog
    // All three action callbacks follow the same order. If the permission is granted, they call
    // the view model. If the system says a rationale is due, they set `permissionRationale`.
    // Otherwise they launch the system prompt. For example, after one camera denial
    // `shouldShowRequestPermissionRationale` returns true, so the camera dialog appears instead of
    // a new prompt. A context that is not an `Activity` skips the rationale check.
    InventoryContent(
        state = state,
        onBackClick = viewModel::onBackClick,
        dataItems = state.dataItems,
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
        onSubmitClick = {
            if (hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Submit and reject both require precise location, and when it is missing
                // `permissionRationale` is set to false to pick the location message.
                viewModel.onSubmitClick()
            } else if (context is Activity &&
                ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.ACCESS_FINE_LOCATION)
            ) {
                permissionRationale = false
            } else {
                permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
            }
        },
        onRejectClick = {
            if (hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                viewModel.onRejectClick()
            } else if (context is Activity &&
                ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.ACCESS_FINE_LOCATION)
            ) {
                permissionRationale = false
            } else {
                permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
            }
        },
        onReloadImageClick = viewModel::reload,
        onCancelImageClick = viewModel::cancel,
    )

    // Null shows nothing, true shows the camera text and false shows the location text. Confirm
    // opens this package's app-details settings page, and every exit clears the value so the
    // dialog closes.
    permissionRationale?.let { isCamera ->
        val message = if (isCamera) {
            "Доступ к камере нужен для добавления фотографии"
        } else {
            "Доступ к точному местонахождению нужен для проведения инвентаризации"
        }
        ConfirmDialog(
            title = "Внимание",
            message = message,
            onDismiss = { permissionRationale = null },
            onConfirm = {
                permissionRationale = null
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    )
                )
            },
            onCancel = { permissionRationale = null },
            dismissOnClickOutside = true,
            confirmText = "Настройки",
            cancelText = "Отмена",
        )
    }

    // Remembered so that the same manager and the same listener instance are used to both register
    // and remove updates.
    val locationManager = remember {
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }
    val locationListener = remember {
        object : LocationListener {
            /**
             * Removes itself on the first fix, which makes each armed request a one-shot reading
             * before it is forwarded to the view model.
             */
            override fun onLocationChanged(location: Location) {
                locationManager.removeUpdates(this)
                viewModel.onLocationReceived(location)
            }
        }
    }

    // Location updates run only while a request is pending and permission and GPS are available
    DisposableEffect(locationPermissionGranted, gpsEnabled, locationRequest) {
        if (locationPermissionGranted && gpsEnabled && locationRequest != null) {
            // A minimum time of 0 and a minimum distance of 0 mean the first available GPS fix is
            // delivered without throttling.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, locationListener)
        }
        // Runs whenever any key changes or the screen leaves composition, so a new key set never
        // leaves a second registration active.
        onDispose { locationManager.removeUpdates(locationListener) }
    }

    // Reports the GPS state on first composition and again after every change.
    LaunchedEffect(gpsEnabled) {
        viewModel.onGpsStateChanged(gpsEnabled)
    }

    // Exactly one dialog is shown, chosen by the type of `state.dialog`.
    when (dialog) {
        is InventoryItemDialog.EditItem -> ItemDetailsDialog(dialog.model, viewModel::dismissDialog)

        is InventoryItemDialog.Loading -> LoadingDialog(dialog.text)

        is InventoryItemDialog.Error -> {
            // Retry calls `load`, while dismissing or cancelling closes the dialog and leaves the
            // screen through `dismissDialogAndExit`.
            ConfirmDialog(
                title = "Ошибка",
                message = dialog.text,
                onDismiss = viewModel::dismissDialogAndExit,
                onConfirm = viewModel::load,
                onCancel = viewModel::dismissDialogAndExit,
                confirmText = "Повторить",
                cancelText = "Отмена",
            )
        }

        is InventoryItemDialog.NetworkError -> NetworkErrorDialog(
            dialog.text,
            viewModel::dismissDialogAndExit,
            viewModel::load,
        )

        // Dismissing this dialog navigates back directly, while the single confirm button only
        // closes it and keeps the screen open.
        InventoryItemDialog.GpsDisabled -> ConfirmDialog(
            title = "Ошибка",
            message = "Необходимо включить GPS",
            onDismiss = navigateBack,
            onConfirm = viewModel::dismissDialog,
            singleButton = true,
            dismissOnClickOutside = true,
            confirmText = "Понятно",
        )

        null -> Unit

        is InventoryItemDialog.Info -> InfoDialog(dialog.text, onDismiss = viewModel::dismissDialog)
    }
}

/**
 * Reads the current GPS state once, then updates it from every providers-changed broadcast. A
 * change in the permission flag unregisters the old receiver and registers a new one. The returned
 * `State` keeps the same instance across recompositions.
 */
@Composable
private fun rememberGpsEnabled(locationPermissionGranted: Boolean): State<Boolean> {
    val context = LocalContext.current
    val gpsEnabled = remember { mutableStateOf(isGpsEnabled(context)) }
    DisposableEffect(locationPermissionGranted) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(receiverContext: Context, intent: Intent) {
                // Reads through the receiver's context, which is the context the broadcast
                // delivers.
                gpsEnabled.value = isGpsEnabled(receiverContext)
            }
        }
        context.registerReceiver(receiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        onDispose { context.unregisterReceiver(receiver) }
    }
    return gpsEnabled
}

/**
 * Holds no state of its own, so every value comes from `state` or `dataItems` and every action
 * goes out through a callback.
 */
@Composable
fun InventoryContent(
    state: InventoryItemUiState,
    onBackClick: () -> Unit,
    dataItems: List<ItemRowModel>,
    onCountChanged: (String) -> Unit,
    onLocationChanged: (Int) -> Unit,
    onAddPhotoClick: () -> Unit,
    onSubmitClick: () -> Unit,
    onRejectClick: () -> Unit,
    onReloadImageClick: (Int) -> Unit,
    onCancelImageClick: (Int) -> Unit,
) {

    ScreenScaffold(
        title = "Инв. ведомость № ${state.itemId}",
        onBackClick = onBackClick,
    ) {
        Box(Modifier.fillMaxSize()) {

            // Hides the whole form until the data is ready. The spinner below is controlled
            // separately and can appear over an empty box.
            if (state.showData) {
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    val cardSpacing = 0.dp

                    CardStyle(modifier = Modifier.cardPadding(cardSpacing).fillMaxWidth()) {
                        Column {
                            // Draws each data row as a label/value pair, stacked inside one card.
                            dataItems.forEach { item: ItemRowModel ->
                                ItemCard(item, Modifier)
                            }
                        }
                    }

                    CardStyle(modifier = Modifier.cardPadding(cardSpacing)) {
                        // The number keyboard is only a hint, so `onCountChanged` still receives
                        // raw text that the view model must parse.
                        OutlinedTextField(
                            value = state.count,
                            onValueChange = onCountChanged,
                            modifier = Modifier.fillMaxWidth(),
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        )
                    }

                    if (state.locations.isNotEmpty()) {
                        CardStyle(modifier = Modifier.cardPadding(cardSpacing)) {
                            Column {
                                // `state.location` is the selected index, so a value of -1 leaves
                                // every radio button unselected.
                                state.locations.forEachIndexed { index, location ->
                                    Row(verticalAlignment = Alignment.CenterVertically) {
                                        RadioButton(
                                            selected = index == state.location,
                                            onClick = { onLocationChanged(index) },
                                        )
                                        Text(text = location, style = TextStyles.body)
                                    }
                                }
                            }
                        }
                    }

                    CardStyle(modifier = Modifier.cardPadding(cardSpacing)) {
                        Column {
                            // Only the position of each photo is used. Rows are numbered from 1,
                            // so three photos show "1", "2", "3", and reload and cancel pass the
                            // 0-based index.
                            state.photos.forEachIndexed { index, _ ->
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Text(
                                        text = "${index + 1}",
                                        modifier = Modifier.weight(1f),
                                        style = TextStyles.body,
                                    )
                                    IconButton(onClick = { onReloadImageClick(index) }) {
                                        Icon(Icons.Default.Refresh, contentDescription = null)
                                    }
                                    IconButton(onClick = { onCancelImageClick(index) }) {
                                        Icon(Icons.Default.Close, contentDescription = null)
                                    }
                                }
                            }
                            IconButton(onClick = onAddPhotoClick) {
                                Icon(Icons.Default.Add, contentDescription = null)
                            }
                        }
                    }

                    CardStyle(modifier = Modifier.padding(20.dp)) {
                        Row(Modifier.fillMaxWidth()) {
                            // Reject and submit are both disabled while loading, which blocks a
                            // second tap during a request.
                            IconButton(onClick = onRejectClick, enabled = !state.loading) {
                                Icon(Icons.Default.Close, contentDescription = null)
                            }
                            IconButton(onClick = onSubmitClick, enabled = !state.loading) {
                                Icon(Icons.Default.Done, contentDescription = null)
                            }
                        }
                    }
                }
            }

            // The spinner appears only when loading with no location selected. Loading with a
            // selection only disables the buttons.
            if (state.loading && state.location == -1) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = AppColors.primary,
                )
            }
        }
    }
}


/**
 * Shows the title in the secondary text color on the left and the value right-aligned in the
 * remaining width, 10dp after the title.
 */
@Composable
fun ItemCard(model: ItemRowModel, modifier: Modifier) {

    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {

        Text(text = model.title, style = TextStyles.body.copy(color = AppColors.secondaryText))
        Text(
            text = model.value,
            modifier = Modifier.weight(1f).padding(start = 10.dp),
            style = TextStyles.body.copy(textAlign = TextAlign.End),
        )
    }
}
