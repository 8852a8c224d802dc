package inventory.sheet

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.SearchButton

/** The title bar's buttons: the CSV download (when the sheet offers it) and the search. */
@Composable
fun SheetContentLambda(state: InventorySheetState, onDownloadClick: () -> Unit, onSearchClick: () -> Unit) {
    Row {
        if (state.showDownloadButton) {
            SearchButton(Modifier.padding(end = 10.dp), onDownloadClick, !state.loadingState.loading, 2131231184)
        }
        SearchButton(Modifier.padding(end = 20.dp), onSearchClick, state.enabled)
    }
}
