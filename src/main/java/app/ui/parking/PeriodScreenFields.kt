/*
 * Splits the client's name into its parts, derives a vehicle's plate and brand, and picks the
 * period text's colour. It also draws a labelled text field and a pick list. These pieces fill the
 * period step's read-only fields.
 */
package app.ui.parking

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.unit.dp
import app.client.Client
import app.client.Vehicle
import app.style.AppColors

// The period step shows the client's full name and the vehicle in read-only fields.
private fun Client.namePart(index: Int) = name.split(" ").filter { it.isNotBlank() }.getOrElse(index) { "" }

/**
 * namePart splits on spaces and drops blank pieces, so "A  B C" gives "A", "B", "C"; a missing
 * part gives "".
 */
val Client.surname: String get() = namePart(0)
val Client.firstName: String get() = namePart(1)
val Client.secondName: String get() = namePart(2)

/** The registration plate. */
val Vehicle.id: String get() = number.orEmpty()
/**
 * Without a space the whole model is the brand: "X5" gives "X5", "Model S" gives "Model".
 */
val Vehicle.brand: String get() = model.substringBefore(' ')

/** A period without dates is shown dimmed. */
fun String.toColor(): Color = if (isBlank()) AppColors.secondaryText else AppColors.text

@Composable
fun SimpleTextInput(
    value: String,
    onValueChange: (String) -> Unit,
    keyboardType: KeyboardType,
    label: String,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // The field shows only [value], so a caller must write onValueChange's text back into it for
    // typing to appear.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        label = { Text(label) },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
    )
}

/** Rows to pick one of; the picked row is marked. */
@Composable
fun <T> list(
    items: List<T>,
    selectedItem: Int,
    onItemClick: (Int) -> Unit,
    content: @Composable (T) -> Unit = { Text(it.toString()) },
) {
    // Rows match [selectedItem] by index, so -1 marks none; a click reports the index, not the
    // item.
    items.forEachIndexed { index, item ->
        Column(
            Modifier
                .fillMaxWidth()
                .clickable { onItemClick(index) }
                .padding(horizontal = 20.dp, vertical = 8.dp)
        ) {
            // The mark stands above the item's content in the same column.
            if (index == selectedItem) Text("✓", color = AppColors.accent)
            content(item)
        }
    }
}
