/*
 * Wraps a status list card for the model in a bordered box and reports clicks as items.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun EmployeeInfoBlock(
    model: EmployeeInfoBlockModel,
    selectable: Boolean,
    onItemClick: (EmployeeInfoBlockModel.Item) -> Unit,
    modifier: Modifier = Modifier
){
    BorderedBox(modifier = modifier) {
        // The card's click index is looked up in model.items, so an index outside the list throws.
        statusListCard(model, selectable) { onItemClick(model.items[it]) }
    }
}
