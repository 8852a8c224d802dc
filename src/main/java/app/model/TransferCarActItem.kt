package app.model

/**
 * List-row form of an act: a single manager with ID and icon, not holder and recipient pairs.
 */
data class TransferCarActItem(
        val vin: String, //VIN
        val marka: String, //Марка автомобиля
        val model: String, //Модель автомобиля
        val gos_num: String, //Гос. номер
        val act_id: String, //ИД акта
        val act_status: Int, //Состояние акта
        val act_date: String, //Дата формирования
        val manager: String, //Держатель ТС
        val manager_id: String, //Код держателя ТС
        val icon: String //Изображение сотрудника
) {
    val gosNum: String get() = gos_num
    val actId: String get() = act_id
    val actStatus: Int get() = act_status
    val actDate: String get() = act_date
}
