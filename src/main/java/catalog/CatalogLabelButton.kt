/*
 * Renders a row with an icon and then a text label. Taps go to onClick through enabledClickable,
 * which is given the enabled flag.
 */
package catalog

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.LabeledIcon
import app.common.enabledClickable
import ru.zennetix.R

object CatalogLabelButton {
    @Composable
    fun renderLabelButton(text:String,enabled:Boolean,onClick: () -> Unit,modifier: Modifier){
        // The 10 dp padding comes after enabledClickable in the chain, so it sits inside whatever
        // area that modifier covers.
        Row(modifier = modifier.enabledClickable(enabled, onClick).padding(10.dp),verticalAlignment = Alignment.CenterVertically){
            LabeledIcon(R.drawable.error)
            BasicText(text = text,modifier=Modifier.padding(start=10.dp))
        }
    }
}
