package app.domain

import app.repository.CarRepositoryImpl
import app.repository.DataRepository
import app.repository.OrderRepository
import app.repository.PromotionRepository
import app.repository.SessionRepository

/**
 * DataRepository and SessionRepository must be initialised beforehand, or construction throws
 * NullPointerException. The other three repositories are created and registered as shared
 * instances if missing. errorMapper is the shared region store (RegionController's region lookup reads it).
 */
class AppDependencies {

    val appConfig: DataRepository =
        DataRepository.instance!!

    val profileRepository: SessionRepository =
        SessionRepository.instance
            ?: throw NullPointerException("The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it")

    val vehicleRepository: PromotionRepository =
        PromotionRepository.instance ?: PromotionRepository().apply {
            PromotionRepository.instance = this@apply
        }

    val imageRepository: CarRepositoryImpl =
        CarRepositoryImpl.instance ?: CarRepositoryImpl().apply {
            CarRepositoryImpl.instance = this@apply
        }

    val cacheRepository: OrderRepository =
        OrderRepository.instance ?: OrderRepository().apply {
            OrderRepository.instance = this@apply
        }

    val errorMapper: SettingsStateStore = app.repository.RegionSelectionStore.instance
        ?: app.repository.RegionSelectionStore().also { app.repository.RegionSelectionStore.instance = it }
}
