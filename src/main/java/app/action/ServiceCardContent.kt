/*
 * Renders the submit step's client card by passing the submit data's client to `showClientCard`
 * with 20 dp padding on every side.
 */
package app.action

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.client.showClientCard

/** The client card of the submit step. */
@Composable
fun ServiceCardContent(cardState: ParkingSubmitState.SubmitData) {
    showClientCard(cardState.client, Modifier.padding(20.dp), false)
}
