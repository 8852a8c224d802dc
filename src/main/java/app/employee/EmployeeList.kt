package app.employee

import kotlinx.serialization.Serializable

/** Route of the list of all colleagues, opened from the staff menu or, searched, from a colleague's card. */
@Serializable
data class EmployeeList(val searchText: String?)
