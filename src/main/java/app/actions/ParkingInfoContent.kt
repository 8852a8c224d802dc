/*
 * Draws the body of a parking contract card and the controls below it. The head row shows the
 * contract number and a period badge, followed by the location, the place and one line per
 * payment. Payment lines are annotated strings whose icons come from `statuses` by id. The one
 * Paid-type line writes its position into `tapOffset` and sets `shown` when tapped, so the caller,
 * which owns both states, can show a popup there. The vehicle and add-vehicle buttons are disabled
 * while `state.loading` is true, which blocks repeat taps. `paymentCallback` wraps
 * ActionEventHandler as a plain event function and turns a null vehicle into an empty string.
 */
package app.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.client.showLocation
import app.common.topPadding
import app.style.AppColors
import app.style.TextStyles
import app.ui3.CarNumberPlate

/**
 * The contract's head: its number and period badge, the lot, the document and its payments (with
 * the "coin", "paid" and "not_paid" marks of [statuses]). A tap on the payment mark shows whether the
 * contract is paid ([shown], at [tapOffset]).
 */
@Composable
fun ColumnScope.ParkingInfoContent(
    data: ParkingUiState.Data,
    statuses: Map<String, InlineTextContent>,
    tapOffset: MutableState<Offset>,
    shown: MutableState<Boolean>,
) {
    // The number keeps its width; the period badge takes what is left and wraps there, at the end of the row.
    Row(Modifier.topPadding(0.dp).fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
        // A null number shows as empty text, and the end padding keeps a 10dp gap before the
        // badge.
        BasicText(data.number.orEmpty(), Modifier.padding(end = 10.dp), TextStyles.body)
        // `weight(1f, fill = false)` caps the badge at the width left over without stretching it.
        // Its background colour comes from `period.tariffId` and its text colour from
        // `period.groupId`.
        BasicText(
            buildAnnotatedString {
                append(data.period.title)
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(data.period.titleBold) }
            },
            Modifier
                .weight(1f, fill = false)
                .background(data.period.tariffId, RoundedCornerShape(5.dp))
                .padding(horizontal = 10.dp, vertical = 6.dp),
            TextStyles.caption.copy(color = data.period.groupId),
        )
    }
    // The location and the place each appear only when they are not null.
    data.location?.let { showLocation(it, Modifier.topPadding(0.dp)) }
    data.document?.let { BasicText("Место: $it", Modifier.topPadding(0.dp), TextStyles.body) }
    // Lines follow the order of `data.info`, and each `when` branch covers one Payment subtype.
    for (payment in data.info) {
        val text = buildAnnotatedString {
            when (payment) {
                is ParkingUiState.Data.Payment.Tariff -> {
                    append(payment.title + "  ")
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(payment.subtitle) }
                    append(" ")
                    // "coin" is a placeholder id, and its drawing comes only from the entry with
                    // that key in `statuses`.
                    appendInlineContent("coin")
                }
                is ParkingUiState.Data.Payment.Sum -> {
                    append(payment.title + " " + payment.subtitle + "  ")
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(payment.bold) }
                    append(" ")
                    appendInlineContent("coin")
                    // A Sum line reads as title, space, subtitle, two spaces, the bold sum, the
                    // coin, then " в сутки".
                    append(" в сутки")
                }
                is ParkingUiState.Data.Payment.Paid -> {
                    append("Оплачено ")
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(payment.title) }
                    append(" ")
                    appendInlineContent("coin")
                    append("  ")
                    // The mark after the coin is chosen by `payment.paid`: the "paid" icon when
                    // true, "not_paid" otherwise.
                    appendInlineContent(if (payment.paid) "paid" else "not_paid")
                }
            }
        }
        // Only Paid lines get the position tracking and the tap below; the other lines stay plain.
        val isPaid = payment is ParkingUiState.Data.Payment.Paid
        Box(
            Modifier
                .topPadding(0.dp)
                .then(if (isPaid) Modifier.onGloballyPositioned { tapOffset.value = it.boundsInParent().topCenter } else Modifier)
                .then(if (isPaid) Modifier.clickable { shown.value = true } else Modifier)
        ) {
            // `statuses` supplies the drawings for every placeholder id appended above.
            BasicText(text, style = TextStyles.body.copy(color = AppColors.text), inlineContent = statuses)
        }
    }
}

/** A vehicle of the contract, with its plate and, while the contract may change, a swap button. */
@Composable
fun ColumnScope.TransportSwapContent(vehicle: ParkingUiState.Data.Vehicle, state: ParkingUiState, onChangeClick: (Int) -> Unit, index: Int) {
    // The vehicle text comes first; the VIN and the plate follow only when they are present.
    BasicText(vehicle.text, Modifier.topPadding(0.dp), TextStyles.body)
    vehicle.vin?.let { BasicText(it, Modifier.padding(horizontal = 20.dp), TextStyles.caption) }
    vehicle.carNumber?.let { CarNumberPlate(Modifier.padding(start = 20.dp, top = 10.dp), it) }
    // `canEdit` chooses between the swap button and an empty spacer.
    if (vehicle.canEdit) {
        BasicText(
            "Заменить технику",
            Modifier
                .clickable(enabled = !state.loading) { onChangeClick(index) }
                .padding(20.dp),
            TextStyles.body.copy(color = AppColors.accent),
        )
    } else {
        // The empty text keeps a 10dp bottom gap so cards without a button end with similar
        // spacing.
        BasicText("", Modifier.padding(bottom = 10.dp))
    }
}

/** A button adding a second vehicle to the contract. */
@Composable
fun ColumnScope.AddTransportContent(state: ParkingUiState, onAddClick: () -> Unit) {
    // The button fills the width, so the whole row is tappable, and it is disabled during loading
    // like the swap button.
    BasicText(
        "Добавить технику",
        Modifier
            .fillMaxWidth()
            .clickable(enabled = !state.loading, onClick = onAddClick)
            .padding(20.dp),
        TextStyles.body.copy(color = AppColors.accent),
    )
}

/** What the contract card's events do: ActionEventHandler's parking mode (it hands on a null vehicle id when one is added). */
fun paymentCallback(
    navigateBack: () -> Unit,
    navigateToVehicleEditing: (String, String) -> Unit,
    context: android.content.Context,
    navigateToCopying: (String) -> Unit,
    navigateToProlongation: (String) -> Unit,
): (ParkingUiState.Event) -> Unit = ActionEventHandler(
    navigateBack, { document: String, vehicle: String? -> navigateToVehicleEditing(document, vehicle.orEmpty()) },
    context, navigateToCopying, navigateToProlongation,
)::invoke
