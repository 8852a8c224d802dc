package app.inventory4

import com.google.gson.annotations.SerializedName

/** Модель инвентаризации **/
data class Inventory(
    // Тип
    val type: String,

    // ИД инвентаризации
    val id_inv: String,

    // Дата
    val date: String,

    // Дата начала инвентаризации
    val date_begin: String?,

    // Дата планового завершения
    val date_plan_end: String?,

    // Дата фактического завершения
    val date_fact_end: String?,

    // Количество номенклатур
    val quantity_items: Int,

    // Процент готовности
    val progress_quantity: Int,

    // Комментарий
    val comment: String?,

    // Кладовщик (ФИО)
    val manager: String?,

    // Должность
    val manager_post: String?,

    // Ссылка на фото
    val manager_icon: String?,

    // Номенклатуры
    val inventory_items: List<Item>?,

    // Статус
    val status: Int,

    // Признак возможности завершения ревизии
    val can_finish: Boolean,

    // Счетчики
    val counters: Counters?
) {
    /**
     * Every count is nullable and stays null when its key is absent. Gson reads notVerified and
     * hasComments from the JSON keys not_verified and have_comments.
     */
    data class Counters(
        @SerializedName("not_verified")
        val notVerified: Int?,

        val verified: Int?,

        val superfluous: Int?,

        // Зафиксированные комментарии к номенклатуре
        @SerializedName("have_comments")
        val hasComments: Int?
    )

    /**
     * Gson uses these snake_case property names as JSON keys, so renaming one breaks parsing. Gson
     * does not enforce non-null types like locate when a key is missing.
     */
    data class Item(
        // Идентификатор номенклатуры
        val id: String,

        // Плановое количество
        val quantity_uch: Int,

        // Фактическое количество
        val quantity_fact: Int,

        // Местоположение
        val locate: String,

        val zone: String?,

        // Комментарий ревизора
        val comment: String?,

        // Время учета
        val date_record: String?,

        val user_record: String?,

        // Статус
        val status: Int,

        val nomenclature: Nomenclature,

        val user: User?,

        val included: Boolean?,

        // Обязательно указание местоположения
        val need_location: Boolean?,

        // Сохранять геометку
        val need_geo: Boolean?
    ) {
        /**
         * Only name is non-null; picture may be absent.
         */
        data class User(
            val picture: String?,
            val name: String
        )
    }
}
