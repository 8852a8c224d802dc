package app.model

import api.response.BaseResponse

/**
 * Transfer request as returned by the API. Holder status is a String while recipient status is an
 * Int, so convert before comparing them. link_act_id is the only nullable field and must be
 * null-checked before use.
 */
data class TransferCarOrder (
        val vin: String, //VIN
        val marka: String, //Марка автомобиля
        val model: String, //Модель автомобиля
        val gos_num: String, //Гос. номер
        val parking_num: String, //Парковочное место, если авто на стоянке
        val sklad_num: String, //Складская ячейка, если авто на складе
        val request_id: String, //ИД запроса
        val manager_from: String, //Держатель ТС
        val manager_from_id: String, //Код держателя ТС
        val manager_from_post: String, //Должность
        val manager_from_status: String, //Статус согласования
        val manager_from_status_date: String, //Дата статуса согласования
        val manager_from_note: String, //Примечание
        val manager_from_icon: String, //Изображение сотрудника
        val manager_to: String, //Получатель ТС
        val manager_to_id: String, //Код получателя ТС
        val manager_to_post: String, //Должность
        val manager_to_status: Int, //Статус согласования
        val manager_to_status_date: String, //Дата статуса согласования
        val manager_to_note: String, //Примечание
        val manager_to_icon: String, //Изображение сотрудника
        val zone_out: String, //Зона выхода
        val zone_in: String, //Зона прихода
        val required_reason: String, //Цель перемещения
        val required_date: String, //Дата перемещения
        val required_time: String, //Время перемещения
        val link_act_id: String? //ИД связанного с запросом акта
): BaseResponse() {
    val gosNum: String get() = gos_num
    val parkingNum: String get() = parking_num
    val skladNum: String get() = sklad_num
    val requestId: String get() = request_id
    val managerFrom: String get() = manager_from
    val managerFromPost: String get() = manager_from_post
    val managerFromStatusDate: String get() = manager_from_status_date
    val managerFromIcon: String get() = manager_from_icon
    val managerTo: String get() = manager_to
    val managerToPost: String get() = manager_to_post
    val managerToStatus: Int get() = manager_to_status
    val managerToStatusDate: String get() = manager_to_status_date
    val managerToIcon: String get() = manager_to_icon
    val zoneOut: String get() = zone_out
    val zoneIn: String get() = zone_in
    val requiredReason: String get() = required_reason
    val requiredDate: String get() = required_date
    val requiredTime: String get() = required_time
    val linkActId: String? get() = link_act_id
}
