/*
 * Adapts the names and argument orders that the visit screen's content calls into the composables
 * that draw them; each function only forwards its arguments and keeps no state. The card content
 * functions build a composable from the visit's info and draw it at once in the caller's column.
 */
package app.service.booking

import ru.zennetix.R

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.DefaultCard
import app.service.booking.UpcomingCarServiceUIState as UpcomingCarServiceUiState

/** The upcoming visit's cards, as the screen lays them out, and the names its content calls its parts by. */

@Composable
internal fun BookingDetails(
    state: UpcomingCarServiceUiState,
    onAnimationEnd: () -> Unit,
    scrollState: ScrollState,
    onCancelClick: () -> Unit,
    onAddToCalendarClick: () -> Unit,
    onChangeDateClick: () -> Unit,
    onNavigateClick: () -> Unit,
) = UpcomingCarServiceContent(state, onAnimationEnd, scrollState, onCancelClick, onChangeDateClick, onAddToCalendarClick, onNavigateClick)

@Composable
internal fun ServiceCard(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) = DefaultCard(modifier = modifier, content = content)

/**
 * A section's children sit in one row, 10 dp apart.
 */
@Composable
internal fun ServiceSection(modifier: Modifier, content: @Composable RowScope.() -> Unit) =
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(10.dp), content = content)

/**
 * The trailing call draws the built content at once in this column.
 */
@Composable
internal fun ColumnScope.BookingInfoCardContent(info: UpcomingCarServiceUiState.ServiceInfo) = bookingInfoCardContent(info)()

@Composable
internal fun ColumnScope.ReasonCardContent(info: UpcomingCarServiceUiState.ServiceInfo) = reasonCardContent(info)()

@Composable
internal fun ColumnScope.PlanCardContent(info: UpcomingCarServiceUiState.ServiceInfo, onAction: () -> Unit) = planCardContent(info, onAction)()

/**
 * Both buttons are disabled while the state is loading; item is the reminder button's action and
 * kind is the reschedule button's.
 */
@Composable
internal fun MenuItemContent(state: UpcomingCarServiceUiState, item: () -> Unit, kind: () -> Unit) {
    // MenuItemContent.kt's bookingScreenContent draws these two; that file stays out (its dropdown part needs classes declared nowhere).
    BookingButton(enabled = !state.loading, label = "напомнить", icon = R.drawable.ic_clock, onClick = item)
    BookingButton(enabled = !state.loading, label = "перенести", icon = R.drawable.ic_calendar_text, onClick = kind)
}

@Composable
internal fun RowScope.BookingButtonLabel() = cancelBookingButton()

/**
 * Matches LabeledValueRow's modifier-first order, with the title as its label.
 */
@Composable
internal fun InfoRow(modifier: Modifier, title: String, value: String) = LabeledValueRow(modifier, title, value)

/**
 * onClick runs when the firework animation ends, not on a tap.
 */
@Composable
internal fun FireworkAnimationComponent(modifier: Modifier, onClick: () -> Unit) =
    app.ui3.FireworkAnimationComponent(modifier = modifier, onAnimationEnd = onClick)
