package app.photos.compose

// Класс, замещающий лямбду: () -> Unit
class CloseIndexAction(
    private val index: Int,
    private val callback: (Int) -> Unit // Лямбда: (Int) -> Unit (Function1)
) : Function0<Unit> {

    // Метод invoke() из Function0
    override fun invoke() {
        // The index is captured at construction and used for deletion.
        callback(index)
    }
}
