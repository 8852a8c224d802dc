/*
 * Forwards each NavigationResult to the interactor's screenResults through emitResult.
 */
package spay.sdk.internal

import spay.sdk.domain.interactor.OrderScreenInteractor

class ResultEmitter(
    private val interactor: OrderScreenInteractor
) {
    fun emit(value: NavigationResult) {
        interactor.screenResults.emitResult(value)
    }
}
