package app.blockpost

import app.ui3.DrivewayInfoModel

/**
 * Модель карточки блок поста.
 *
 * @property title заголовок карточки
 * @property showNoDrivewaysLabel флаг необходимости показа надписи о недостаточном количестве проездов
 * @property drivewayInfoModel информация о проездах
 * @property barrierItems список элементов шлагбаумов
 */
data class BlockPostCardModel(
    val title: String,
    val showNoDrivewaysLabel: Boolean,
    val drivewayInfoModel: DrivewayInfoModel?,
    val barrierItems: ArrayList<BarrierModel>
)
