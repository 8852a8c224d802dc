/*
 * Draws the filter icon as a button that calls onClick.
 */
package app.catalog2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.clickableWithAlpha
import app.ui3.LabeledIcon
import ru.zennetix.R

class FilterIconContent(val onClick: () -> Unit) {

    @Composable
    operator fun invoke() {
        // The first 10 dp end padding lies outside the click area, while the inner 10 dp padding
        // widens the touch target around the icon.
        LabeledIcon(
            R.drawable.ic_filter,
            Modifier
                .padding(end = 10.dp)
                .clickableWithAlpha(true, onClick)
                .padding(10.dp)
        )
    }

}
