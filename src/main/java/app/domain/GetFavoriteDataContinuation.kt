/*
 * Loads regions and profile sections concurrently as children of the caller's coroutine scope and
 * combines both results into a PaymentHandler. The section decides whether regions come from
 * classifier or arguments.
 */
package app.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class GetFavoriteDataContinuation(
    private val position: PageSection, private val data: GetCatalogFavoriteDataUseCase, private val id: Int
) {

    suspend operator fun CoroutineScope.invoke(): PaymentHandler {
        val regionsContinuation = async {
            when (position) {
                PageSection.TOP -> data.classifier.loadRegions(id, 10)
                PageSection.BOTTOM -> data.arguments.loadRegions(
                    id, 10
                )
            }
        }
        val becomeDealerEndpointPost = async {
            // Only id 0 requests profile sections; any other id yields an empty list, while the
            // regions load still runs.
            if (id != 0) return@async listOf()
            data.outer.loadProfileSections(ServiceKind.SALE, null)
        }
        return PaymentHandler(
            regionsContinuation.await(), becomeDealerEndpointPost.await()
        )
    }
}
