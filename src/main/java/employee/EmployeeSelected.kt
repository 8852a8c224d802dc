package employee

import kotlinx.serialization.Serializable

/**
 * The route of a chosen employee, keyed by a String id: `app.catalog3.NavigateIdLambda`'s last kind navigates to it
 * with the picked value. No graph of the first commit registers it.
 */
@Serializable
data class EmployeeSelected(
    val value: String,
)
