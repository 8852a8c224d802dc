package app.gallery

import androidx.compose.runtime.DisposableEffectResult

/**
 * Результат DisposableEffect страницы пейджера: при освобождении
 * передаёт сохранённый индекс в обратный вызов.
 */
class IndexClickHandler(
    val index: Int,
    val onClick: (Int) -> Unit
) : DisposableEffectResult {
    /**
     * Runs only when the owning effect is disposed; it is not a click handler.
     */
    override fun dispose() {
        onClick(index)
    }
}
