package app.ui3

/**
 *
 * Модель пустых данных
 *
 * @property title Заголовок
 * @property text Текстовое содержимое
 *
 * */
data class EmptyDataModel(
    val text: String
) {
    private val title = "В избранном ничего нет"

    /**
     * Hash uses only text, matching the generated equals, which ignores title.
     */
    override fun hashCode(): Int {
        return text.hashCode() + -1155244052 * 31
    }

    override fun toString(): String {
        return "EmptyDataModel(title=$title, text=$text)"
    }
}
