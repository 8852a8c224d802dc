/*
 * Lays out the employee rating row as two bordered cells, one built by the rating content builder
 * and one by the favorite content builder, followed by a spacer. Both cells get the same enabled
 * flag and model.
 */
@file:JvmName("RatingRowContent")
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RatingRow(
    model: EmployeeRatingRowModel,
    enabled: Boolean,
    onRatingClick: () -> Unit,
    onSendMessageClick: () -> Unit,
    onFavoriteClick: () -> Unit
) {
    Row(
        modifier = Modifier.padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        BorderedBox(
            modifier = Modifier.padding(start = 10.dp, top = 20.dp, end = 10.dp).weight(0.5f),
            content = {
                RatingCellContent(enabled, onRatingClick, model)(this)
            }
        )
        BorderedBox(
            modifier = Modifier.padding(start = 10.dp, top = 20.dp, end = 10.dp).weight(0.5f),
            content = {
                favoriteCellContent(enabled, onFavoriteClick, model)(this)
            }
        )
        // The weights total 2, with 0.5 per cell and 1 for the spacer, so each cell takes a
        // quarter of the width left after padding and the spacer takes half.
        Spacer(modifier = Modifier.weight(1f))
    }
}
