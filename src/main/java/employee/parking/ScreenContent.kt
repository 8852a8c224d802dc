/*
 * Composes a search button with 20 dp end padding that runs the given content callback, and skips
 * the call when the changed bits equal 2 and the composer is skipping.
 */
package employee.parking

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.SearchButton

class ScreenContent(val content: () -> Unit) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping)
        SearchButton(Modifier.padding(end = 20.dp), content, false, 0, composer, 6, 12)
        else composer.skipToGroupEnd()
    }
}
