/*
 * Lazy-list item that wraps the vehicle section in a full-width DefaultCard with zero top padding.
 * A new TitleContent is built from the stored details on each composition.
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

class TitleItem(private val details: ParkingPlaceData) : @Composable ((LazyItemScope) -> Unit) {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        DefaultCard(
            Modifier
                .topPadding(0.dp)
                .fillMaxWidth(),
            content = TitleContent(details)
        )
    }

}
