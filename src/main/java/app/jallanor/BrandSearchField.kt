package app.jallanor

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui3.SearchFieldWithIcon

class BrandSearchField(
  private val valueState: MutableState<String>,
  private val state: BrandListUiState,
  private val onValueChange: (String) -> Unit,
) {
  @Composable
  operator fun invoke(cardScope: ColumnScope) {
    val value = valueState.value
    // The flag is handed on in the slot SearchFieldWithIcon names singleLine; nothing locks the input.
    val enabled = !state.loading
    val modifier = Modifier.fillMaxWidth()
    // Typing only updates the local text; the callback receives it on search.
    val onTextChange = remember { { text: String -> valueState.value = text } }
    // Reads the state when called, so the latest typed text is sent even though the lambda is
    // remembered.
    val onSearch = remember(onValueChange) { { onValueChange(valueState.value) } }
    SearchFieldWithIcon(
      null,
      value,
      onTextChange,
      "Введите марку",
      onSearch,
      modifier,
      2,
      enabled,
    )
  }
}
