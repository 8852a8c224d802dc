package app.photos.compose

// Замена простой лямбды, которая вызывает другую лямбду с аргументом (Function0)
// Принимает: int-аргумент и лямбду (Function1 с int-аргументом)
class SecondItemIndexAction(
    private val index: Int, // Индекс элемента
    private val callback: (Int) -> Unit // Функция, которая принимает Int
) : Function0<Unit> {

    /**
     * Same as ItemIndexAction. In the photo card it carries the delete callback.
     */
    override fun invoke() {
        // Вызывает лямбду, передавая ей Int (индекс)
        callback(index)
    }
}
