package app.photos.compose

// Замена простой лямбды, которая вызывает другую лямбду с аргументом (Function0)
// Принимает: int-аргумент и лямбду (Function1 с int-аргументом)
class ItemIndexAction(
    private val index: Int, // Индекс элемента
    private val callback: (Int) -> Unit // Функция, которая принимает Int
) : Function0<Unit> {

    /**
     * The index is fixed when this is built, so a moved item needs a new instance.
     */
    override fun invoke() {
        // Вызывает лямбду, передавая ей Int (индекс)
        callback(index)
    }
}
