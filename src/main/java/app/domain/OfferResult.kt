package app.domain

/**
 * Whether sending a catalog request asks the user first: [Available] carries the question's texts,
 * [Unavailable] sends it at once. [Mode] is the shop and [Kind] the place the request comes from
 * (the lists and cards by stock type, or the bonus card).
 */
sealed interface OfferResult {
    data class Available(val heading: String?, val message: String?, val confirm: String, val cancel: String) : OfferResult

    data object Unavailable : OfferResult

    enum class Mode { AUTO, MOTO }

    /** Declared in this order: DataRepository tests `kind in JOB_LIST..JOB_ACCEPT` for the catalog kinds. */
    enum class Kind { JOB_LIST, JOB_DELETE, JOB_ACCEPT, TIMECARD_WRITE, TIMECARD_DELETE }
}
