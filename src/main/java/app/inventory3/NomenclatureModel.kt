package app.inventory3

/**
 * 资料模型区
 */
data class NomenclatureModel(
    val title: String,
    val description: String
)
