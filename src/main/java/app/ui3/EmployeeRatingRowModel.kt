package app.ui3

/** State payload for the rating row in the employee card. */
data class EmployeeRatingRowModel(
    val rating: String,
    val favorite: Boolean,
    val showSendButton: Boolean = false,
    val filledRatingIcon: Boolean
)
