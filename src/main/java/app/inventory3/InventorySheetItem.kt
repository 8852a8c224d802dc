package app.inventory3

/**
 * Модель позиции инвентаризационной ведомости
 */
data class InventorySheetItem(
    val id: String,
    val qrcode: String?,
    val count: String,
    val userModel: UserModel?,
    val iconResource: Int,
    val comment: String?,
    val nomenclatureModel: NomenclatureModel
) {
    /**
     * ✅ Класс модели пользователя
     */
    data class UserModel(
        /** ✅ Иконка */
        val icon: String?,
        /** ✅ Имя */
        val name: String
    )
}
