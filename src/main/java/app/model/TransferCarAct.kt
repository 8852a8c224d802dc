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
): BaseResponse()
