/*
 * Shows the new parking contract screen. showScreen reads state from
 * EmployeeParkingPlaceViewModel, turns events into navigation, draws the content and shows an
 * error dialog when the state carries one. showContent picks a column count from the screen width
 * and derives a per-column width from it. It then renders one ContractListItem card per rate in a
 * scrolling list above a Next button. User actions flow back to the view model through the
 * callbacks passed into showContent, and iconsByName supplies the inline coin icon used by the
 * cards' price texts.
 */
package app.contract.ui

import app.dialog.showErrorDialogWithDefaults
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.effects.LaunchedActionEffect
import app.navhost.AuthStateObserver
import app.common.bottomPanelStyle as buttonPanel
import app.common.callDefaultPhone
import app.ui3.IconButton
import app.ui3.Indicator
import app.ui3.TitledSection
import app.contract.ui.EmployeeParkingPlaceUIState.Dialog
import app.contract.ui.EmployeeParkingPlaceUIState.Event as EmployeeParkingPlaceEvent

/**
 * Each key is the name that appendInlineContent uses in the card texts. The icon gets a 13 by 13
 * sp box, centered vertically on the text line, so it scales with the font size setting.
 */
val iconsByName = mapOf(
    "coin" to InlineTextContent(
        Placeholder(13.sp, 13.sp, PlaceholderVerticalAlign.Center),
        ComposableHolder.iconContent
    )
)

@Composable
fun showScreen(
    navigateBack: () -> Unit,
    navigateNext: (String, String, String, Int, Int, Int) -> Unit,
    viewModel: EmployeeParkingPlaceViewModel = viewModel()
) {
    val context  = LocalContext.current
    AuthStateObserver(viewModel)
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and every
    // new state recomposes the screen.
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    // Reacts to the event held in the state. Dismiss goes back, and NavigateNext forwards its six
    // fields to navigateNext in the order clientId, vehicleId, locationId, period, rate, place,
    // which the caller's lambda must match.
    LaunchedActionEffect(viewModel, uiState.event) { event ->
        when(event) {
            EmployeeParkingPlaceEvent.Dismiss -> navigateBack()
            is EmployeeParkingPlaceEvent.NavigateNext -> navigateNext(
                event.clientId,
                event.vehicleId,
                event.locationId,
                event.period,
                event.rate,
                event.place
            )
        }
    }

    showContent(
        state = uiState,
        onBackClick = viewModel::onBackClick,
        onItemClick = viewModel::onItemClick,
        onNextClick = viewModel::onNextClick
    )

    // Retry and cancel both reload the data through load. Dismissing only calls dismissDialog, and
    // a null dialog shows nothing.
    when (val dialog = uiState.dialog) {
        is Dialog.Error -> showErrorDialogWithDefaults(
            onDismissRequest = viewModel::dismissDialog,
            onRepeatRequest = viewModel::load,
            onCallPhoneRequest = context::callDefaultPhone,
            onCancel = viewModel::load,
            text = dialog.text
        )
        null -> Unit
    }

}

@Composable
fun showContent(
    state: EmployeeParkingPlaceUiState,
    onBackClick: () -> Unit,
    onItemClick: (Int, Int) -> Unit,
    onNextClick: () -> Unit
){

    val config = LocalConfiguration.current
    // Screens narrower than 380 dp get 3 columns and wider ones get 4, which also sets the FlowRow
    // line limit in each card.
    val count = if (config.screenWidthDp < 380) {
        3
    } else {
        4
    }

    // Card width: screen width without side paddings and gaps, split between the columns
    val paddingPx = 70 + (10 * count)
    // Example at 360 dp: count is 3, paddingPx is 70 + 30 = 100, and the width is (360 - 100) / 3
    // ≈ 86.7. At 411 dp: count is 4, paddingPx is 110, and the width is (411 - 110) / 4 = 75.25.
    // The result is in dp.
    val sizeWidthCard = (config.screenWidthDp - paddingPx).toFloat() / count


    TitledSection(
        onClick = onBackClick,
        title = "Новый договор парковки",
        content = {

            Box(modifier = Modifier.fillMaxSize()) {

                // While data is null, only the indicator below is drawn.
                state.data?.let { it ->

                    Column {

                        // weight(1f) lets the list take the height left over after the button, so
                        // the button stays pinned at the bottom.
                        LazyColumn(
                            modifier = Modifier.weight(1f),
                            contentPadding = PaddingValues(bottom = 20.dp)
                        ) {
                            // One instance serves every row. It is rebuilt whenever this list
                            // content runs again, and it receives sizeWidthCard as its padding
                            // argument.
                            val listItem = ContractListItem(it, count, state, onItemClick, sizeWidthCard)
                            items(it.rates.size) { index ->
                                listItem.renderItem(index)
                            }
                        }

                        // Next stays disabled while loading and until a place has been selected.
                        IconButton(
                            text = "Далее",
                            onClick = onNextClick,
                            modifier = Modifier
                                .buttonPanel()
                                .background(Color.White, RectangleShape)
                                .padding(horizontal = 20.dp, vertical = 10.dp),
                            enabled = !state.loading && it.selectedItem != null,
                            padding = PaddingValues(horizontal = 20.dp, vertical = 13.dp)
                        )
                    }
                }

                // The indicator is drawn after the Column inside the Box, so it overlays the list
                // and the button.
                Indicator(state.loading)
            }
        },
    )


}
