/*
 * Holds one shared trailing slot for settings rows: a decorative shopping-bag image with no
 * content description. It sits 10dp from the row content and is centred vertically through its
 * RowScope receiver, so every caller reuses this same lambda.
 */
package app.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.zennetix.R

object ProfileSettingsIcons{

    val icon: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.shopping_bag),
            contentDescription = null,
            modifier = Modifier.padding(start = 10.dp).align(Alignment.CenterVertically)
        )
    }

}
