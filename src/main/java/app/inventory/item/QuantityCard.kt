package app.inventory.item

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.style.TextStyles
import app.ui3.TextFieldWithPlaceholder

/** The counted quantity; the field shows only the state's countText and is off while loading. */
@Composable
fun QuantityCard(state: InventoryItemUIState, onChange: (String) -> Unit) {
    BasicText("Введите количество", Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp), style = TextStyles.body)
    TextFieldWithPlaceholder(
        TextFieldValue(state.countText, TextRange(state.countText.length)),
        { onChange(it.text) },
        Modifier.fillMaxWidth().padding(15.dp),
        label = "Количество",
        placeholder = "Количество",
        enabled = !state.loading,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    )
}
