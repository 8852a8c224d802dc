/*
 * Shows a dialog for choosing, zooming and saving a profile picture, driven by
 * EditImageDialogViewModel. showEditImageDialog reads the view model's state, draws
 * editImageContent and layers the view model's current secondary dialog (error, picker or message)
 * on top, sending every user action back to the view model. editImageContent keeps the zoom state
 * and the measured preview size locally and packs them into ImageParams when saving. Both ways of
 * starting a pick go through ensureMediaImagesPermThen, which picks at once when the media-image
 * permission is held and otherwise requests it or shows a rationale dialog leading to app
 * settings.
 */
package app.camera

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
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
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import app.camera.EditImageDialogUIState.ImageParams
import app.camera.EditImageDialogUIState.UiDialog
import app.common.MediaPermissions
import app.common.callDefaultPhone
import app.common.findActivity
import app.common.noRippleClickable
import app.common.openDefaultAppSettings
import app.common.roundedBorder
import app.dialog.AppDialog
import app.dialog.ConfirmDialog
import app.dialog.showErrorDialogWithDefaults
import app.dialog.showErrorMessage
import app.style.AppColors
import app.style.TextStyles
import app.ui.LaunchedActionEffect
import app.ui.nonScaledSp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

/**
 * The caller's onDismissRequest is only invoked after a success event; cancel and outside taps
 * inside the dialog go to viewModel.onCancelClick instead.
 */
@Composable
fun showEditImageDialog(
    onDismissRequest: () -> Unit,
    onSuccess: () -> Unit,
    viewModel: EditImageDialogViewModel = viewModel()
){
    // collectAsState recomposes this function on every new state emission, so changes to dialog,
    // event, image and loading show up immediately.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current

    editImageContent(
        state = uiState,
        onDismissRequest = { viewModel.onCancelClick() },
        pickImageRequest = { viewModel.onPickImageClick() },
        onButtonClick = { viewModel.load(it) }
    )

    // Runs when the view model reports an event through uiState.event; onSuccess is called before
    // onDismissRequest.
    LaunchedActionEffect(
        viewModel = viewModel,
        event = uiState.event
    ) {
        onSuccess()
        onDismissRequest()
    }

    // The view model holds a single dialog value, so at most one secondary dialog is shown at a
    // time; null shows nothing.
    when(val state = uiState.dialog){
        is UiDialog.ErrorDialog -> {
            // Both the repeat and fix buttons are shown; dismissing clears the dialog through
            // viewModel.dismissDialog.
            showErrorDialogWithDefaults(
                onDismissRequest = { viewModel.dismissDialog() },
                onRepeat = { viewModel.repeat() },
                onFixErrors = { context.callDefaultPhone() },
                showRepeatButton = true,
                showFixButton = true
            )
        }
        UiDialog.PickImageDialog -> {
            // A picked image is passed to viewModel.addImage, while the removal callback is routed
            // to viewModel.onPickImageError; dismissing clears the dialog state.
            ImagePickerComponent(
                null,
                onDismissRequest = { viewModel.dismissDialog() },
                onImagePicked = { viewModel.addImage(it) },
                onImageRemoved = { viewModel.onPickImageError() }
            )
        }
        is UiDialog.MessageDialog -> {
            "\u041d\u0435 \u0432\u044b\u0431\u0440\u0430\u043d\u043e \u0438\u0437\u043e\u0431\u0440\u0430\u0436\u0435\u043d\u0438\u0435".showErrorMessage(
                onDismiss = { viewModel.dismissDialog() }
            )
        }
        null ->{}
    }
}

/**
 * Reads EditImageDialogUIState and reports actions only through callbacks; zoom, preview size and
 * rationale visibility live in remembered local state.
 */
@Composable
fun editImageContent(
    state: EditImageDialogUIState,
    onDismissRequest: () -> Unit,
    pickImageRequest: () -> Unit,
    onButtonClick: (ImageParams) -> Unit
){
    // Used both for the permission check and for building the image request.
    val context = LocalContext.current

    // ---- UI state
    val showRationale = remember { mutableStateOf(false) }

    // ---- Permission launcher
    val requestPermission = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) pickImageRequest()
    }

    // Remembered without keys, so scale and offset persist while this content stays composed,
    // including after a different image is picked.
    val zoomState = rememberZoomState()
    // Stays IntSize.Zero until the picked image's AsyncImage is laid out; it is never measured
    // while no image is set.
    val imageSize = remember { mutableStateOf(IntSize.Zero) }

    // The same callback serves both dismiss parameters of AppDialog, so either way of closing
    // reaches onDismissRequest.
    AppDialog(onDismissRequest, onDismissRequest) {
        Box {
            Column(modifier = Modifier.padding(20.dp)) {

                Text(
                    text = "\u0417\u0430\u0433\u0440\u0443\u0437\u043a\u0430 \u0430\u0432\u0430\u0442\u0430\u0440\u043a\u0438",
                    style = TextStyles.title
                )

                Text(
                    text = "\u0417\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u0435 \u0444\u043e\u0442\u043e\u0433\u0440\u0430\u0444\u0438\u044e \u0432\u0430\u0448\u0435\u0433\u043e \u0430\u043a\u043a\u0430\u0443\u043d\u0442\u0430",
                    modifier = Modifier.padding(top = 10.dp),
                    style = TextStyles.body
                )

                // The border is drawn in AppColors.Border only while no image is set and becomes
                // transparent once one is chosen.
                Box(
                    modifier = Modifier
                        .padding(vertical = 20.dp)
                        .fillMaxWidth()
                        .roundedBorder(
                            2.dp,
                            if (state.image == null) AppColors.Border else Color.Transparent,
                            5.dp
                        )
                        .noRippleClickable(true) {
                            // Tapping anywhere in the frame starts the same permission-checked
                            // pick as the button below.
                            ensureMediaImagesPermThen(context, pickImageRequest, showRationale, requestPermission)
                        }
                ) {
                    // The placeholder and hint text are positioned with fixed top paddings inside
                    // the Box rather than by a layout row.
                    Image(
                        painter = painterResource(2131231315),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 14.dp)
                            .size(200.dp)
                            .roundedBorder(2.dp, AppColors.Border, 100.dp)
                            .padding(bottom = 105.dp)
                            .align(Alignment.TopCenter),
                        contentScale = ContentScale.FillHeight
                    )

                    Text(
                        text = "\u0414\u043e\u0431\u0430\u0432\u044c\u0442\u0435\n\u0444\u043e\u0442\u043e\u0433\u0440\u0430\u0444\u0438\u044e \u0438\u0437\n\u0433\u0430\u043b\u0435\u0440\u0435\u0438 \u0438\u043b\u0438\n\u0441\u0434\u0435\u043b\u0430\u0439\u0442\u0435 \u0441\u0435\u043b\u0444\u0438",
                        modifier = Modifier
                            .padding(top = 102.dp)
                            .align(Alignment.TopCenter),
                        color = AppColors.HintText,
                        fontSize = 16.nonScaledSp,
                        textAlign = TextAlign.Center,
                        style = TextStyles.body
                    )

                    // Its top padding of 228.dp plus bottom padding of 10.dp mostly sets the Box's
                    // height, because the matchParentSize children below do not take part in
                    // sizing.
                    Button(
                        onClick = {
                            ensureMediaImagesPermThen(context, pickImageRequest, showRationale, requestPermission)
                        },
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(top = 228.dp, bottom = 10.dp),
                        enabled = true,
                        shape = RoundedCornerShape(5.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = AppColors.Primary,
                            contentColor = Color.White,
                            disabledContainerColor = AppColors.Secondary
                        ),
                        contentPadding = PaddingValues(18.dp, 10.dp, 18.dp, 10.dp)
                    ) {
                        Text("\u0412\u044b\u0431\u0440\u0430\u0442\u044c \u0444\u043e\u0442\u043e")
                    }

                    // Only when an image exists are the preview and its overlay added; they cover
                    // the placeholder, hint and button.
                    state.image?.let { image ->
                        val request = ImageRequest.Builder(context)
                            .data(image)
                            .size(100)
                            .size(200)
                            .build()

                        // matchParentSize gives the preview the Box's size, and onSizeChanged
                        // records that pixel size so the saved zoom offsets can be related to it.
                        AsyncImage(
                            model = request,
                            contentDescription = null,
                            modifier = Modifier
                                .matchParentSize()
                                .clip(RoundedCornerShape(5.dp))
                                .background(Color.White)
                                .onSizeChanged { imageSize.value = it }
                                .zoomable(zoomState, onDoubleTap = { }),
                            contentScale = ContentScale.Crop
                        )

                        // Drawn after the preview, so it sits on top of the picture over the same
                        // area.
                        Image(
                            painter = painterResource(2131231424),
                            contentDescription = null,
                            modifier = Modifier.matchParentSize()
                        )
                    }
                }

                Row {
                    Button(
                        onClick = onDismissRequest,
                        modifier = Modifier
                            .padding(end = 10.dp)
                            .weight(1f),
                        shape = RoundedCornerShape(5.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = AppColors.Secondary,
                            contentColor = Color.White
                        ),
                        contentPadding = PaddingValues(10.dp)
                    ) {
                        Text("\u041e\u0442\u043c\u0435\u043d\u0430")
                    }

                    // Sends the current preview size and zoom values; with no image shown, the
                    // size part is IntSize.Zero.
                    Button(
                        onClick = {
                            onButtonClick(
                                ImageParams(
                                    imageSize.value,
                                    zoomState.scale,
                                    zoomState.offsetX,
                                    zoomState.offsetY
                                )
                            )
                        },
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .weight(1f),
                        enabled = state.canSave && !state.loading,
                        shape = RoundedCornerShape(5.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = AppColors.Primary,
                            contentColor = Color.White,
                            disabledContainerColor = AppColors.Secondary
                        ),
                        contentPadding = PaddingValues(10.dp)
                    ) {
                        // The label is hidden while loading, leaving the spinner below as the only
                        // progress cue.
                        if (!state.loading) {
                            Text("\u0421\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c")
                        }
                    }
                }
            }

            // Drawn last in the outer Box, so the spinner overlays the dialog content at its
            // center.
            if (state.loading) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = AppColors.Primary
                )
            }
        }
    }

    // ---- Rationale dialog
    if (showRationale.value) {
        // Confirming opens the app's settings rather than asking for the permission again; every
        // path out of the dialog resets showRationale.
        ConfirmDialog(
            title = "\u0412\u043d\u0438\u043c\u0430\u043d\u0438\u0435",
            text = "\u0414\u043e\u0441\u0442\u0443\u043f \u043a \u0433\u0430\u043b\u0435\u0440\u0435\u0435 \u043d\u0443\u0436\u0435\u043d \u0434\u043b\u044f \u0437\u0430\u0433\u0440\u0443\u0437\u043a\u0438 \u0430\u0432\u0430\u0442\u0430\u0440\u043a\u0438",
            onDismissRequest = { showRationale.value = false },
            onConfirm = {
                showRationale.value = false
                context.openDefaultAppSettings()
            },
            onDismiss = { showRationale.value = false },
            showDismissButton = true,
            confirmText = "\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438",
            dismissText = "\u041e\u0442\u043c\u0435\u043d\u0430"
        )
    }
}

// ---- Permission helper
fun ensureMediaImagesPermThen(
    context: Context,
    run: () -> Unit,
    showRationale: MutableState<Boolean>,
    requestPermission: ManagedActivityResultLauncher<String, Boolean>
) {
    // The permission string comes from MediaPermissions, so the same helper works with whatever
    // permission that object selects.
    val perm = MediaPermissions.mediaImagesPermission

    val granted = ContextCompat.checkSelfPermission(context, perm) ==
            PackageManager.PERMISSION_GRANTED

    // Returning right after run means neither the rationale dialog nor the system prompt appears
    // when access is already held.
    if (granted) {
        run()
        return
    }

    // Should we show rationale?
    val activity = context.findActivity()
    // If findActivity returns null, the comparison with true yields false and the code falls
    // through to a direct request.
    val shouldShow = activity?.shouldShowRequestPermissionRationale(perm) == true

    // After a direct request, the launcher's result callback runs pickImageRequest only when
    // access is granted; a denial does nothing further.
    if (shouldShow) {
        showRationale.value = true
    } else {
        // Ask directly
        requestPermission.launch(perm)
    }
}
