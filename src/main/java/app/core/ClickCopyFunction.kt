/*
 * Wraps a callback so each non-null click reaches it through copy with fullClick set to false.
 */
package app.core

import sid.sdk.ui.models.root.Click
import sid.sdk.ui.models.root.ELKData

internal class ClickCopyFunction(private val function: Function2<ELKData, Click?, Unit>) : Function2<ELKData, Click?, Unit> {
    override fun invoke(p1: ELKData, p2: Click?) {
        // A null click is forwarded to the wrapped callback as null.
        val click = p2?.copy(fullClick = false)

        function.invoke(p1, click)
    }
}
