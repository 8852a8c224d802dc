package app.inventory.item

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.style.TextStyles

/** The item's data from the server, a title and value a row. */
@Composable
fun ResultsCard(items: List<ItemRowModel>) {
    BasicText("Полученные данные", Modifier.padding(15.dp), style = TextStyles.body)
    items.forEach { item ->
        Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 5.dp)) {
            BasicText(item.title, style = TextStyles.body.copy(color = AppColors.secondaryText))
            BasicText(item.value, Modifier.weight(1f).padding(start = 10.dp), style = TextStyles.body.copy(textAlign = TextAlign.End))
        }
    }
    BasicText("", Modifier.padding(bottom = 15.dp))
}
