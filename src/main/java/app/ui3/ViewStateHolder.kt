package app.ui3

import androidx.compose.runtime.saveable.Saver

class ViewStateHolder(
    value: Int
) : AlphaPagerPageState() {
    init {
        this.pageIndex = value
    }

    /**
     * Only pageIndex is saved. restore goes back through the constructor, whose init writes it back.
     */
    companion object Companion {
        @JvmField
        val Default: Saver<ViewStateHolder, Int> = Saver(
            save = { it.pageIndex },
            restore = { ViewStateHolder(it) }
        )
    }
}
