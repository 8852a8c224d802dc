/*
 * Draws one parking entry as a card inside a column: a header with an optional label badge and a
 * status badge, then an optional number row, one row per vehicle, the tariff block and an optional
 * client section. A tap on the card calls onClick, and a tap on the client section calls
 * onClientClick instead. Tapping the icon beside the number stores that icon's window position in
 * numberPosition and sets showCopyPopup. Both are MutableState objects owned by the caller, so
 * this is how the card tells its parent where and when to show the copy notice.
 */
package employee.parking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.common.clickableRipple
import app.common.clickableWithAlpha
import app.common.defaultPadding
import app.style.AppColors
import app.style.TextStyles
import ru.zennetix.R
import app.ui3.LabeledIcon
import app.ui3.Corners.cornerSmall as BadgeShape
import app.ui3.CarNumberPlate
import employee.parking.details.ClientBlock
import employee.parking.details.TariffBlock

/**
 * The ColumnScope receiver means this can only be called inside a Column.
 */
@Composable
fun ColumnScope.ParkingCardContent(
    onClick: () -> Unit,
    item: EmployeeParkingListUIState.ParkingItem,
    numberPosition: MutableState<Offset>,
    showCopyPopup: MutableState<Boolean>,
    onClientClick: () -> Unit,
) {
    // This outer clickable sees taps only where no nested click target, such as the icon or the
    // client box, takes them first.
    Column(Modifier.clickableWithAlpha(onClick = onClick)) {
        Row(
            defaultPadding().fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Without a label, an empty Spacer becomes the first child, so SpaceBetween still
            // pushes the status badge to the right edge. With only one child it would sit at the
            // start.
            item.label?.let {
                BasicText(
                    it,
                    Modifier
                        .background(AppColors.labelBackground, BadgeShape)
                        .padding(horizontal = 10.dp, vertical = 9.5.dp),
                    TextStyles.body.copy(color = Color.White)
                )
            } ?: Spacer(Modifier)
            // The status decides the badge's text, background and text colour.
            BasicText(
                item.status.text,
                Modifier
                    .background(item.status.background, BadgeShape)
                    .padding(horizontal = 10.dp, vertical = 10.5.dp),
                TextStyles.caption.copy(color = item.status.textColor)
            )
        }
        // The whole row, including the copy icon, appears only when the item has a number.
        item.number?.let { number ->
            Row(defaultPadding(), verticalAlignment = Alignment.CenterVertically) {
                BasicText(number, Modifier.weight(1f).padding(end = 10.dp), TextStyles.caption)
                // The icon falls back to ic_green_check when there is no tariff.
                // onGloballyPositioned updates numberPosition after every layout, so the stored
                // offset already matches the icon when a tap sets showCopyPopup.
                LabeledIcon(
                    item.tariff?.paymentIcon ?: R.drawable.ic_green_check,
                    Modifier
                        .onGloballyPositioned { numberPosition.value = it.positionInWindow() }
                        .clickableRipple(true) { showCopyPopup.value = true }
                )
            }
        }
        // An empty vehicle list adds no rows.
        for (vehicle in item.vehicles) {
            Row(defaultPadding()) {
                // weight(1f) gives the model name all the width the plate leaves free. Long names
                // are cut with an ellipsis after two lines.
                BasicText(
                    vehicle.model,
                    Modifier.weight(1f).align(Alignment.CenterVertically),
                    TextStyles.body,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                vehicle.plate?.let {
                    CarNumberPlate(Modifier.padding(start = 10.dp), it)
                }
            }
            // The description goes under its vehicle's row, converted with
            // rememberAnnotatedString.
            vehicle.description?.let {
                BasicText(rememberAnnotatedString(it), Modifier.padding(horizontal = 20.dp), TextStyles.caption)
            }
        }
        item.tariff?.let {
            TariffBlock(it, defaultPadding())
        }
        // With no client, a 20dp Spacer takes this section's place, so the card still ends with a
        // bottom gap.
        item.client?.let { client ->
            // Divider above the client section
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .then(defaultPadding())
                    .height(1.dp)
                    .background(AppColors.divider, RectangleShape)
            )
            // This Box has its own click target, so taps on the client area go to onClientClick,
            // not the card's onClick.
            Box(
                Modifier
                    .clickableWithAlpha(onClick = onClientClick)
                    .fillMaxWidth()
                    .padding(20.dp)
            ) {
                // The 28dp end padding keeps the client text clear of the icon placed at CenterEnd
                // in the same Box.
                ClientBlock(client, Modifier.padding(end = 28.dp))
                LabeledIcon(R.drawable.ic_parking_card_end, Modifier.align(Alignment.CenterEnd))
            }
        } ?: Spacer(Modifier.height(20.dp))
    }
}
