/*
 * Adds one lazy-list row per notification of the state's loaded page, keyed by the notification's
 * id so rows keep their place when the list changes; Compose needs those ids to be unique. A tap
 * reports the row's index in that list, not its id, so the caller must read the item from the same
 * list.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.style.TextStyles

/** The list's rows: each notification's text (bold while unread, with a dot) and its date; a tap opens it. */
fun LazyListScope.notificationItems(state: NotificationListUiState, onItemClick: (Int) -> Unit) {
    itemsIndexed(state.loadingState.items, key = { _, item -> item.id }) { index, item ->
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 5.dp)
                .background(AppColors.cardBackground, RoundedCornerShape(5.dp))
                .clickable { onItemClick(index) }.padding(15.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The text column takes all the width left after the dot, so the dot stays at the
            // right edge.
            Column(Modifier.weight(1f)) {
                // Unread notifications get the body style in bold; read ones use it unchanged.
                val style = if (item.isUnread) TextStyles.body.copy(fontWeight = FontWeight.Bold) else TextStyles.body
                Text(item.text, style = style, maxLines = 3, overflow = TextOverflow.Ellipsis)
                // A null date draws no second line at all.
                if (item.date != null) Text(item.date, style = TextStyles.caption.copy(color = AppColors.secondary))
            }
            // The 8 dp dot, 10 dp from the text, appears only while the notification is unread.
            if (item.isUnread) Box(Modifier.padding(start = 10.dp).size(8.dp).background(AppColors.accent, CircleShape))
        }
    }
}
