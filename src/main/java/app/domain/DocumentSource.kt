package app.domain

import app.common.DisplayedException
import app.repository.ApiRequests

/**
 * Pays a document with the client's bonuses on the old API (api/doc_pay_insert.php): a work order as
 * doc_type 1, a parking contract as doc_type 2 from today. [payAfter] records a document to be paid
 * from bonuses that are still being credited (api/doc_pay_total.php).
 */
class DocumentSource {
    private val token: String get() = ApiRequests.token ?: throw NullPointerException("Token is null")

    suspend fun pay(document: DocumentToPay) {
        val sum = (document.roundedToPay / 100).toString()
        val response = when (document.type.documentType) {
            DocType.SERVICE -> ApiRequests.getApi().insertDocPayment(token, document.id, sum)
            DocType.PARKING -> ApiRequests.getApi().insertDocPaymentWithDate(token, document.id, sum, today())
        }
        response.error?.let { throw DisplayedException(it) }
    }

    suspend fun payAfter(document: DocumentToPay) {
        val response = ApiRequests.getApi().getDocPayTotal(token, document.id, (document.needToPay / 100).toString())
        response.error?.let { throw DisplayedException(it) }
    }

    private fun today(): String = java.text.SimpleDateFormat("dd.MM.yyyy", java.util.Locale.ROOT).format(java.util.Date())
}
