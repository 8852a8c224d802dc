package app.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.style.TextStyles

/** One filled line of the profile's cards: its [icon], its [text] and, at the end, [trailing] (the phone's mark). */
@Composable
fun ProfileIcon(modifier: Modifier, icon: Int, text: String, trailing: (@Composable RowScope.() -> Unit)? = null) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(icon), contentDescription = null)
        BasicText(text, Modifier.padding(start = 10.dp).weight(1f), style = TextStyles.labelStyle.copy(color = AppColors.textColor))
        trailing?.invoke(this)
    }
}
