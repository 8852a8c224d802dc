/*
 * Gathers repository singletons for callers. Each property reuses the class's static instance, or
 * creates one and stores it back, so later holders share the same object.
 */
package app.domain

import app.repository.CarRepositoryImpl
import app.repository.InfoRepository
import app.repository.OrderRepository
import app.repository.PromotionRepository

class DependencyHolder {

    val holder = ProfileReader()
    val profileRepository: PromotionRepository = PromotionRepository.instance
        ?: PromotionRepository().also { PromotionRepository.instance = it }
    val sessionStore: CarRepositoryImpl = CarRepositoryImpl.instance
        ?: CarRepositoryImpl().also { CarRepositoryImpl.instance = it }
    val documentRepository: OrderRepository = OrderRepository.instance
        ?: OrderRepository().also { OrderRepository.instance = it }
    /**
     * An InfoRepository is exposed here under the NotificationRemoteSource type.
     */
    val settingsRepository: NotificationRemoteSource = InfoRepository.instance
        ?: InfoRepository().also { InfoRepository.instance = it }

}
