package app.ui.screens

import kotlinx.serialization.Serializable

/** The navigation route of an organisation's e-mail screen, carrying the e-mail (`NavigateToFilterAction` kind 0). */
@Serializable
data class EmployeeOrganizationScreenEmail(val email: String)
