/*
 * Wraps one deal card in a default card whose content is clickable with a ripple and padded by
 * 20dp.
 */
package app.calculator.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.clickableRipple
import app.deal.row.DealCard
import app.deal.row.DealCardModel
import app.ui3.DefaultCard

@Composable
fun DealCardContent(
    onClick: () -> Unit,
    item: DealCardModel,
    modifier: Modifier
){
    DefaultCard(
        modifier = modifier
    ) {
        // The click modifier comes before the padding, so the 20dp margin is inside the clickable
        // area.
        Column(modifier = Modifier.clickableRipple(enabled = true) { onClick() }.padding(20.dp)) {
            DealCard(
                item = item
            )
        }
    }

}
