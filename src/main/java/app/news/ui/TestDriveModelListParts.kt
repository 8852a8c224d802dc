package app.news.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import app.news.ui.TestDriveModelListUIState.Event

/** The model list's rows: one card with the model's picture for each item of [state]. */
internal fun newsItems(state: TestDriveModelListUIState, context: Context, onItemClick: (Int) -> Unit): LazyListScope.() -> Unit = {
    val builder = NewsItemsBuilder(state, context, onItemClick)
    items(state.items.size) { index -> with(builder) { invoke(index) } }
}

/** The model list's events: back leaves the list, a model goes on to the date step with its brand, model and VIN. */
internal fun testDriveEventHandler(
    navigateBack: () -> Unit,
    navigateNext: (brand: String, model: String, vin: String) -> Unit,
): (Event) -> Unit = { event ->
    when (event) {
        Event.NavigateBack -> navigateBack()
        is Event.NavigateNext -> navigateNext(event.brand, event.model, event.vin)
    }
}
