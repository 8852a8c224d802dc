/*
 * Renders the request form and ties it to SparesRequestViewModel. Screen collects uiStateFlow and
 * passes the state into Content, which wraps ContactFormContent in a TitledSection and sends every
 * user action back as a view-model method reference. Content also keeps remembered size state for
 * ContactFormContent and derives the suggestion drop-down placement from three of those values.
 * Screen turns Navigate events into navigation or a file-picker launch, and shows a dialog for
 * whatever Event is in uiState.dialog.
 */
package app.contact.form

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.viewmodel.compose.viewModel
import app.contact.form.SpareRequestUIState.UiEvent
import app.contact.form.SpareRequestUIState as SpareRequestUiState
import app.dialog.showAnnotatedErrorDialog
import app.dialog.showErrorMessage
import app.effects.LaunchedActionEffect
import app.navhost.PickFileContract
import app.ui3.SuccessDialog
import app.ui3.TitledSection
import kotlin.math.max

/**
 * Holds no form data of its own; callbacks reach ContactFormContent under different parameter
 * names, such as onDismissDropDown as onAddItem.
 */
@Composable
fun Content(
    state: SpareRequestUiState,
    onBackClick: () -> Unit,
    onOrganizationChanged: (TextFieldValue) -> Unit,
    onSelectSuggest: (Int) -> Unit,
    onDismissDropDown: () -> Unit,
    onTypeItemSelected: (Int) -> Unit,
    onCommentChanged: (String) -> Unit,
    onDeleteFileClick: (Int) -> Unit,
    onPickFileClick: () -> Unit,
    onNameChanged: (String) -> Unit,
    onPhoneChanged: (String) -> Unit,
    onEmailChanged: (String) -> Unit,
    onNextClick: () -> Unit
) {
    // These holders go to ContactFormContent as visibleState, typeState, layoutState, nameState
    // and innState, and survive recomposition.
    val model = remember { mutableStateOf(false) }
    val organizationOffset = remember { mutableStateOf(IntSize.Zero) }
    val heightOffset = remember { mutableIntStateOf(0) }
    val nameOffset = remember { mutableStateOf(IntSize.Zero) }
    val phoneOffset = remember { mutableStateOf(IntSize.Zero) }
    val focusManager = LocalFocusManager.current
    // The drop-down opens on the side with more room; that room limits its height
    val offsets = remember(heightOffset.intValue, nameOffset.value, phoneOffset.value) {
        // Example: layout height 800, name height 100 and phone height 1400 give spaceAbove 700
        // and spaceBelow 1400 - 800 - 150 = 450, so the drop-down gets 700 and opens above.
        val spaceAbove = heightOffset.intValue - nameOffset.value.height
        val spaceBelow = phoneOffset.value.height - heightOffset.intValue -
            (nameOffset.value.height * 1.5f).toInt()
        // Equal spaces give false, so ties go below; either space can come out negative.
        DropDownPlacement(max(spaceAbove, spaceBelow), spaceAbove > spaceBelow)
    }

    TitledSection(
        title = "\u0417\u0430\u043f\u0440\u043e\u0441 \u043d\u0430 \u0441\u043e\u0442\u0440\u0443\u0434\u043d\u0438\u0447\u0435\u0441\u0442\u0432\u043e",
        onBackClick = onBackClick
    ) {
        ContactFormContent(
            state,
            focusManager,
            onSaveClick = onNextClick,
            nameState = nameOffset,
            layoutState = heightOffset,
            innState = phoneOffset,
            onAddItem = onDismissDropDown,
            onSelectType = onOrganizationChanged,
            typeState = organizationOffset,
            typeArgs = offsets,
            onTypeIndex = onSelectSuggest,
            visibleState = model,
            onSubIndex = onTypeItemSelected,
            onNameText = onCommentChanged,
            onIndexChanged = onDeleteFileClick,
            onDeleteClick = onPickFileClick,
            onFioText = onNameChanged,
            onPhoneText = onPhoneChanged,
            onEmailText = onEmailChanged
        )
    }
}

@Composable
fun Screen(
    navigateBack: () -> Unit,
    navigateNext: () -> Unit,
    viewModel: SparesRequestViewModel = viewModel()
) {
    val context = LocalContext.current
    // The picker is launched only by the ACTION_PICKUP_FILE_ONE_MORE event below, and its result
    // goes straight to viewModel::toAttachment.
    val launcher = rememberLauncherForActivityResult(PickFileContract(), viewModel::toAttachment)
    val uiState by viewModel.uiStateFlow.collectAsState()

    // Only UiEvent.Navigate is handled; any other event falls into the empty else branch.
    LaunchedActionEffect(viewModel, uiState.event) {
        when (it) {
            is UiEvent.Navigate -> {
                // An actionName matching none of the three constants does nothing.
                when (it.actionName) {
                    NAVIGATE_BACK -> {
                        navigateBack()
                    }
                    ACTION_NEXT -> {
                        navigateNext()
                    }
                    ACTION_PICKUP_FILE_ONE_MORE -> {
                        launcher.launch(Unit)
                    }
                }
            }
            else -> {}
        }
    }

    // Arguments are positional and many share one function type, so a swapped pair would still
    // compile.
    Content(
        uiState,
        viewModel::onBackClick,
        viewModel::onOrganizationChanged,
        viewModel::onSelectSuggest,
        viewModel::onDismissDropDown,
        viewModel::onTypeItemSelected,
        viewModel::onCommentChanged,
        viewModel::onDeleteFileClick,
        viewModel::onPickFileClick,
        viewModel::onNameChanged,
        viewModel::onPhoneChanged,
        viewModel::onEmailChanged,
        viewModel::onNextClick
    )

    // One dialog is shown for each non-null dialog value, and none for null; every dialog gets
    // viewModel::dismissDialog as its dismiss action.
    when (val event = uiState.dialog) {
        SpareRequestUiState.Event.DismissEvent -> {
            SuccessDialog(
                "\u0417\u0430\u043f\u0440\u043e\u0441 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d",
                "\u041e\u0436\u0438\u0434\u0430\u0439\u0442\u0435 \u0437\u0432\u043e\u043d\u043a\u0430 \u043c\u0435\u043d\u0435\u0434\u0436\u0435\u0440\u0430 \u043f\u043e \u043f\u043e\u0434\u0431\u043e\u0440\u0443 \u0437\u0430\u043f\u0447\u0430\u0441\u0442\u0435\u0439 \u0432 \u0431\u043b\u0438\u0436\u0430\u0439\u0448\u0435\u0435 \u0432\u0440\u0435\u043c\u044f.",
                viewModel::dismissDialog
            )
        }

        null -> {}

        is SpareRequestUiState.Event.Message -> {
            showErrorMessage(
                text = event.text,
                onDismissRequest = viewModel::dismissDialog
            )
        }

        is SpareRequestUiState.Event.UploadErrorDialog -> {
            // UploadErrorDialog carries an annotatedString rather than plain text, so it goes to
            // showAnnotatedErrorDialog.
            showAnnotatedErrorDialog(
                text = event.annotatedString,
                onDismissRequest = viewModel::dismissDialog
            )
        }
    }
}
