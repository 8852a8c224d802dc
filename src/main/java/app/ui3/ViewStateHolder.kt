package app.ui3

import androidx.compose.runtime.saveable.Saver

class ViewStateHolder(
    value: Int
) : U2.a_2() {
    init {
        this.a = value
    }

    /**
     * Only a is saved. restore goes back through the constructor, whose init writes it back.
     */
    companion object Companion {
        @JvmField
        val Default: Saver<ViewStateHolder, Int> = Saver(
            save = { it.a },
            restore = { ViewStateHolder(it) }
        )
    }
}
