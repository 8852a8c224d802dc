/*
 * Starts a background pipeline that pairs BNPL payment-plan results with order results from
 * resultFlow. Each pair becomes a NavigationResult through HelperScenarioResolver and goes to
 * ResultEmitter. subscribe only launches this in the given scope and returns the order state
 * unchanged.
 */
package spay.sdk.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.zip
import spay.sdk.domain.interactor.OrderScreenInteractor

class BnplZipSubscription(
    private val orderParam: OrderScreenState,
    private val resultFlow: Flow<ErrorIntent>,
    private val orderInteractor: OrderScreenInteractor,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun subscribe(scope: CoroutineScope): OrderScreenState {
        // Without a BNPL request body (or without a plan flow) a fallback flow is zipped instead
        val bnplPlanFlow = orderParam.bnplPlanRequestBody?.let { body ->
            orderInteractor.repository.getPaymentPlanBnpl(
                BnplPlanRequest(orderParam.requestContext, body)
            )
        } ?: flow<ErrorIntent> { emit(ErrorIntent.Loading) }

        // zip pairs emissions by position and stops when either flow ends, so the one-item
        // fallback lets only the first result through. flowOn moves the plan request and the
        // resolving onto dispatcher, while emitting runs in the scope's context.
        bnplPlanFlow
            .zip(resultFlow) { bnplPlanResult, result ->
                HelperScenarioResolver(orderInteractor, orderParam, dispatcher)
                    .resolve(bnplPlanResult, result)
            }
            .flowOn(dispatcher)
            .onEach { ResultEmitter(orderInteractor).emit(it) }
            .launchIn(scope)

        return orderParam
    }
}
