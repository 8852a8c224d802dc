/*
 * Shows the catalog filter settings in a modal bottom sheet. SettingsDialog gets a
 * CatalogSettingsViewModel, collects its uiState and hands it to SettingsContent inside a
 * ModalSheet. The clear and apply clicks go straight to the view model's methods. SettingsContent
 * holds no state of its own: it draws two action buttons, then walks state.items in order and
 * picks one composable for each UiItem subtype, passing that item's callbacks through unchanged.
 * The only event, NavigateBack, reaches the screen through uiState.event and ends in
 * onDismissRequest, which closes the sheet.
 */
@file:JvmName("CatalogSettingsScreen")

package app.catalog.settings

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.zennetix.R
import app.catalog.settings.CatalogSettingsUiState.UiEvent
import app.catalog.settings.CatalogSettingsUiState.UiEvent.NavigateBack
import app.catalog.settings.CatalogSettingsUiState.UiItem
import app.effects.LaunchedActionEffect
import app.buttons.buttonBackground as actionButtonColors
import app.buttons.buttonDefaultPadding as actionButtonContentPadding
import app.style.AppColors
import app.style.TextStyles
import app.common.topPadding as titlePadding
import app.ui3.ClickableCard
import app.ui3.Corners
import app.ui3.ModalSheet
import catalog.SwatchSection
import catalog.FilterList
import catalog.FilterRow
import catalog.PriceRangeContent
import catalog.TwoTextFieldContent

@Composable
fun SettingsContent(
    state: CatalogSettingsUiState,
    onClearClick: () -> Unit,
    onApplyClick: () -> Unit
) {
    // The column scrolls because the item list can be taller than the sheet, and
    // navigationBarsPadding keeps the last rows above the system navigation bar.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding()
    ) {
        Row(
            modifier = Modifier
                .padding(start = 20.dp, top = 5.dp, end = 20.dp)
        ) {
            // The clear button gets a transparent background plus a 1dp border in
            // AppColors.secondary. The apply button passes no colors, so it keeps ClickableCard's
            // default colours.
            val clearContentPadding = actionButtonContentPadding()
            val clearColors = actionButtonColors(Color.Transparent)
            ClickableCard(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 10.dp)
                    .border(1.dp, AppColors.secondary, Corners.cornerSmall),
                enabled = true,
                onClick = onClearClick,
                colors = clearColors,
                contentPadding = clearContentPadding
            ) {
                Text(text = stringResource(R.string.catalog_clear_all))
            }
            // Reading isApplyButtonEnabled.value during composition subscribes this button to that
            // State. Toggling the flag then recomposes it without a new CatalogSettingsUiState
            // being emitted.
            ClickableCard(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 10.dp),
                enabled = state.isApplyButtonEnabled.value,
                onClick = onApplyClick,
                contentPadding = actionButtonContentPadding()
            ) {
                Text(text = stringResource(R.string.catalog_apply_filters))
            }
        }

        // Items are drawn in list order. The when covers every subtype of the sealed UiItem, so a
        // new subtype will not compile until it gets a branch here.
        for (item in state.items) {
            when (item) {
                is UiItem.Brands -> {
                    // FilterList receives a fresh ArrayList copy of the chips on every
                    // recomposition, not the item's own list.
                    FilterList(
                        items = ArrayList(item.items),
                        onItemClick = item.onItemClick,
                        modifier = Modifier.padding(top = 20.dp)
                    )
                }

                is UiItem.FilterItem -> {
                    TwoTextFieldContent(
                        model = item.model,
                        onLeftTextChanged = item.onLeftTextChanged,
                        onLeftFocusLost = item.onLeftCleared,
                        onRightTextChanged = item.onRightTextChanged,
                        onRightFocusLost = item.onRightCleared,
                        modifier = Modifier.padding(start = 19.5.dp, top = 5.dp, end = 19.5.dp)
                    )
                }

                is UiItem.PriceItem -> {
                    PriceRangeContent(
                        info = item.model,
                        onLeftTextChanged = item.onLeftTextChanged,
                        onLeftFinished = item.onLeftPositionFinished,
                        onRightTextChanged = item.onRightTextChanged,
                        onRightFinished = item.onRightPositionFinished,
                        onLeftNormalizedValueChanged = item.onLeftPositionChanged,
                        onRightNormalizedValueChanged = item.onRightPositionChanged,
                        modifier = Modifier.padding(top = 5.dp)
                    )
                }

                is UiItem.DropDownItem -> {
                    FilterRow(
                        model = item.model,
                        modifier = Modifier.padding(horizontal = 20.dp)
                    )
                }

                is UiItem.Colors -> {
                    // SwatchSection's own header is switched off. Any title for this block has to
                    // come from a separate UiItem.Header in the list.
                    SwatchSection(
                        model = item.model,
                        onItemClick = item.onItemClick,
                        modifier = Modifier.padding(start = 20.dp, top = 5.5.dp, end = 20.dp),
                        showHeader = false
                    )
                }

                is UiItem.Header -> {
                    Text(
                        text = item.text,
                        style = TextStyles.heading,
                        modifier = Modifier.titlePadding(0)
                    )
                }
            }
        }
        // The bottom spacer leaves 30dp below the last item so it does not sit flush against the
        // sheet edge.
        Spacer(modifier = Modifier.height(30.dp))
    }
}

/**
 * The opt-in is needed for rememberModalBottomSheetState. The view model parameter defaults to
 * viewModel(factory = factory), so a caller may pass a factory, a ready view model, or neither.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsDialog(
    onDismissRequest: () -> Unit,
    factory: ViewModelProvider.Factory? = null,
    viewModel: CatalogSettingsViewModel = viewModel(factory = factory)
) {
    // collectAsState with no initial value reads the flow's current value, and every new state
    // recomposes the dialog.
    val uiState by viewModel.uiState.collectAsState()

    // Closes the sheet once the view model asks to navigate back.
    val onEvent = remember(onDismissRequest) {
        { event: UiEvent ->
            when (event) {
                is NavigateBack -> onDismissRequest()
            }
        }
    }
    // The effect gets the view model, the pending event and the handler above. Because onEvent is
    // remembered with onDismissRequest as its key, the same handler object is passed on each
    // recomposition unless the dismiss callback changes.
    LaunchedActionEffect(viewModel, uiState.event, onEvent)

    // skipPartiallyExpanded = true makes the sheet open fully expanded, with no half-height stop.
    ModalSheet(
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ) {
        SettingsContent(
            state = uiState,
            onClearClick = viewModel::onClearClick,
            onApplyClick = viewModel::onApplyClick,
        )
    }
}
