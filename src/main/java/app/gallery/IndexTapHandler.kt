package app.gallery

import androidx.compose.runtime.DisposableEffectResult

/**
 * Результат DisposableEffect миниатюры: при освобождении
 * передаёт сохранённый индекс в обратный вызов.
 */
class IndexTapHandler(
    val index: Int,
    val onClick: (Int) -> Unit,
) : DisposableEffectResult {
    /**
     * Fires only on effect disposal, passing the index fixed at construction.
     */
    override fun dispose() {
        onClick(index)
    }
}
