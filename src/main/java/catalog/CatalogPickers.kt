/*
 * Shows the model picker in Compose: ModelPickerScreen reads a CatalogModelListViewModel's state
 * flow and lists, for each brand, an all-models row followed by its models as checkbox rows. Each
 * tick goes to the view model with the brand's position and the model's index. The Выбрать button
 * calls onNextClick, and the view model's NavigateToCatalog event is what carries the selection to
 * onSelected. PickerLayout pins that button under the list and lays the spinner over it; CheckRow
 * draws one tappable row.
 */
package catalog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.catalog.list.CatalogModelListUiState
import app.catalog.list.CatalogModelListViewModel
import app.effects.LaunchedActionEffect
import app.navhost.AuthStateObserver
import app.style.AppColors
import app.style.TextStyles
import app.ui3.ClickableCard
import app.ui3.TopBarScaffold

// The model list the catalog's selection field opens after the brand list (CatalogModelListScreen,
// written from what it shows).

/** The chosen brands' models to tick, each brand with an "all" line; "Выбрать" hands the choice back. */
@Composable
internal fun ModelPickerScreen(
    navigateBack: () -> Unit,
    onSelected: (String?) -> Unit,
    factory: ViewModelProvider.Factory,
    viewModel: CatalogModelListViewModel = viewModel(factory = factory),
) {
    AuthStateObserver(viewModel)
    val state by viewModel.state.collectAsState()
    // Only a NavigateToCatalog event reaches onSelected; any other event is passed over here.
    LaunchedActionEffect(viewModel, state.event) { if (it is CatalogModelListUiState.Event.NavigateToCatalog) onSelected(it.selection) }
    // The button works only when not loading and the state allows it.
    PickerLayout("Выберите модель", navigateBack, state.loading, !state.loading && state.nextEnabled, viewModel::onNextClick) {
        // The brand passed back is its position in state.items. All keys share one LazyColumn, and
        // model keys are model.value alone, so two brands offering the same value would collide.
        state.items.forEachIndexed { brand, item ->
            item("brand-${item.id}") { CheckRow("${item.model}: все модели", item.all, TextStyles.heading) { viewModel.onAllClick(brand) } }
            itemsIndexed(item.models, key = { _, model -> model.value }) { index, model ->
                CheckRow(model.name, index in item.selection) { viewModel.onItemClick(brand, index) }
            }
        }
    }
    when (val dialog = state.dialog) {
        null -> Unit
        // Error retries through load; dismissing either dialog calls dismissDialog.
        CatalogModelListUiState.Dialog.Error -> CatalogErrorDialog(viewModel::load, viewModel::dismissDialog)
        is CatalogModelListUiState.Dialog.Message -> CatalogMessageDialog(dialog.text, viewModel::dismissDialog)
    }
}

@Composable
private fun PickerLayout(
    title: String,
    navigateBack: () -> Unit,
    loading: Boolean,
    nextEnabled: Boolean,
    onNextClick: () -> Unit,
    content: androidx.compose.foundation.lazy.LazyListScope.() -> Unit,
) = TopBarScaffold(title = title, onBackClick = navigateBack) {
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            LazyColumn(Modifier.weight(1f), content = content)
            ClickableCard(Modifier.padding(20.dp, 10.dp).fillMaxWidth(), nextEnabled, onNextClick) { Text("Выбрать") }
        }
        if (loading) CircularProgressIndicator(Modifier.align(Alignment.TopCenter).padding(20.dp), color = AppColors.accent)
    }
}

@Composable
private fun CheckRow(title: String, checked: Boolean, style: androidx.compose.ui.text.TextStyle = TextStyles.body, onClick: () -> Unit) =
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp), verticalAlignment = Alignment.CenterVertically) {
        // The checkbox ignores the new value and calls onClick, so tapping the box or the row does
        // the same.
        Checkbox(checked, { onClick() })
        Text(title, style = style)
    }
