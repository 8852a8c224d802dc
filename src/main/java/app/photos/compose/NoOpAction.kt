package app.photos.compose

// Пустая функция (замена лямбды без аргументов)
object NoOpAction : Function0<Unit> {
    // Это метод invoke() из Function0
    override fun invoke() {
        // Ничего не делать
    }
}
