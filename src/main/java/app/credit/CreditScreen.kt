/*
 * Shows a credit calculator as a full-height modal bottom sheet backed by a view model, and lays
 * out the calculator form itself. `showCreditDialog` collects the view model's UI state, puts the
 * sheet content on screen, calls `navigateNext` through an action effect, and draws error or
 * message dialogs next to the sheet. `creditForm` is stateless: it reads everything from a
 * `CreditBottomSheetUIState` and sends every edit, focus loss, slider move and button press back
 * out through its callbacks. While loading, the form disables its controls. Before any data
 * exists, it shows a spinner instead.
 */
package app.credit

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.callDefaultPhone
import app.common.screenPadding
import catalog.CatalogErrorDialog
import catalog.CatalogMessageDialog
import app.effect.LaunchedActionEffect
import app.navhost.AuthStateObserver
import app.style.AppColors
import app.style.TextStyles
import app.ui3.ClickableCard
import app.ui3.ModalSheet
import app.ui3.SelectableTitleButton
import app.ui3.SelectorField
import app.ui3.TextFieldWithLabel

/**
 * Hosts the credit sheet and its dialogs. The view model comes from `viewModel(factory)` unless
 * one is passed in. `onDismissRequest` closes the whole sheet, both from the sheet itself and from
 * the error dialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showCreditDialog(
    onDismissRequest: () -> Unit,
    navigateNext: () -> Unit,
    factory: ViewModelProvider.Factory?,
    viewModel: CreditViewModel = viewModel(factory = factory),
) {
    AuthStateObserver(viewModel)
    // Delegating with `by` reads the latest emitted state on each recomposition, so every
    // `uiState` field below reflects one snapshot.
    val uiState by viewModel.uiStateFlow.collectAsState()
    val context = LocalContext.current

    // The effect is keyed on the view model and `uiState.event`. The lambda ignores the event's
    // value and only calls `navigateNext`.
    LaunchedActionEffect(viewModel, uiState.event) {
        navigateNext()
    }
    // With `skipPartiallyExpanded = true`, the sheet has no half-open stop: it opens fully or not
    // at all.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalSheet(onDismissRequest, modalBottomSheetState) {
        CreditSheetContent(uiState, viewModel)
    }

    // Binding `dialog` in the `when` subject lets the `Message` branch smart-cast and read `text`.
    // The dialogs are composed beside the sheet, not inside its content.
    when (val dialog = uiState.dialog) {
        // Retry re-runs `viewModel.load`, but dismissing this dialog closes the whole sheet
        // through `onDismissRequest`. The `Message` dialog below only clears itself.
        CreditBottomSheetUIState.Dialog.Error -> {
            CatalogErrorDialog(
                onRetry = viewModel::load,
                onDismissRequest = onDismissRequest,
            )
        }

        is CreditBottomSheetUIState.Dialog.Message -> {
            // Dismissal goes to the view model, so the dialog is closed by changing state and the
            // sheet stays open.
            CatalogMessageDialog(
                text = dialog.text,
                onDismissRequest = viewModel::dismissDialog,
            )
        }

        // No dialog is pending, so nothing extra is drawn.
        null -> {}
    }
}

/**
 * Renders the calculator from `state` alone. Typed values, slider positions and toggle choices all
 * leave through the callbacks and come back only as a new state. Each `on…FocusLeft` callback runs
 * whenever its field reports an unfocused state, not only on a focused-to-unfocused change.
 */
@Composable
fun creditForm(
    state: CreditBottomSheetUIState,
    onPriceChanged: (String) -> Unit,
    onPriceFocusLeft: () -> Unit,
    onPercentChanged: (String) -> Unit,
    onPercentFocusLeft: () -> Unit,
    onPriceNormalizedValueChanged: (Float) -> Unit,
    onPeriodChanged: (String) -> Unit,
    onPeriodFocusLeft: () -> Unit,
    onPeriodNormalizedValueChanged: (Float) -> Unit,
    onKaskoClick: () -> Unit,
    onOsagoClick: () -> Unit,
    onNextClick: () -> Unit,
) {
    // Used only by the period field's Done action. Clearing focus there in turn fires
    // `onPeriodFocusLeft`.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // This interaction source is handed only to the price field, so `isFocused` tracks the price
    // field's focus alone and drives that field's `zIndex`.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val form = state
    // The minimum height of 300dp gives the centered spinner room while no form data is shown yet.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 300.dp),
    ) {
        // The whole form appears only once `showData` is true. Otherwise, at most the spinner
        // below is drawn.
        if (form.showData) {
            Column {
                Text(
                    text = "Первый взнос",
                    modifier = Modifier
                        .padding(start = 20.dp, top = 10.dp, end = 20.dp)
                        .fillMaxWidth(),
                    fontSize = 16.sp,
                    style = TextStyles.body,
                )
                // The two fields sit side by side with their outer corners rounded. They are
                // shifted toward each other (+0.6dp and −0.5dp) so their borders overlap into one
                // joined control, and the price field's `zIndex` decides which border shows at the
                // seam.
                Row(
                    modifier = Modifier
                        .padding(start = 19.5.dp, top = 5.dp, end = 19.5.dp),
                ) {
                    // The `zIndex` is 2 when the price field has an error or is focused, otherwise
                    // 0. For example, with no error and no focus it is 0, equal to the percent
                    // field's, so the later-drawn percent border shows at the seam. The error text
                    // replaces the "в рублях" label.
                    TextFieldWithLabel(
                        text = form.firstPrice,
                        onValueChange = onPriceChanged,
                        modifier = Modifier
                            .weight(1f)
                            .offset(x = 0.6.dp)
                            // Keeps the price field's border above the overlapping percent field
                            .zIndex(if (form.firstPriceError == null && !isFocused) 0f else 2f)
                            .onFocusChanged {
                                if (!it.isFocused) {
                                    onPriceFocusLeft()
                                }
                            },
                        label = form.firstPriceError ?: "в рублях",
                        suffix = "₽",
                        isError = form.firstPriceError != null,
                        maxLines = 1,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Next,
                        ),
                        interactionSource = interactionSource,
                        shape = RoundedCornerShape(topStart = 5.dp, bottomStart = 5.dp),
                    )
                    // This field has no `zIndex` of its own and no shared interaction source, so
                    // its focus or error never lifts it above the price field. Like the price
                    // field, it has no `enabled` flag and stays editable while loading.
                    TextFieldWithLabel(
                        text = form.percent,
                        onValueChange = onPercentChanged,
                        modifier = Modifier
                            .weight(1f)
                            .offset(x = (-0.5).dp)
                            .onFocusChanged {
                                if (!it.isFocused) {
                                    onPercentFocusLeft()
                                }
                            },
                        label = form.percentError ?: "в процентах",
                        suffix = "%",
                        isError = form.percentError != null,
                        maxLines = 1,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Next,
                        ),
                        shape = RoundedCornerShape(topEnd = 5.dp, bottomEnd = 5.dp),
                    )
                }
                // The slider position comes from `firstPriceNormalizedValue` and moves are
                // reported as a `Float`. Unlike the text fields above, it is disabled while
                // loading.
                SelectorField(
                    onValueChanged = onPriceNormalizedValueChanged,
                    modifier = Modifier
                        .padding(start = 20.dp, top = 10.dp, end = 20.dp),
                    scrollState = form.firstPriceNormalizedValue,
                    enabled = !form.loading,
                )
                // The weighted spacer pushes the min and max labels to opposite edges. Both
                // strings are shown as given.
                Row(modifier = Modifier.padding(horizontal = 20.dp)) {
                    Text(
                        text = form.minPrice,
                        color = AppColors.secondaryText,
                        fontSize = 14.sp,
                        style = TextStyles.labelStyle,
                    )
                    Spacer(Modifier.weight(1f))
                    Text(
                        text = form.maxPrice,
                        color = AppColors.secondaryText,
                        fontSize = 14.sp,
                        style = TextStyles.labelStyle,
                    )
                }
                // The title takes the remaining width, so the loan total sits right-aligned, shown
                // exactly as `totalPrice` provides it.
                Row(modifier = Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp)) {
                    Text(
                        "Сумма кредита",
                        modifier = Modifier.weight(1f),
                        style = TextStyles.labelStyle,
                    )
                    Text(
                        form.totalPrice,
                        style = TextStyles.labelStyle,
                    )
                }
                Text(
                    "Срок",
                    modifier = Modifier
                        .screenPadding(0.dp)
                        .fillMaxWidth(),
                    fontSize = 16.sp,
                    style = TextStyles.body,
                )
                // This is the only field with `ImeAction.Done`. Its action clears focus, which
                // makes `onFocusChanged` report unfocused and so calls `onPeriodFocusLeft`. An
                // error replaces the label text, while the placeholder repeats the default label.
                TextFieldWithLabel(
                    text = form.period,
                    onValueChange = onPeriodChanged,
                    modifier = Modifier
                        .padding(start = 20.dp, top = 5.dp, end = 20.dp)
                        .onFocusChanged {
                            if (!it.isFocused) {
                                onPeriodFocusLeft()
                            }
                        }
                        .fillMaxWidth(),
                    label = form.periodError ?: "выберите срок кредита",
                    placeholder = "выберите срок кредита",
                    suffix = "мес.",
                    enabled = !form.loading,
                    isError = form.periodError != null,
                    maxLines = 1,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                )
                // Mirrors the price slider for the period: the position comes from
                // `periodNormalizedValue`, and it is disabled while loading.
                SelectorField(
                    onValueChanged = onPeriodNormalizedValueChanged,
                    modifier = Modifier
                        .padding(start = 20.dp, top = 10.dp, end = 20.dp),
                    scrollState = form.periodNormalizedValue,
                    enabled = !form.loading,
                )
                Row(modifier = Modifier.padding(horizontal = 20.dp)) {
                    Text(
                        text = form.minPeriod,
                        color = AppColors.secondaryText,
                        fontSize = 14.sp,
                        style = TextStyles.labelStyle,
                    )
                    Spacer(Modifier.weight(1f))
                    Text(
                        text = form.maxPeriod,
                        color = AppColors.secondaryText,
                        fontSize = 14.sp,
                        style = TextStyles.labelStyle,
                    )
                }
                // The row exists only if at least one option is offered. When both are, each
                // button gets 10dp on its inner side, giving a 20dp gap. When only one is, it has
                // no padding and its weight makes it fill the row.
                if (form.useKasko || form.useOsago) {
                    Row(modifier = Modifier.screenPadding(0.dp)) {
                        if (form.useKasko) {
                            SelectableTitleButton(
                                title = "КАСКО в кредит",
                                onClick = onKaskoClick,
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(end = if (form.useOsago) 10.dp else 0.dp),
                                checked = form.includeKasko,
                                enabled = !form.loading,
                            )
                        }
                        if (form.useOsago) {
                            SelectableTitleButton(
                                title = "ОСАГО в кредит",
                                onClick = onOsagoClick,
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(start = if (form.useKasko) 10.dp else 0.dp),
                                checked = form.includeOsago,
                                enabled = !form.loading,
                            )
                        }
                    }
                }
                // Enabled only when not loading and all three errors (price, percent and period)
                // are null. On click, the keyboard is hidden before `onNextClick` runs.
                ClickableCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .screenPadding(40.dp)
                        .navigationBarsPadding(),
                    enabled = !form.loading &&
                        form.percentError == null &&
                        form.firstPriceError == null &&
                        form.periodError == null,
                    onClick = {
                        keyboardController?.hide()
                        onNextClick()
                    },
                    contentPadding = PaddingValues(horizontal = 20.dp, vertical = 0.dp),
                ) {
                    CreditButtonContent(form = form)
                }
            }
        }
        // The spinner is tied to the first load: once `showData` is true, loading only disables
        // controls. If neither `loading` nor `showData` is true, the box stays empty at its
        // minimum height.
        if (form.loading && !form.showData) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = AppColors.accent,
            )
        }
    }
}
