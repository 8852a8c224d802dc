package app.ui.search

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.common.rippleClickable
import app.style.TextStyles
import coil.compose.AsyncImage
import coil.request.ImageRequest
import ru.zennetix.R

// The pieces BrandListScreen draws its brand picker with: the search field, the brand rows and the
// "Выбрать" face of its button.

/** The query field: typing only edits [text]; the keyboard's Search action sends it. */
@Composable
fun SearchField(text: MutableState<String>, state: BrandListUiState, onSearchRequest: (String) -> Unit) =
    TextField(
        value = text.value,
        onValueChange = { text.value = it },
        enabled = state.enabled,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearchRequest(text.value) }),
    )

/** One row a brand: its tick, title and logo; a click reports the brand's id (its place in the whole list). */
fun LazyListScope.SearchListContent(state: BrandListUiState, onItemClick: (Int) -> Unit, context: Context) =
    items(state.items, key = { it.id }) { item ->
        // A selected brand stays tappable while the list is disabled; only unselected ones dim.
        val clickable = state.enabled || item.selected.value
        Row(
            modifier = Modifier
                .rippleClickable(clickable) { onItemClick(item.id) }
                .alpha(if (!state.enabled && !item.selected.value) 0.4f else 1.0f)
                .padding(horizontal = 20.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(painterResource(if (item.selected.value) R.drawable.ic_brand_selected else R.drawable.ic_brand_unselected), null)
            BasicText(item.title, Modifier.weight(1.0f, true).padding(horizontal = 10.dp), style = TextStyles.heading)
            AsyncImage(ImageRequest.Builder(context).data(item.imageURL).build(), null, Modifier.size(25.dp))
        }
    }

/** The query chip's click: drops focus, empties the field, then asks for the whole list (RequestCleaner). */
fun ClearSearchAction(focusManager: FocusManager, text: MutableState<String>, onClearSearch: () -> Unit): () -> Unit =
    { RequestCleaner(focusManager, text, onClearSearch).invoke() }

/** The face of the picker's Next button. */
@Composable
fun RowScope.SelectButton() = SelectButtonContent(this)
