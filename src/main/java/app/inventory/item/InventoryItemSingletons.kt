/*
 * Holds a single composable lambda, created once, that draws the back-arrow icon.
 */
package app.inventory.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal object InventoryItemSingletons {
    /**
     * The null content description marks the image as decorative, and the 20 dp start padding
     * moves it in from the edge.
     */
    val lambda: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = ru.zennetix.R.drawable.ic_back_arrow),
            contentDescription = null,
            modifier = Modifier.padding(start = 20.dp),
        )
    }
}
