package app.coin

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ru.zennetix.R

/** The coin shown after a price (inline in a text). */
@Composable
fun CoinIcon() {
    Image(painterResource(R.drawable.ic_coin), contentDescription = null, modifier = Modifier.fillMaxSize())
}
