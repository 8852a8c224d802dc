/*
 * Fetches a BNPL payment plan and emits PaymentStates into the collecting flow. A Loading state is
 * emitted first only when order data is not yet loaded. The parts status then chooses between the
 * start-plan and regular plan requests. The response is mapped to a single final state.
 */
package spay.sdk.internal

import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.domain.model.PayPartsStatus
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

internal suspend fun FlowCollector<PaymentState>.paymentPlanBnplCoroutine(
    orderRepository: OrderRepository,
    params: BnplPlanRequest
) {
    if (!orderRepository.dataContract.isDataLoaded()) {
        emit(PaymentState.Loading(loadingStatus = ClientContext.LoadingStatus()))
    }
    val partsStatus = orderRepository.dataContract.getPartsStatus()
    val paymentBnplPlanRequestBody = params.paymentPlanRequest

    // PARTS_START_PAY and ONLY_PARTS_PAY use the start request; every other status uses
    // fetchPaymentPlan.
    val paymentPlanFlow = when (partsStatus) {
        PayPartsStatus.PARTS_START_PAY,
        PayPartsStatus.ONLY_PARTS_PAY -> {
            orderRepository.paymentRepository.fetchPaymentPlanStart(
                params.authorization,
                paymentBnplPlanRequestBody
            )
        }

        else -> {
            orderRepository.paymentRepository.fetchPaymentPlan(
                params.authorization,
                paymentBnplPlanRequestBody
            )
        }
    }

    val paymentState = when (paymentPlanFlow) {
        is ContentResponse.Failure -> {
            when (val error = paymentPlanFlow.error) {
                is ErrorEntity.ApiError -> {
                    PaymentState.ShowPayResultError(errorDetails = error)
                }

                // Any non-API error other than TimeOut or Unknown falls through to the generic
                // error.
                ErrorEntity.TimeOut -> {
                    PaymentState.TimeoutError()
                }

                ErrorEntity.Unknown -> {
                    ColleagueDetailsContentUpdate.unknownError()
                }

                else -> {
                    ColleagueDetailsContentUpdate.genericError()
                }
            }
        }

        is ContentResponse.Success -> {
            // The !! throws if a Success has null data, so no final state is emitted in that case.
            PaymentState.BnplResult(bnplData = paymentPlanFlow.data!!)
        }
    }
    emit(paymentState)
}
