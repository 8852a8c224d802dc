package app.flow

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

/** What the user types, once it has rested for a moment and changed: a search runs on each value. */
@OptIn(FlowPreview::class)
fun Flow<String>.debounced(): Flow<String> = debounce(500).distinctUntilChanged()
