package app.contact.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.style.TextStyles
import app.ui3.DefaultCard

/** One group of the dealer's contact data (phones, e-mails, sites): its icon and label, then each entry; a tap gives the entry's index. */
@Composable
internal fun ContactInfoGroup(info: ContactInfo, onClick: (Int) -> Unit, modifier: Modifier) {
    DefaultCard(modifier = modifier) {
        Row(Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(info.icon), contentDescription = null)
            BasicText(info.label, Modifier.padding(start = 10.dp), style = TextStyles.heading)
        }
        info.entries.forEachIndexed { index, entry ->
            Column(Modifier.fillMaxWidth().clickable { onClick(index) }.padding(horizontal = 20.dp, vertical = 10.dp)) {
                BasicText(entry.value.trim(), style = TextStyles.body.copy(color = AppColors.accent))
                BasicText(entry.description, style = TextStyles.caption)
            }
        }
    }
}

/** A condition of a route (passes needed, the app, the height limit): its icon at its own indent, then its text. */
@Composable
fun ConditionItem(item: DrivewayModel.Condition) {
    Row(Modifier.padding(end = 20.dp, top = 5.dp, bottom = 5.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(item.imageResource), contentDescription = null, modifier = Modifier.padding(start = item.startPadding))
        BasicText(item.text, Modifier.padding(start = 10.dp), style = TextStyles.body)
    }
}

/** A public-transport way: its stop, then one line per bus service. */
@Composable
fun BusRouteItem(route: DrivewayModel.BusRoute) {
    Column(Modifier.padding(horizontal = 20.dp, vertical = 5.dp)) {
        BasicText(route.title, style = TextStyles.heading)
        route.text.forEach { BasicText(it, Modifier.padding(top = 5.dp), style = TextStyles.body) }
    }
}
