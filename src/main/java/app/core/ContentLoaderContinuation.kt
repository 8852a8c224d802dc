package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.SharedFlow

/**
 * Collects [contentLoad] and stores each value in [assignable].
 *
 * The collection never completes on its own.
 *
 * @param contentLoad source flow of values.
 * @param assignable state that receives each collected value.
 */
internal tailrec suspend fun <M> contentLoader(contentLoad: SharedFlow<M>, assignable: MutableState<M>) {
    // A SharedFlow never completes, so this suspends until cancelled; each value overwrites the
    // previous one.
    contentLoad.collect { import ->
        assignable.value = import
    }
}
