/*
 * Draws the comment screen for a service request and connects it to ServiceCommentViewModel.
 * ServiceCommentScreen collects the view model's state and passes it, with the view model's
 * handlers, to ServiceCommentContent. ServiceCommentContent holds no view model reference and lays
 * out a text field, tappable tips and a Next button. Typing, tip taps and Next clicks go back to
 * the view model as calls. The view model answers by putting a NavigateNext event into state, and
 * BaseEventHandler passes that event to onNextNavigate, which calls navigateNext.
 */
package compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import common.BaseEventHandler
import app.ui3.DefaultCard
import components.NextButton
import app.ui3.TitledSection
import compose.ServiceCommentUIState.ServiceCommentEvent
import ru.zennetix.domain.ServiceType
import app.common.bottomPanelStyle as bottomPanel

val roundedShape = RoundedCornerShape(100)

@Composable
fun ServiceCommentScreen(
    navigateBack: () -> Unit,
    navigateNext: (ServiceType, String, String?, String?, String?, String) -> Unit,
    viewModel: ServiceCommentViewModel = viewModel(),
    ) {
    // The by delegate reads the latest collected state, so every new state from the view model
    // recomposes this screen with it.
    val state by viewModel.state.collectAsState()

    BaseEventHandler(
        baseViewModel = viewModel,
        baseEvent = state.event,
        onNextNavigate = { event ->
            if (event is ServiceCommentEvent.NavigateNext) {
                // Argument order must match the navigateNext parameter types: type, vin, manager,
                // id, comment, analytics. The comment is null when the trimmed text was empty.
                navigateNext(event.type, event.vin, event.manager, event.id, event.comment, event.analytics)
            }
        }
    )

    // Passing method references keeps the content dependent only on the state and these lambdas.
    ServiceCommentContent(
        state = state,
        onBackClick = navigateBack,
        onTextChanged = viewModel::onTextChanged,
        onTipClicked = viewModel::onTipClicked,
        onNextClick = viewModel::onNextClick,
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ServiceCommentContent(
    state: ServiceCommentUIState,
    onBackClick: () -> Unit,
    onTextChanged: (String) -> Unit,
    onTipClicked: (Int) -> Unit,
    onNextClick: () -> Unit,
) {
    // Focus is cleared before tip and Next actions, so the text field gives up focus whenever
    // either is tapped.
    val focusManager = LocalFocusManager.current

    TitledSection (
        title = "Комментарий для мастера",
        onBackClick = onBackClick,
    ) {
        Column (
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.Start,
        ) {
            // Scrollable area above the bottom button
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
            ) {
                DefaultCard(
                    Modifier.padding(20.dp),
                ) {
                    // The field keeps no text of its own: it shows state.comment and reports each
                    // edit, so text appended by a tip appears here on the next state.
                    BasicTextField(
                        value = state.comment,
                        onValueChange = onTextChanged,
                    )
                }
                FlowRow(
                    modifier = Modifier.padding(start = 15.dp, end = 15.dp, bottom = 15.dp),
                ) {
                    // The index, not the label, is sent; the view model looks the tip up again in
                    // its own list and does nothing for an index outside it.
                    state.tips.forEachIndexed { index, tip ->
                        BasicText(
                            text = tip,
                            modifier = Modifier.clickable {
                                focusManager.clearFocus()
                                onTipClicked(index)
                            },
                        )
                    }
                }
            }

            // The button sits outside the weighted scrolling column, so it stays at the bottom
            // while the card and tips scroll above it.
            NextButton(
                Modifier
                    .bottomPanel()
                    .background(Color.White, RectangleShape)
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                isEnabled = state.nextEnabled,
                onClick = {
                    focusManager.clearFocus()
                    onNextClick()
                },
            ) {
                BasicText(text = "Далее")
            }
        }
    }
}
