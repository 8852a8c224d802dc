/*
 * Builds the test-drive date and time screen. ScreenContent collects the view model's UI state,
 * turns one-off events into side effects, and draws DateTimeCard plus any pending dialog. User
 * taps go back to view model methods through method references, and each new state recomposes the
 * screen, so the composables here hold no selection state of their own. The Next button is enabled
 * only when nothing is loading and a time slot is selected, and a centered spinner covers the
 * content while loading.
 */
package app.testdrive

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.style.AppColors
import app.ui3.ClickableCard
import app.ui3.ConfirmationDialog
import app.ui3.DefaultCard
import app.effects.LaunchedActionEffect as HandleEvent
import app.testdrive.TestDriveDateUIState as TestDriveDateUiState
import android.content.Intent
import android.provider.CalendarContract
import app.ui.NextButtonLabel
import androidx.compose.material3.CircularProgressIndicator
import app.ui3.TimeSlotGrid
import app.ui3.TitledSection
import app.ui.bottomBarSurface
import app.ui.cardSurface
import app.dialog.showErrorMessage

@Composable
fun ScreenContent(
    navigateBack: () -> Unit,
    navigateNext: () -> Unit,
    viewModel: TestDriveDateViewModel = viewModel()
) {
    // collectAsState recomposes this function on every uiState emission, and the by delegate
    // always reads the latest value.
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current

    // Each event carried in state becomes one side effect: Back or Next navigates, Message shows a
    // short toast, and AddReminder opens the system calendar's insert screen with the title, begin
    // and end times, and description.
    HandleEvent(viewModel, state.event) { event ->
        when (event) {
            TestDriveDateUiState.Event.Back -> navigateBack()
            TestDriveDateUiState.Event.Next -> navigateNext()
            is TestDriveDateUiState.Event.Message ->
                Toast.makeText(context, event.text, Toast.LENGTH_SHORT).show()
            is TestDriveDateUiState.Event.AddReminder -> context.startActivity(
                Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI).putExtra(CalendarContract.Events.TITLE, event.title)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.startTime).putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.endTime)
                    .putExtra(CalendarContract.Events.DESCRIPTION, event.description)
            )
        }
    }

    // Passing method references keeps DateTimeCard stateless, so every change to the date or time
    // goes through the view model.
    DateTimeCard(
        state = state,
        onBackClick = viewModel::onBackClick,
        onNextClick = viewModel::onNextClick,
        onDateItemClick = viewModel::onDateItemClick,
        onTimeItemClick = viewModel::onTimeItemClick
    )

    // A null dialog draws nothing. A Message shows an error with a dismiss action. Success shows a
    // confirmation whose confirm button calls onAddReminderClick.
    when (val dialog = state.dialog) {
        null -> Unit
        is TestDriveDateUiState.Dialog.Message -> showErrorMessage(
            text = dialog.text,
            onDismissRequest = viewModel::dismissDialog
        )

        TestDriveDateUiState.Dialog.Success -> ConfirmationDialog(
            onDismissRequest = viewModel::dismissDialog,
            onConfirm = viewModel::onAddReminderClick
        )
    }
}

/**
 * Lays out the scrolling content with the Next button pinned below it. It reads only the given
 * state and reports clicks through the callbacks.
 */
@Composable
fun DateTimeCard(
    state: TestDriveDateUiState,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
    onDateItemClick: MonthSelectionCallback,
    onTimeItemClick: TimeSlotSelectionCallback
) {
    TitledSection(
        title = "Дата и время тест-драйва",
        onBack = onBackClick
    ) {
        // A Box is used so the loading spinner below can be drawn on top of the whole column
        // rather than beside it.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Column {
                // weight(1f) gives this scrolling column all the height left after the bottom
                // button, so the button stays fixed at the bottom while the cards scroll.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {
                    DefaultCard(
                        modifier = Modifier.cardSurface(0.dp).fillMaxWidth()
                    ) {
                        TitleContent(state)
                    }
                    DefaultCard(
                        modifier = Modifier.fillMaxWidth().cardSurface(0.dp)
                    ) {
                        DatesContent(state, onDateItemClick)
                    }
                    // The time-slot grid appears only once availableTimeModel is non-null, which
                    // is typically after a date has been picked.
                    state.availableTimeModel?.let {
                        TimeSlotGrid(
                            model = it,
                            onItemClick = onTimeItemClick,
                            modifier = Modifier.padding(20.dp)
                        )
                    }
                }
                // For example, with loading false and a selected slot the button is enabled. If
                // availableTimeModel is null, the safe call yields null and the button stays
                // disabled.
                val nextEnabled = !state.loading && state.availableTimeModel?.selected != null
                ClickableCard(
                    enabled = nextEnabled,
                    onClick = onNextClick,
                    modifier = Modifier.bottomBarSurface().background(Color.White).padding(
                        start = 20.dp, top = 10.dp, end = 20.dp, bottom = 10.dp
                    ),
                    content = { NextButtonLabel() }
                )
            }
            // Because it is declared after the Column inside the Box, the spinner is drawn over
            // the content, centered.
            if (state.loading) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = AppColors.accent
                )
            }
        }
    }
}
