/*
 * Reusable RowScope content lambdas for the content slot of a button-like Row; each draws white
 * label text in TextStyles.labelStyle.
 */
package catalog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.style.TextStyles
import ru.zennetix.R

object AppButtonLambdas {
    /**
     * The image has a null content description, so accessibility services skip it and read only
     * the label; its 10dp end padding is the gap before the text.
     */
    val callButton: @Composable RowScope.() -> Unit = {
        Image(
            painterResource(R.drawable.ic_call),
            null,
            modifier = Modifier.padding(end = 10.dp)
        )
        Text(
            "Позвонить",
            color = Color.White,
            style = TextStyles.labelStyle
        )
    }

    val offerButton: @Composable RowScope.() -> Unit = {
        Text(
            "Предложение",
            color = Color.White,
            style = TextStyles.labelStyle
        )
    }
}
