/*
 * Holds a composable lambda that ignores its String argument and draws the white receipt drawable,
 * filling all the space its caller gives it, with no content description.
 */
package payment

import ru.zennetix.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

object SuccessPaymentComposables {

    val iconLambda: @Composable (String) -> Unit = { _ ->
        Image(
            painter = painterResource(id = R.drawable.ic_receipt_white),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
    }
}
