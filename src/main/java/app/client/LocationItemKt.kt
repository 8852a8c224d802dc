/*
 * Shows a location row: a checked-geoposition icon with the location name and, when present, its
 * organization in smaller secondary text beneath.
 */
package app.client

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.AppColors
import ru.zennetix.R
import app.style.TextStyles
import app.ui3.LabeledIcon

@Composable
fun showLocation(model: LocationModel, modifier: Modifier) {
    // The icon and the text column overlap in the Box. Only the column's 25.dp start padding keeps
    // the text clear of the icon.
    Box(contentAlignment = Alignment.CenterStart, modifier = modifier) {
        LabeledIcon(icon = R.drawable.checked_geoposition)

        Column(
            modifier = Modifier.padding(start = 25.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BasicText(text = model.name, style = TextStyles.labelStyle)
            // A null organization leaves only the name line. Otherwise a 14.sp secondary-colour
            // line is added.
            model.organization?.let {
                BasicText(text = it, style = TextStyles.labelStyle.copy(color = AppColors.secondaryText, fontSize = 14.sp))
            }
        }
    }
}
