/*
 * Renders the app-problem report from FeedbackViewModel state: the category, description and
 * screenshot cards, a send button and the dialog the state holds. The extension functions below
 * change uiState. A screenshot goes from a PickImage event to the system content picker. It is
 * then copied into the cache directory and passed to addImage, which appends a slot and uploads
 * it. Sending checks the trimmed description length before launching sendFeedback.
 */
package feedback

import android.content.Context
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.showErrorMessage
import app.ui3.DefaultCard
import app.ui3.Indicator
import app.ui3.InputValue
import app.ui3.TextButton
import app.ui3.TopBarScaffold
import app.ui3.allImagesLoaded
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File

/**
 * Reporting a problem in the app: a category, a description of at least 10 characters and up to 10
 * screenshots, each uploaded as it is picked. [onBack] leaves the screen; [onSent] runs instead of it
 * after a report went out, when the host gives one.
 */
@Composable
fun ReportScreen(onBack: () -> Unit, onSent: (() -> Unit)? = null, viewModel: FeedbackViewModel = viewModel()) {
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    // A cancelled pick gives a null uri and a failed copy gives null, so neither adds a slot.
    val pickImage = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { copyToCache(context, it) }?.let(viewModel::addImage)
    }

    // Remembered once the report went out, so the back that follows goes to onSent.
    val sent = remember { mutableStateOf(false) }
    // This is set during composition and never reset. Once Success has shown, every later
    // NavigateBack goes to onSent when one is given.
    if (state.dialog == FeedbackUiState.Dialog.Success) sent.value = true

    LaunchedEffect(state.event) {
        // A null event returns from the effect at once, so refresh below runs only after an event
        // was handled.
        when (state.event ?: return@LaunchedEffect) {
            FeedbackUiState.Event.NavigateBack -> (onSent?.takeIf { sent.value } ?: onBack)()
            FeedbackUiState.Event.PickImage -> pickImage.launch("image/*")
        }
        viewModel.refresh()
    }
    // System back is caught only while disableBackNavigation is true, and then goes to the same
    // handler as the top bar's back.
    BackHandler(state.disableBackNavigation, viewModel::onBackClick)

    TopBarScaffold(title = "Проблема в приложении", onBackClick = viewModel::onBackClick) {
        Box(Modifier.fillMaxSize()) {
            if (state.showData) {
                val focusManager = LocalFocusManager.current
                val cardModifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp).fillMaxWidth()
                Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                    if (state.categories.isNotEmpty()) {
                        DefaultCard(cardModifier) { CategoryCardContent(state, SelectionStateUpdater(0, viewModel)) }
                    }
                    DefaultCard(cardModifier) { DescriptionCardContent(state, viewModel::onCommentChange) }
                    DefaultCard(cardModifier) {
                        ScreenshotsCardContent(state, viewModel::removeImage, {}, focusManager) {
                            // The picker is not launched here. The event goes into uiState, and
                            // the LaunchedEffect above launches it.
                            viewModel.uiState.update { it.copy(event = viewModel.throttleEvent(FeedbackUiState.Event.PickImage)) }
                        }
                    }
                    TextButton(
                        enabled = !state.loading && state.lazyValue.value,
                        modifier = cardModifier,
                        onClick = viewModel::send,
                        text = "Отправить",
                        showIcon = false,
                    )
                }
            }
            // The indicator is drawn last in the box, so it lies over the form.
            Indicator(state.loading)
        }
    }

    when (val dialog = state.dialog) {
        is FeedbackUiState.Dialog.Error -> showErrorMessage(dialog.text, onDismissRequest = viewModel::onBackClick)
        is FeedbackUiState.Dialog.Message -> showErrorMessage(dialog.text, onDismissRequest = viewModel::onBackClick)
        FeedbackUiState.Dialog.Success ->
            showErrorMessage("Спасибо! Мы получили ваше обращение.", "Обращение отправлено", viewModel::onBackClick)
        FeedbackUiState.Dialog.ImagePicker, null -> Unit
    }
}

/** A description shorter than 10 characters is marked and blocks sending. */
fun FeedbackViewModel.onCommentChange(text: String) {
    // Empty text is not flagged, so a cleared field shows no error. For example, "abc   " trims to
    // 3 characters and is flagged.
    uiState.update { it.copy(comment = text, commentError = text.isNotEmpty() && text.trim().length < 10) }
}

/** A picked screenshot takes a new slot and uploads at once; the slot gets the image's URL. */
fun FeedbackViewModel.addImage(path: String) {
    uiState.update {
        // The new slot is appended last, so uploadingImageIndex is its index; with two images
        // already there, it is 2.
        val images = it.images + InputValue.Flagged(path, false)
        it.copy(images = images, uploadingImageIndex = images.lastIndex, loading = true, allImageUploaded = false)
    }
    // The upload runs in viewModelScope, so it is cancelled together with the view model.
    viewModelScope.launch { ImageUploadCoroutine(this@addImage, path).upload() }
}

fun FeedbackViewModel.removeImage(index: Int) {
    uiState.update {
        // Removing a slot shifts later slots down by one, and an index out of range removes
        // nothing.
        val images = it.images.filterIndexed { i, _ -> i != index }
        it.copy(images = images, allImageUploaded = images.isEmpty() || images.allImagesLoaded())
    }
}

fun FeedbackViewModel.send() {
    val state = uiState.value
    // This is the same 10-character rule as onCommentChange, except that an empty comment fails
    // here too.
    if (state.comment.trim().length < 10) {
        uiState.update { it.copy(commentError = true, commentLabel = "Не меньше 10 символов") }
        return
    }
    // Clearing dialog hides any earlier error or message while the request runs.
    uiState.update { it.copy(loading = true, dialog = null) }
    viewModelScope.launch { sendFeedback() }
}

private fun copyToCache(context: Context, uri: Uri): String? = runCatching {
    val file = File.createTempFile("feedback", ".jpg", context.cacheDir)
    // Any exception while creating or copying makes the result null, so addImage is not called.
    context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
    file.absolutePath
}.getOrNull()
