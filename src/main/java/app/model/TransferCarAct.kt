package app.model

import api.response.BaseResponse

/**
 * Full transfer act as returned by the API. Holder (from) and recipient (to) each carry their own
 * approval status, status date and note. Statuses, immo and secrets are integer codes. keys_count
 * is text, so parse it before counting.
 */
data class TransferCarAct (
        val vin: String, //VIN
        val marka: String, //Марка автомобиля
        val model: String, //Модель автомобиля
        val gos_num: String, //Гос. номер
        val act_id: String, //ИД акта
        val act_status: Int, //Состояние акта
        val act_date: String, //Дата формирования
        val manager_from: String, //Держатель ТС
        val manager_from_id: String, //Код держателя ТС
        val manager_from_post: String, //Должность
        val manager_from_status: Int, //Статус согласования
        val manager_from_status_date: String, //Дата статуса согласования
        val manager_from_status_note: String, //Примечание
        val manager_from_icon: String, //Изображение сотрудника
        val manager_to: String, //Получатель ТС
        val manager_to_id: String, //Код получателя ТС
        val manager_to_post: String, //Должность
        val manager_to_status: Int, //Статус согласования
        val manager_to_status_date: String, //Дата статуса согласования
        val manager_to_status_note: String, //Примечание
        val manager_to_icon: String, //Изображение сотрудника
        val zone_out: String, //Зона выхода
        val zone_in: String, //Зона прихода
        val keys_count: String, //Кол-во комплектов ключей
        val immo: Int, //Наличие иммобилайзера
        val secrets: Int //Наличие наклеек
): BaseResponse() {
    val gosNum: String get() = gos_num
    val actId: String get() = act_id
    val actDate: String get() = act_date
    val managerFrom: String get() = manager_from
    val managerFromPost: String get() = manager_from_post
    val managerFromStatus: Int get() = manager_from_status
    val managerFromStatusDate: String get() = manager_from_status_date
    val managerFromStatusNote: String get() = manager_from_status_note
    val managerFromIcon: String get() = manager_from_icon
    val managerTo: String get() = manager_to
    val managerToPost: String get() = manager_to_post
    val managerToStatus: Int get() = manager_to_status
    val managerToStatusDate: String get() = manager_to_status_date
    val managerToStatusNote: String get() = manager_to_status_note
    val managerToIcon: String get() = manager_to_icon
    val zoneOut: String get() = zone_out
    val zoneIn: String get() = zone_in
    val keysCount: String get() = keys_count
}
