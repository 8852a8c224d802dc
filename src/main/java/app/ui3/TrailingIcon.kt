/*
 * The employee card's header (avatar, name, post, status), written from its callers: the manager's
 * panel (app/contact2/PanelContent.kt) and its restart wrapper (LayoutLambda kind 0), which hand it
 * the card's EmployeeHeaderModel, whether it is enabled, the click and the modifier.
 */
package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.inventory3.UserAvatar
import app.style.TextStyles

@Composable
fun TrailingIcon(uiModel: EmployeeHeaderModel, isEnabled: Boolean, onClick: () -> Unit, modifier: Modifier) {
    Row(modifier.clickable(enabled = isEnabled, onClick = onClick).padding(vertical = 20.dp), verticalAlignment = Alignment.CenterVertically) {
        UserAvatar(uiModel.image?.value.orEmpty(), Modifier.size(64.dp))
        Column(Modifier.padding(start = 15.dp)) {
            BasicText(uiModel.name, style = TextStyles.heading)
            uiModel.job?.let { BasicText(it, style = TextStyles.labelStyle) }
            uiModel.status.text?.let { BasicText(it, style = TextStyles.labelStyle.copy(color = uiModel.status.color)) }
        }
    }
}
