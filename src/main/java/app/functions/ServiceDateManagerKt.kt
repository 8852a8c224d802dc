/*
 * Builds the screen where a user picks a service day, a time slot and a manager, driven by a view
 * model's state flow. ServiceDateScreen collects the state, passes its events to a handler, wraps
 * view-model calls in remembered lambdas for ServiceDateContent, and then shows a dialog chosen by
 * state.dialog. ServiceDateContent lays out a scrolling column of sections above a continue
 * button. As each section is placed, it records that section's vertical position, and an effect
 * then animates the scroll toward the latest recorded target. SelectableItem and ItemList draw
 * managers as fixed-size bordered cards in a horizontal row.
 */
@file:JvmName("ServiceDateManagerKt")
package app.functions

import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.horizontalPadding
import app.common.topShadow
import app.dialog.showErrorDialogWithDefaults
import app.dialogs.showErrorMessage
import app.effects.LaunchedActionEffect as ServiceDateEventHandler
import app.functions.ServiceDateManagerUIState as ServiceDateManagerUiState
import app.style.TextStyles
import app.ui3.LabeledIcon as AppImage
import app.ui3.BorderedBox
import app.ui3.CalendarModel
import app.ui3.DayModel
import app.ui3.LoadingOverlay
import app.ui3.PrimaryButton
import app.ui3.SuccessDialog
import app.ui3.TimeSlotPicker
import app.ui3.TopBarScaffold
import kotlin.math.roundToInt
import ru.zennetix.R

/**
 * Seven day entries, each with 0L as its second value, which form the single row of calendarPages.
 */
private val dayModels = listOf(
    DayModel("1", 0L),
    DayModel("2", 0L),
    DayModel("3", 0L),
    DayModel("4", 0L),
    DayModel("5", 0L),
    DayModel("6", 0L),
    DayModel("7", 0L)
)

/**
 * A one-page calendar model whose only row is the dayModels list.
 */
private val calendarPages =
    listOf(
        CalendarModel.Page(
            "Март 2022",
            listOf(dayModels)
        )
    )

/**
 * Wraps ManagerCard in a 116dp square bordered box. The caller's modifier comes before size in the
 * chain, so any padding it adds lies outside the 116dp square.
 */
@Composable
fun SelectableItem(
    model: ManagerList.Manager,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    BorderedBox(
        modifier = modifier.size(116.dp),
        content = {
            ManagerCard(
                manager = model,
                onClick = onClick,
                selected = selected,
            )
        },
    )
}

/**
 * Draws one SelectableItem per manager and marks the one whose index equals model.selectedIndex.
 * An index that matches no item, such as -1, leaves every card unselected. The click callback
 * receives the position in the list, not the manager.
 */
@Composable
fun ItemList(
    model: ManagerList,
    onItemClick: (Int) -> Unit,
    modifier: Modifier,
) {
    LazyRow(modifier = modifier) {
        // The index from itemsIndexed serves both to decide selection and to build the click
        // callback, so both always refer to the same position.
        itemsIndexed(model.managers) { index, manager ->
            SelectableItem(
                model = manager,
                selected = index == model.selectedIndex,
                onClick = { onItemClick(index) },
                modifier = Modifier
            )
        }
    }
}

/**
 * The default viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so
 * recomposition keeps the same view model and its state.
 */
@Composable
fun ServiceDateScreen(
    navigateBack: () -> Unit,
    navigateNext: () -> Unit,
    viewModel: ServiceDateTimeViewModel = viewModel(),
) {
    val context = LocalContext.current
    // Each new value emitted by uiStateFlow triggers a recomposition with the new state.
    val state by viewModel.uiStateFlow.collectAsState()
    // The handler receives the event carried in the current state, and event.handle gets the
    // context and both navigation callbacks.
    ServiceDateEventHandler(viewModel, state.event) { event ->
        event.handle(context, navigateBack, navigateNext)
    }
    // Copied into a local val so that the is checks below can smart-cast it and read its text.
    val dialog = state.dialog

    // Keying remember on viewModel keeps the same lambda instance across recompositions, so
    // ServiceDateContent gets stable callbacks; a new lambda is made only when the view model
    // changes.
    val onDayItemSelected = remember(viewModel) {
        { _categoryId: Int, _page: Int, _dayIndex: Int ->
            viewModel.onDayItemSelected(_categoryId, _page, _dayIndex)
        }
    }
    val onTimeItemSelected = remember(viewModel) {
        { page: Int, slotIndex: Int ->
            viewModel.onTimeItemSelected(page, slotIndex)
        }
    }
    val onManagerItemClick = remember(viewModel) {
        { index: Int ->
            viewModel.onManagerItemClick(index)
        }
    }
    val onNextClick = remember(viewModel) {
        { viewModel.onNextClick() }
    }
    ServiceDateContent(
        state = state,
        onBackClick = navigateBack,
        onDayItemSelected = onDayItemSelected,
        onTimeItemSelected = onTimeItemSelected,
        onManagerItemClick = onManagerItemClick,
        onNextClick = onNextClick
    )

    // A null dialog shows nothing; each other case composes its own dialog on top of the content.
    when (dialog) {
        null -> {}
        is ServiceDateManagerUiState.Notice.Error -> {
            // Dismiss calls dismissDialog, repeat reruns load, and the call-phone action does
            // nothing.
            val dismissErrorDialogLambda = remember(viewModel) { { viewModel.dismissDialog() } }
            val loadLambda = remember(viewModel) { { viewModel.load() } }
            showErrorDialogWithDefaults(
                text = dialog.text,
                onDismissRequest = dismissErrorDialogLambda,
                onRepeatRequest = loadLambda,
                onCallPhoneRequest = {}
            )
        }
        // Success is matched by equality without is, because it carries no text to read.
        ServiceDateManagerUiState.Notice.Success -> {
            val onDismissLambda = remember(viewModel) { { viewModel.onDismissClick() } }
            val onAddReminderLambda = remember(viewModel) { { viewModel.onAddReminderClick() } }
            SuccessDialog(
                onDismiss = onDismissLambda,
                text = "Заявка отправлена",
                onAddReminder = onAddReminderLambda
            )
        }
        is ServiceDateManagerUiState.Notice.Message -> {
            // Uses the same dismissDialog call as the error case to close the message.
            val dismissErrorDialogLambda = remember(viewModel) { { viewModel.dismissDialog() } }
            showErrorMessage(
                errorText = dialog.text,
                onClose = dismissErrorDialogLambda
            )
        }
    }
}

@Composable
fun ServiceDateContent(
    state: ServiceDateManagerUiState,
    onBackClick: () -> Unit,
    onDayItemSelected: (categoryId: Int, page: Int, selectedDayIndex: Int) -> Unit,
    onTimeItemSelected: (page: Int, slotIndex: Int) -> Unit,
    onManagerItemClick: (index: Int) -> Unit,
    onNextClick: () -> Unit,
) {
    // Shared by the verticalScroll column and the scroll effect at the end of this function.
    val scrollState = rememberScrollState()
    // Last measured pixel height of the managers column, used to size a placeholder while managers
    // is null. It is reset to 0 when the available time disappears.
    var managersHeight by remember { mutableIntStateOf(0) }
    // Holds a section target and a pixel offset. Each onGloballyPositioned callback below
    // overwrites it, so after a layout pass it holds the last section placed.
    var scrollState2 by remember { mutableStateOf(CarCatalogViewModel(offset = 0)) }

    TopBarScaffold(
        title = "Выберите дату и время",
        onBackClick = onBackClick
    ) {
        // Read here as well because the continue button's enabled rule needs them outside the
        // scrolling column.
        val managers = state.managers
        val availableTime = state.availableTimeModel
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                // weight(1f) gives the scrolling part all height left over after the button, so
                // the button stays pinned at the bottom.
                Column(
                    modifier = Modifier.weight(1f).verticalScroll(scrollState)
                ) {
                    val selectedManager = state.manager
                    // A manager already fixed in state is shown as an always-selected card whose
                    // click does nothing.
                    if (selectedManager != null) {
                        SelectableItem(
                            model = selectedManager,
                            selected = true,
                            onClick = {},
                            modifier = Modifier.horizontalPadding(0.dp)
                        )
                    }
                    val calendarModel = state.calendarModel
                    if (calendarModel != null) {
                        BorderedBox(
                            modifier = Modifier.horizontalPadding(0.dp),
                            content = {
                                DaysCalendar(calendarModel, onDayItemSelected)
                            }
                        )
                    }
                    // The time slot picker, and with it the managers section, appears only once
                    // the available time model is present.
                    if (availableTime != null) {
                        TimeSlotPicker(
                            availableTime,
                            onTimeItemSelected,
                            Modifier
                                .onGloballyPositioned { coordinates ->
                                    scrollState2 = CarCatalogViewModel(
                                        target = CarCatalogViewModel.Target.TIME_SLOTS,
                                        offset = coordinates.positionInParent().y.roundToInt()
                                    )
                                }
                                .horizontalPadding(0.dp)
                                .fillMaxWidth(),
                            0.dp
                        )
                        // While managers is null but a height was measured earlier, the branch
                        // below keeps that space so the content beneath does not jump.
                        if (managers != null) {
                            Column(
                                modifier = Modifier
                                    .onSizeChanged { managersHeight = it.height }
                                    .onGloballyPositioned { coordinates ->
                                        scrollState2 = CarCatalogViewModel(
                                            target = CarCatalogViewModel.Target.MANAGERS,
                                            offset = coordinates.positionInParent().y.roundToInt()
                                        )
                                    }
                            ) {
                                BasicText(
                                    "Свободные мастера",
                                    Modifier.horizontalPadding(0.dp),
                                    style = TextStyles.title
                                )
                                ItemList(
                                    model = managers,
                                    onItemClick = onManagerItemClick,
                                    modifier = Modifier.padding(top = 20.dp).fillMaxWidth()
                                )
                            }
                        } else if (managersHeight > 0) {
                            // Keeps the place of the managers list while it is reloaded
                            Spacer(modifier = Modifier.height(with(LocalDensity.current) { managersHeight.toDp() }))
                        }
                    }
                    // The unavailable notice is independent of the time and managers sections and
                    // records its own scroll target when placed.
                    if (state.serviceUnavailable) {
                        Column(
                            modifier = Modifier
                                .padding(20.dp)
                                .fillMaxWidth()
                                .onGloballyPositioned { coordinates ->
                                    scrollState2 = CarCatalogViewModel(
                                        target = CarCatalogViewModel.Target.UNAVAILABLE,
                                        offset = coordinates.positionInParent().y.roundToInt()
                                    )
                                }
                        ) {
                            BasicText(
                                "Запись на сервис недоступна",
                                style = TextStyles.title
                            )
                            BasicText(
                                "К сожалению, запись на сервис в данный момент недоступна. Попробуйте зайти попозже.",
                                Modifier.padding(top = 20.dp),
                                style = TextStyles.body
                            )
                            AppImage(
                                R.drawable.image_catalog_banner,
                                Modifier.padding(top = 40.dp).align(Alignment.CenterHorizontally)
                            )
                        }
                    }
                    // Leaves 20dp after the last section so it does not sit flush against the
                    // button's shadow.
                    Spacer(modifier = Modifier.height(20.dp))
                }
                // Because && binds tighter than ||, the last clause reads manager != null ||
                // (managers != null && selectedIndex > -1). Example: when not loading, with a slot
                // chosen, no fixed manager and selectedIndex -1, the button is disabled; picking
                // index 2 enables it.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .topShadow()
                        .background(Color.White, RectangleShape)
                        .padding(horizontal = 20.dp, vertical = 10.dp),
                    enabled = !state.loading && availableTime?.selectedSlot != null &&
                        (state.manager != null || managers != null && managers.selectedIndex > -1),
                    onClick = onNextClick
                ) {
                    BasicText("Продолжить")
                }
            }
            // Drawn last inside the Box, so the overlay sits above the whole column.
            LoadingOverlay(state.loading)
        }
    }

    // When the time model turns null, this resets the scroll target to its default and clears the
    // saved height so no placeholder remains.
    LaunchedEffect(state.availableTimeModel) {
        if (state.availableTimeModel == null) {
            scrollState2 = CarCatalogViewModel()
            managersHeight = 0
        }
    }

    // Keyed on target alone, so a new offset for the same target does not start another scroll;
    // the offset is read when the effect starts.
    LaunchedEffect(scrollState2.target) {
        // The first two targets don't scroll the content
        val target = scrollState2.target.ordinal
        // Scrolls with a 500 ms animation after a 200 ms delay.
        if (target != 0 && target != 1) {
            scrollState.animateScrollTo(
                scrollState2.offset,
                tween(durationMillis = 500, delayMillis = 200)
            )
        }
    }
}
