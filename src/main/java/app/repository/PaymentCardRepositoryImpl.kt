package app.repository

import common.getNetworkSettings
import domain.PaymentCardRepository
import app.domain.PaymentMethod
import app.domain.PaymentMethod.PaymentMethodType
import logging.Logger2
import app.model.InitPaymentBody
import model.PAYInitResponse
import model.PaymentStatus
import response.unwrapBody

class PaymentCardRepositoryImpl: PaymentCardRepository {

    override suspend fun getPaymentStatus(paymentUID: String): PaymentStatus =
        getNetworkSettings()
            .getPaymentStatus(paymentUID)
            .unwrapBody()

    /**
     * orderUID goes into the body's uid field and purchaseType into paymentType.
     */
    override suspend fun initPayment(purchaseType: String, orderUID: Int, paymentMethodUID: String): PAYInitResponse =
        getNetworkSettings()
            .initPayment(
                InitPaymentBody(
                    paymentType = purchaseType,
                    uid = orderUID,
                    paymentMethod = paymentMethodUID
                )
            )
            .unwrapBody()

    override suspend fun getAvailablePayments(): List<PaymentMethod> {
        // Maps server entries to domain methods, so the result can be shorter than the response.
        // Unknown types and SBER_PAY entries without a token are dropped.
        return getNetworkSettings().getAvailablePayments().unwrapBody().mapNotNull {
            // Unknown server payment types are skipped
            when (it.type) {
                "sber_pay" -> PaymentMethodType.SBER_PAY
                "sber_sbp" -> PaymentMethodType.SBER_SBP
                "sber_card" -> PaymentMethodType.SBER_CARD
                else -> null
            }?.let { methodType ->
                if (methodType == PaymentMethodType.SBER_PAY && it.token == null) {
                    // SBER_PAY needs a token to fill displayCard. Without one the entry is logged
                    // and dropped, not shown without a card.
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

    /**
     * Nullable mutable holder, and nothing in this class assigns it.
     */
    companion object { var instance: PaymentCardRepositoryImpl? = null }
}
