/*
 * Builds a contact from a client's info and emits it as a throttled Save event, closing the dialog
 * in the same update. When the client has a photo URL, the image is first loaded into the cache
 * and turned into bytes. A failed or empty load leaves the icon null.
 */
package employee.parking

import app.common.Contact
import app.common.RequestResult
import app.domain.Address
import app.domain.iconBytes
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

internal class SaveClickAction(
    private val client: Address.ClientInfo,
    private val viewModel: EmployeeParkingListViewModel
) {
    suspend fun invoke() {
        var imageBytes: ByteArray? = null
        if (client.photoUrl != null) {
            // The async block is awaited at once, so the photo load always finishes before the
            // state update below.
            imageBytes = coroutineScope {
                async {
                    when (val result =
                        viewModel.executeWithRetry(3) {
                            viewModel.storage.saveIcon(client.photoUrl)
                        }) {
                        is RequestResult.SuccessResult -> result.data.iconBytes()
                        is RequestResult.ErrorResult -> null
                        is RequestResult.EmptyResult -> null
                    }
                }.await()
            }
        }
        viewModel.uiState.update { state ->
            val name =
                client.name.split(" ").take(2).reversed()
                    .joinToString(" ")
            val phone = "+7${client.phone}"
            state.copy(
                event = viewModel.throttleEvent(
                    EmployeeParkingListUIState.ParkingListEvent.Save(
                        Contact(
                            name,
                            phone = phone,
                            icon = imageBytes
                        )
                    )
                ),
                dialog = null
            )
        }
    }
}
