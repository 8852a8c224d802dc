/*
 * Stacks one ContactInfoGroup per item, drawn 60 dp higher than its layout slot. Each click is
 * tagged with the item's position, so onItemClick receives the item index and the group's own
 * value.
 */
package app.contact.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.bottomPadding

@Composable
internal fun ContactItemsColumn(
    items: List<ContactInfo>,
    onItemClick: (Int, Int) -> Unit
) {
    Column(
        modifier = Modifier.offset(y = (-60).dp)
    ) {
        // Only the last item gets 20 dp of bottom padding. Each remembered lambda is keyed on the
        // callback and index.
        items.forEachIndexed { index, item ->
            ContactInfoGroup(
                info = item,
                onClick = remember(onItemClick, index) { { value: Int -> onItemClick(index, value) } },
                modifier = Modifier
                    .fillMaxWidth()
                    .bottomPadding(if (index == items.size - 1) 20.dp else 0.dp),
            )
        }
    }
}
