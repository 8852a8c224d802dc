/*
 * One callback class serves five unrelated jobs, chosen by kind. Kind 0 dispatches sheet events,
 * and kind 1 fills a lazy list with news items. Kinds 2 and 3 store a page state and dialog into a
 * view model's state flow, and any other kind maps a painter state. The three captured fields are
 * typed Any? and are cast according to kind, so a handler built with fields that do not match its
 * kind fails at the cast when invoked.
 */
package inventory.sheet

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.painter.Painter
import app.common.RequestResult
import app.news.ui.NewsItemsBuilder
import app.news.ui.TestDriveState
import app.paging.LoadMode
import app.paging.PageState
import app.paging.PagingController
import employee.AllEmployeesUiState
import employee.AllEmployeesViewModel
import inventory.sheet.InventorySheetState.Event
import news.NewsErrorLambda
import news.NewsListUiState
import news.NewsListViewModel

/**
 * Shared one-argument callback; [kind] selects which body runs with the captured values.
 */
class SheetEventHandler(
    val target: Any?,
    val callback: Any?,
    val context: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Builds a kind-1 handler, with state as target and onItemClick as callback.
     */
    constructor(
        state: TestDriveState,
        context: Context,
        onItemClick: Function1<Any?, Unit>,
    ) : this(state, onItemClick, context, 1)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // For kind 0, target must be an (id, qrCode) handler, callback a no-argument back
                // action and context an Android Context.
                val event = p1 as Event
                when (event) {
                    is Event.ScanEvent -> {
                        (target as Function2<String, String, Unit>).invoke(event.id, event.qrCode)
                    }
                    Event.NavigateBackEvent -> {
                        (callback as Function0<Unit>).invoke()
                    }
                    is Event.DownloadFileEvent -> {
                        val ctx = context as Context
                        val url = event.url
                        val fileName = event.fileName
                        val request = DownloadManager.Request(Uri.parse(url))
                        // Visibility 0 is DownloadManager's VISIBILITY_VISIBLE, so a notification
                        // shows during the download. The file is saved in the app's external files
                        // directory under the external_path type, with fileName as its sub-path.
                        request.setNotificationVisibility(0)
                        request.setDestinationInExternalFilesDir(ctx, "external_path", fileName)
                        request.setTitle(fileName)
                        // "download" is Context.DOWNLOAD_SERVICE; enqueue only queues the request
                        // and returns at once.
                        val manager = ctx.getSystemService("download") as DownloadManager
                        manager.enqueue(request)
                    }
                }
                return Unit
            }
            1 -> {
                val scope = p1 as LazyListScope
                val state = target as TestDriveState
                val itemBuilder = NewsItemsBuilder(state, context as Context, callback as Function1<Any?, Unit>)
                // Each item's key is its id, so rows keep their identity when the list changes
                // order.
                scope.items(
                    count = state.items.size,
                    key = { state.items[it].id },
                    itemContent = composableLambdaInstance(1165461236, true, itemBuilder)
                        as @Composable LazyItemScope.(Int) -> Unit,
                )
                return Unit
            }
            2 -> {
                val pageState = p1 as PageState
                val stateFlow = (target as NewsListViewModel)._state
                // This compare-and-set loop recomputes the update from the latest value and
                // retries until no other writer has changed the flow in between.
                while (true) {
                    val current = stateFlow.value
                    val uiState = current as NewsListUiState
                    val error = NewsErrorLambda(context as RequestResult.ErrorResult, 0)
                    val dialog = PagingController.resultForMode(callback as LoadMode, error)
                    val updated = uiState.copy(
                        loadingState = pageState,
                        dialog = dialog as NewsListUiState.Dialog,
                    )
                    if (stateFlow.compareAndSet(current, updated)) break
                }
                return Unit
            }
            3 -> {
                val pageState = p1 as PageState
                val stateFlow = (target as AllEmployeesViewModel)._state
                while (true) {
                    val current = stateFlow.value
                    val uiState = current as AllEmployeesUiState
                    // This works the same as kind 2 but for the employees view model, passing 1
                    // instead of 0 to NewsErrorLambda.
                    val error = NewsErrorLambda(context as RequestResult.ErrorResult, 1)
                    val dialog = PagingController.resultForMode(callback as LoadMode, error)
                    val updated = uiState.copy(
                        loadingState = pageState,
                        dialog = dialog as AllEmployeesUiState.Dialog,
                    )
                    if (stateFlow.compareAndSet(current, updated)) break
                }
                return Unit
            }
            else -> {
                val painterState = p1 as s4.e_2.a_2
                // For the c_2 variant, a non-null target painter is wrapped in a new c_2; a null
                // target returns the state unchanged.
                if (painterState is s4.e_2.a_2.c_2) {
                    val placeholder = target as Painter?
                    if (placeholder != null) {
                        return s4.e_2.a_2.c_2(placeholder)
                    }
                    return painterState
                }

                if (painterState !is s4.e_2.a_2.b_2) {
                    return painterState
                }

                val result = painterState.b
                // For the b_2 variant, result.c decides the painter: C4.k picks callback and
                // anything else picks context. The result is kept in the new b_2, and a null
                // painter returns the state unchanged.
                if (result.c is C4.k) {
                    val fallback = callback as Painter?
                    if (fallback != null) {
                        return s4.e_2.a_2.b_2(fallback, result)
                    }
                    return painterState
                }

                val error = context as Painter?
                if (error != null) {
                    return s4.e_2.a_2.b_2(error, result)
                }
                return painterState
            }
        }
    }
}
