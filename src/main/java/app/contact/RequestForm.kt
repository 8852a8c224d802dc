/*
 * Shows a contact request screen in Compose. requestScreen collects the view model's state, routes
 * navigation values to the caller's callbacks, shows a success or error dialog, and passes the
 * state plus view-model method references to requestForm. requestForm keeps only local layout
 * measurements in remembered state and derives a height model from them. It passes all of this
 * into a titled section that wraps ContactFormScreen.
 */
package app.contact

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.common.OnLifecycleEventChanged

@androidx.compose.runtime.Composable
fun requestScreen(
    navigateBack: Function0<kotlin.Unit>,
    navigateToBrands: Function1<kotlin.String, kotlin.Unit>,
    navigateNext: Function0<kotlin.Unit>,
    isNeedReload: Function0<kotlin.Unit>,
    viewModel: app.contact.ServiceForLLCViewModel = androidx.lifecycle.viewmodel.compose.viewModel(),
) {
    // Reading through the delegated `by` property subscribes this composable, so each new state
    // value recomposes the screen.
    val state by viewModel.stateHolder.collectAsState()
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The resume callback only forwards to isNeedReload; any reloading is left to the caller.
    OnLifecycleEventChanged(
        lifecycle = lifecycle,
        onResume = { isNeedReload() },
    )
    // Back and Success call the plain callbacks, while Brands passes its brand string on to
    // navigateToBrands.
    app.lambdas.NavigationHandler(viewModel, state.navigation) { navigation ->
        when (navigation) {
            ContactFormNavigation.Back -> {
                navigateBack()
            }
            ContactFormNavigation.Success -> {
                navigateNext()
            }
            is ContactFormNavigation.Brands -> {
                navigateToBrands(navigation.brand)
            }
        }
    }
    // Copying into a local val lets the `is Error` branch smart-cast and read dialog.message.
    val dialog = state.dialog
    // Arguments are positional and must follow requestForm's parameter order. Several callbacks
    // share the type (String) -> Unit, so swapping two of them would still compile but send edits
    // to the wrong handler.
    requestForm(
        state,
        viewModel::onBackClick,
        viewModel::onOrganizationChanged,
        viewModel::onSelectSuggest,
        viewModel::onDismissDropDown,
        viewModel::onCountChanged,
        viewModel::onBrandButtonClick,
        viewModel::onCommentChanged,
        viewModel::onNameChanged,
        viewModel::onPhoneChanged,
        viewModel::onEmailChanged,
        viewModel::onNextClick,
    )
    // Both dialogs close through dismissDialog, and a null dialog draws nothing.
    when (dialog) {
        ContactFormState.DialogState.Success -> {
            app.ui3.ConfirmationDialog(
                onDismissRequest = viewModel::dismissDialog,
                title = "Заявка отправлена",
                text = "В ближайшее время с вами свяжется специалист по работе с ключевыми клиентами",
            )
        }
        is ContactFormState.DialogState.Error -> {
            app.dialog.showErrorMessage(
                text = dialog.message,
                onDismissRequest = viewModel::dismissDialog,
            )
        }
        null -> Unit
    }
}
@androidx.compose.runtime.Composable
fun requestForm(
    state: ContactFormState,
    onBackClick: Function0<kotlin.Unit>,
    onOrganizationChanged: Function1<androidx.compose.ui.text.input.TextFieldValue, kotlin.Unit>,
    onSelectSuggest: Function1<kotlin.Int, kotlin.Unit>,
    onDismissDropDown: Function0<kotlin.Unit>,
    onCountChanged: Function1<kotlin.String, kotlin.Unit>,
    onBrandButtonClick: Function0<kotlin.Unit>,
    onCommentChanged: Function1<kotlin.String, kotlin.Unit>,
    onNameChanged: Function1<kotlin.String, kotlin.Unit>,
    onPhoneChanged: Function1<kotlin.String, kotlin.Unit>,
    onEmailChanged: Function1<kotlin.String, kotlin.Unit>,
    onNextClick: Function0<kotlin.Unit>,
) {
    // These values are passed as MutableState objects, so ContactFormScreen can write measurements
    // and the expanded flag back to them. They survive recomposition.
    val expandedState = androidx.compose.runtime.remember {
        androidx.compose.runtime.mutableStateOf(false)
    }
    val parentMeasure = androidx.compose.runtime.remember {
        androidx.compose.runtime.mutableStateOf(
            androidx.compose.ui.unit.IntSize.Zero,
        )
    }
    val listSizeState = androidx.compose.runtime.remember {
        androidx.compose.runtime.mutableIntStateOf(0)
    }
    val labelMeasure = androidx.compose.runtime.remember {
        androidx.compose.runtime.mutableStateOf(
            androidx.compose.ui.unit.IntSize.Zero,
        )
    }
    val textMeasure = androidx.compose.runtime.remember {
        androidx.compose.runtime.mutableStateOf(
            androidx.compose.ui.unit.IntSize.Zero,
        )
    }
    // Picks the larger of the two available heights and records whether the first one is larger.
    val heightModel = androidx.compose.runtime.remember(listSizeState.intValue, labelMeasure.value, textMeasure.value) {
        // The value is recomputed only when one of the three remembered keys changes. For example,
        // a column of 600, a label of 40 and a text of 1000 give height1 = 560 and height2 = 1000
        // - 600 - 60 = 340, which yields HeightModel(560, true).
        val columnHeight = listSizeState.intValue
        val height1 = columnHeight - labelMeasure.value.height
        val height2 = textMeasure.value.height - columnHeight - (labelMeasure.value.height * 1.5f).toInt()
        HeightModel(kotlin.math.max(height1, height2), height1 > height2)
    }
    // ContactFormScreen(...) returns a function, and the trailing () invokes it inside the
    // section's content slot.
    app.ui3.TitledSection(
        title = "Заполните данные",
        onBackClick = onBackClick,
        content = {
            app.contact.ContactFormScreen(
                state,
                onNextClick,
                textMeasure,
                listSizeState,
                labelMeasure,
                onDismissDropDown,
                onOrganizationChanged,
                parentMeasure,
                heightModel,
                onSelectSuggest,
                expandedState,
                onCountChanged,
                onBrandButtonClick,
                onCommentChanged,
                onNameChanged,
                onPhoneChanged,
                onEmailChanged,
            )()
        },
    )
}
