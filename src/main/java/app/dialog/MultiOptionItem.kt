/*
 * Renders one option of a multi-select list as a clickable card, shown as selected when its id
 * appears in a shared list state. The card only reports clicks by passing its id to onClick and
 * never edits the list itself. The caller must add or remove the id in state for the border and
 * icon to change.
 */
package app.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.style.TextStyles
import androidx.compose.ui.graphics.Color
import ru.zennetix.R

@Composable
fun MultiOptionItem(
    id: String,
    state: MutableState<List<String>>,
    title: String,
    onClick: (String) -> Unit,
    modifier: Modifier
) {
    val cardShape = RoundedCornerShape(5.dp)

    // Both the border and the icon read state.value during composition, so replacing the list
    // recomposes every item that shares this state. Membership is tested with contains, so an id
    // listed twice still counts as selected, and an empty list leaves every item unselected.
    Card(
        onClick = {
            onClick(id)
        },
        modifier = modifier,
        shape = cardShape,
        border = BorderStroke(2.dp, color = if (state.value.contains(id)) AppColors.selectedBorder else Color.Unspecified),
        colors = CardDefaults.cardColors(
            containerColor = AppColors.cardBackground
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 5.dp
        )
    ) {
        Row(
            Modifier.fillMaxSize().padding(17.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // quad marks a selected id and quad_stroked an unselected one, using the same contains
            // check as the border so the two always agree.
            Image(
                painter = painterResource(if (state.value.contains(id)) R.drawable.quad else R.drawable.quad_stroked),
                contentDescription = "Иконка выбора"
            )

            Text(
                text = title,
                modifier = Modifier.padding(start = 20.dp),
                style = TextStyles.labelStyle,
            )

        }
    }
}
