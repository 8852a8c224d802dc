package app.domain

/**
 * Запрос для получения результата оплаты
 */
sealed class PaymentRequest(val orderNumber: String) {

    /**
     * Класс запроса на оплату через API
     */
    class ApiPaymentRequest(val data: ApiPaymentData, orderNumber: String) :
        PaymentRequest(orderNumber) {

        /**
         * Информация для оплаты через API
         */
        data class ApiPaymentData(
            val apiKey: String,
            val merchantLogin: String,
            val bankInvoiceId: String,
            val orderNumber: String,
            val appPackage: String = "com.example.app",
            val language: String? = null
        )
    }

    /**
     * The Web and Url variants have identical fields, so only the subtype tells them apart.
     * Because the class is sealed, a when over them can be exhaustive.
     */
    class WebPaymentRequest(val url: String, orderNumber: String) : PaymentRequest(orderNumber)

    class UrlPaymentRequest(val url: String, orderNumber: String) : PaymentRequest(orderNumber)
}
