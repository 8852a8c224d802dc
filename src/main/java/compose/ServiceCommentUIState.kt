/*
 * Holds the comment screen's state: the text, tip labels, Next flag and a pending event that the
 * screen consumes and the view model clears back to null.
 */
package compose

import ru.zennetix.domain.ServiceType

data class ServiceCommentUIState(
    val comment: String = "",
    val event: ServiceCommentEvent? = null,
    val nextEnabled: Boolean = true,
    val tips: List<String> = listOf()
) {
    sealed interface ServiceCommentEvent{
        data class NavigateNext(
            val type: ServiceType,
            val vin: String,
            val manager: String?,
            val id: String?,
            val comment: String?,
            val analytics: String,
        ): ServiceCommentEvent
    }
}
