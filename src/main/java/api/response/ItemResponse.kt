package api.response

/** One entry of the old API's typed lists (getData.php with a type). */
data class ItemResponse(val id: String? = null, val name: String? = null)
