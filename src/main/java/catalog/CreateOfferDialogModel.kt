package catalog

/** The texts of the dialog that asks before a request for an offer is sent. */
data class CreateOfferDialogModel(
    val title: String?,
    val text: String?,
    val approve: String,
    val cancel: String,
)
