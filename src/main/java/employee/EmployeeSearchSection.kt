/*
 * Draws the list header as a white column that is shifted vertically by the rounded offset from
 * the DragScrollConnection state. The column holds a bordered search field. When the UI state
 * carries a search text, it also holds a button labelled with that text, and the button clears the
 * search. The field's value lives in the caller's MutableState, which both the field and the clear
 * action write.
 */
package employee

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.ui3.DragScrollConnection
import app.ui3.IconLabelButton
import app.common.topPadding
import app.ui3.BorderedBox
import androidx.compose.ui.graphics.Color
import kotlin.math.roundToInt

@Composable
internal fun EmployeeSearchSection(
    viewModel: DragScrollConnection,
    state: AllEmployeesUiState,
    focusRequester: FocusManager,
    onClear: () -> Unit,
    searchText: MutableState<String>,
    onSearchChange: (String) -> Unit,
) {
    // The header follows the collapsing offset of the nested scroll connection
    Column(
        modifier = Modifier
            .offset { IntOffset(0, viewModel.state.offset.roundToInt()) }
            .background(Color.White, RectangleShape)
    ) {
        // There is 20 dp of padding on every side of the bordered box.
        BorderedBox(
            modifier = Modifier.padding(20.dp)
        ) {
            // The shared state is written before onSearchChange is called, so the field shows the
            // typed text even if the callback does nothing with it.
            SearchInputField(
                value = searchText.value,
                onValueChange = {
                    searchText.value = it
                    onSearchChange(it)
                },
                focusRequester = focusRequester
            )
        }
        // The clear button appears only while state.searchText is non-null, and its label is that
        // text.
        state.searchText?.let { hint ->
            IconLabelButton(
                modifier = Modifier.topPadding(0),
                text = hint,
                onClick = remember(focusRequester, onClear) {
                    {
                        // Focus is dropped first, then the local text is emptied, and only then is
                        // the caller told through onClear.
                        focusRequester.clearFocus()
                        searchText.value = ""
                        onClear()
                    }
                }
            )
        }
    }
}
