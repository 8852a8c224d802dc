/*
 * Lazy-list item that wraps the client card body in a full-width DefaultCard with zero top
 * padding. Each composition builds a new DefaultCardContent from the same details, so the card
 * shows the data given at construction.
 */
package app.contract.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.topPadding
import app.contract.ui.EmployeeParkingPlaceUIState.Data as ParkingPlaceData
import app.ui3.DefaultCard

class ItemContent(private val details: ParkingPlaceData) :
    @Composable ((LazyItemScope) -> Unit) {
    @Composable
    override fun invoke(receiver: LazyItemScope) {
        DefaultCard(
            Modifier
                .topPadding(0.dp)
                .fillMaxWidth(),
            content = DefaultCardContent(details)
        )
    }
}
