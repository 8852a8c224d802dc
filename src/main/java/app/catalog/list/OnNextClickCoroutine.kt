package app.catalog.list

import kotlinx.coroutines.CoroutineScope

/** The Next click's job, launched by ShowAllLambda once the list shows loading: the view model's onNextClick request. */
internal class OnNextClickCoroutine(
    private val viewModel: CatalogModelListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onNextClick()
    }
}
