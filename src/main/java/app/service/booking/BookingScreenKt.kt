/*
 * Renders the booking details screen for a car service visit from a view model's UI state.
 * BookingScreen collects that state and turns each one-shot event into a back result, an editing
 * navigation or an activity launch, then reports it with onEventHandled. It also shows whichever
 * dialog the state carries. BookingContent puts the details under a top bar whose title comes from
 * buildServiceTitle and is blanked once the content scrolls past a threshold, while BookingButton
 * and LabeledValueRow are small layout helpers.
 */
@file:JvmName("BookingScreenKt")
package app.service.booking

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.callDefaultPhone
import app.dialog.showErrorDialogWithDefaults
import app.dialog.showErrorMessage
import app.navhost.AuthStateObserver
import app.service.booking.UpcomingCarServiceUIState.Dialog
import app.service.booking.UpcomingCarServiceUIState.Event
import app.service.booking.UpcomingCarServiceUIState as UpcomingCarServiceUiState
import app.style.Typography.Companion.fonts as AppFontFamily
import app.style.TextStyles
import app.style.Typography
import app.actions.ActionHandler
import app.ui3.ClickableCard
import app.dialog.ConfirmDialog
import app.ui3.DeleteDialogStyle
import app.ui3.TopBarScaffold
import app.common.dpToPx
import kotlin.math.roundToInt

/**
 * Card-styled button with an icon and a label; the icon has no content description, so the label
 * alone carries its meaning for accessibility.
 */
@Composable
internal fun BookingButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: String,
    @DrawableRes icon: Int,
    onClick: () -> Unit
) {
    ClickableCard(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 13.dp),
        enabled = enabled,
        onClick = onClick
    ) {
        Icon(painter = painterResource(icon), contentDescription = null)
        Text(
            text = label
        )
    }

}

@Composable
fun BookingScreen(
    onBackClick: (Boolean) -> Unit,
    navigateToServiceEditing: (String, String, String) -> Unit,
    isNeedUpdate: () -> Boolean,
    viewModel: UpcomingCarServiceViewModel = viewModel()
) {
    AuthStateObserver(viewModel)

    val ctx = LocalContext.current
    ActionHandler(ctx)

    // This is read on every recomposition, but the view model only receives it when the value
    // changes; when it turns true the visit is loaded again.
    val needUpdate = isNeedUpdate.invoke()
    LaunchedEffect(needUpdate, block = upcomingCarServiceResumeEffect(needUpdate, viewModel))

    val uiState by viewModel.uiState.collectAsState()
    val event = uiState.event

    // Back presses are routed to the view model rather than leaving directly; while a GoBack event
    // is pending the handler is disabled, so further presses are not sent to the view model again.
    BackHandler(enabled = event !is Event.GoBack) {
        viewModel.onBackClick()
    }

    // Keyed on the event, so the block restarts only when a different event arrives;
    // onEventHandled runs only after one of the three handled kinds, and any other value,
    // including null, returns without it.
    LaunchedEffect(event) {
        when (event) {
            is Event.GoBack -> onBackClick.invoke(event.isUpdated)
            is Event.EditService -> navigateToServiceEditing.invoke(event.carId, event.serviceId, event.bookingId)
            is Event.OpenIntent -> ctx.startActivity(event.intent)
            else -> return@LaunchedEffect
        }
        viewModel.onEventHandled()
    }

    // Every interaction is passed as a view model method reference, so the content keeps no logic
    // of its own apart from the top bar title.
    BookingContent(
        state = uiState,
        onBackClick = viewModel::onBackClick,
        onAddToCalendarClick = viewModel::onAddToCalendarClick,
        onChangeDateClick = viewModel::onChangeDateClick,
        onCancelClick = viewModel::onCancelClick,
        onNavigateClick = viewModel::onNavigateClick,
        onAnimationEnd = viewModel::onAnimationEnd,
    )

    // The state holds a single dialog, so at most one is shown; in the error dialog retry calls
    // load, and in the cancel confirmation only the positive button calls onCancelRequest, while
    // every other action dismisses.
    when (val dialog = uiState.dialog) {
        is Dialog.Error -> { showErrorDialogWithDefaults(
            onDismissRequest = viewModel::onDismissDialog,
            onRepeatRequest = viewModel::load,
            onCallPhoneRequest = ctx::callDefaultPhone,
            onCancel = viewModel::onDismissDialog,
        ) }
        is Dialog.Message -> { showErrorMessage(
            text = dialog.text,
            onDismissRequest = viewModel::onDismissDialog,
        ) }
        Dialog.Cancel -> { ConfirmDialog(
            title = DeleteDialogStyle.cancelRecord.title, text = DeleteDialogStyle.cancelRecord.subtitle,
            onDismissRequest = viewModel::onDismissDialog,
            onPositiveButtonClick = viewModel::onCancelRequest,
            onNegativeButtonClick = viewModel::onDismissDialog, positiveText = DeleteDialogStyle.cancelRecord.rightButtonTitle,
            negativeText = DeleteDialogStyle.cancelRecord.leftButtonTitle,
        ) }

        null -> {}
    }
}

@Composable
internal fun BookingContent(
    state: UpcomingCarServiceUiState,
    onBackClick: () -> Unit,
    onAddToCalendarClick: () -> Unit,
    onChangeDateClick: () -> Unit,
    onCancelClick: () -> Unit,
    onNavigateClick: () -> Unit,
    onAnimationEnd: () -> Unit,
    ) {

    // Threshold in whole pixels, because scroll.value is measured in pixels.
    val thresholdPx = dpToPx(100).roundToInt()

    val data = state.data

    // Цель: "Запись на сервис [Название сервиса]".
    val header = rememberUpdatedState(buildServiceTitle(data?.title))
    // The heading is wrapped with rememberUpdatedState so the long-running effect below always
    // reads the latest one without restarting when data changes; title starts from that heading
    // and is afterwards written only by the effect.
    val title = remember { mutableStateOf(header.value) }

    val scroll = rememberScrollState()

    // Only the plain text of the styled title reaches the top bar, so the span styles from
    // buildServiceTitle are not applied here.
    TopBarScaffold(
        title = title.value.text,
        onBackClick = onBackClick,
    ) {
        BookingDetails(
            state = state,
            onAnimationEnd = onAnimationEnd,
            scrollState = scroll,
            onCancelClick = onCancelClick,
            onAddToCalendarClick = onAddToCalendarClick,
            onChangeDateClick = onChangeDateClick,
            onNavigateClick = onNavigateClick,
        )
    }

    // The top bar shows the title only until the content is scrolled past the threshold.
    LaunchedEffect(scroll) {
        // snapshotFlow emits the current title first, so it is set right away and then again on
        // each scroll or header change. For example, with a threshold of 100dp, an offset below it
        // shows the header and anything at or past it shows an empty title.
        snapshotFlow {
            // snapshotFlow skips results equal to the previous one, so scrolling while staying on
            // one side of the threshold does not reassign the title.
            if (scroll.value < thresholdPx) header.value else AnnotatedString("")
        }.collect { newTitle ->
            title.value = newTitle
        }
    }
}

@Composable
internal fun LabeledValueRow(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
) {
    // Label on the left and value on the right in caption style, pushed to opposite edges by
    // SpaceBetween across the full width.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = label, style = TextStyles.caption)
        Text(text = value, style = TextStyles.caption)
    }
}

/**
 * Base span style for the heading; the service name reuses it with only the weight changed to
 * bold.
 */
val titleStyle: SpanStyle = SpanStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.SemiBold,
    fontStyle = FontStyle.Normal,
    fontFamily = AppFontFamily,
)

/**
 * For example, null or "  " gives just "Запись на сервис" in semibold, while "North" gives "Запись
 * на сервис North" with "North" in bold and the separating space unstyled.
 */
internal fun buildServiceTitle(serviceTitle: String?): AnnotatedString = buildAnnotatedString {
    withStyle(titleStyle) { append("Запись на сервис") }
    // Blank names count as missing, so no trailing space is added after the prefix.
    if (!serviceTitle.isNullOrBlank()) {
        append(" ")
        withStyle(titleStyle.copy(fontWeight = FontWeight.Bold)) { append(serviceTitle) }
    }
}
