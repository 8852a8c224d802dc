/*
 * Wraps the payment endpoints of the network settings API, and each call unwraps the response
 * body. Status and initiation calls pass data straight through, while the available payment list
 * is filtered and mapped from server records into PaymentMethod values.
 */
package app.repository

import common.getNetworkSettings
import app.domain.PaymentApi
import app.domain.PaymentMethod
import app.domain.PaymentMethod.Type as PaymentMethodType
import logging.Logger2
import app.model.InitPaymentBody
import app.model.InitPaymentResponse
import app.model.PaymentStatusResponse
import api.response.unwrapBody

class PaymentCardRepositoryImpl: PaymentApi {

    /**
     * Looks up the payment status of the given order number and returns the unwrapped body
     * unchanged.
     */
    override suspend fun getStatus(orderNumber: String): PaymentStatusResponse =
        getNetworkSettings()
            .getPaymentStatus(orderNumber)
            .unwrapBody()

    /**
     * The method's code goes into the body's acquiring field; the description is the receipt's e-mail.
     */
    override suspend fun initPayment(paymentSystem: String, amount: Int, description: String): InitPaymentResponse =
        getNetworkSettings()
            .initPayment(
                InitPaymentBody(
                    acquiring = paymentSystem,
                    sum = amount,
                    email = description
                )
            )
            .unwrapBody()

    /**
     * Only the three known type strings become methods, and an SBER_PAY record with a null token
     * is logged and dropped; the token also becomes displayCard. For example, records for sber_pay
     * with no token, sber_card and an unknown type yield one SBER_CARD method.
     */
    override suspend fun getPaymentMethods(): List<PaymentMethod> {
        return getNetworkSettings().getAvailablePayments().unwrapBody().mapNotNull {
            // Unknown server payment types are skipped
            when (it.type) {
                "sber_pay" -> PaymentMethodType.SBER_PAY
                "sber_sbp" -> PaymentMethodType.SBER_SBP
                "sber_card" -> PaymentMethodType.SBER_CARD
                else -> null
            }?.let { methodType ->
                if (methodType == PaymentMethodType.SBER_PAY && it.token == null) {
                    Logger2.d("sber pay token is null")
                    null
                } else {
                    PaymentMethod(
                        uid = it.uid,
                        name = it.title,
                        type = methodType,
                        logoUrl = it.logo,
                        displayCard = it.token,
                        accentColor = it.color,
                    )
                }
            }
        }
    }

    companion object { var instance: PaymentCardRepositoryImpl? = null }
}
