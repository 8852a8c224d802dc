/*
 * Two blocks of a parking contract's list card: the client, drawn by the shared client card, and a
 * row with the tariff text beside its payment-state icon. Both place themselves with the caller's
 * modifier.
 */
package employee.parking.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.client.Client
import app.client.showClientCard
import app.style.TextStyles
import employee.parking.EmployeeParkingListUIState

/** A contract's client on its list card. */
@Composable
fun ClientBlock(client: Client, modifier: Modifier) {
    showClientCard(client, modifier, false)
}

/** A contract's tariff and whether it is paid. */
@Composable
fun TariffBlock(tariff: EmployeeParkingListUIState.Tariff, modifier: Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // Weight 1f gives the text all the width the icon leaves, so a long tariff wraps rather
        // than pushing the icon out of the row.
        BasicText(tariff.text, Modifier.weight(1f), TextStyles.body)
        // A null description keeps the icon out of accessibility announcements.
        Image(painterResource(tariff.paymentIcon), contentDescription = null, modifier = Modifier.padding(start = 10.dp))
    }
}
