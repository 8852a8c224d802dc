package widgets

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** A drawable resource drawn at its own size. */
@Composable
fun ResourceIcon(id: Int, modifier: Modifier = Modifier, contentDescription: String? = null) =
    Image(painterResource(id), contentDescription, modifier)
