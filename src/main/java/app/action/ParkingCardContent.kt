/*
 * Renders the parking section of a card into a caller's Column: a heading, the parking name beside
 * an icon, a thin divider, then the parking period and its title beside a second icon. Everything
 * shown comes from the SubmitData passed at construction. invoke is an operator that takes the
 * ColumnScope, so an instance is called like a function from inside the card's Column.
 */
package app.action

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.zennetix.R
import app.common.insetPadding as innerPadding
import app.common.topPadding
import app.style.AppColors
import app.style.TextStyles
import app.ui3.LabeledIcon

class ParkingCardContent(
    private val parkingInfo: ParkingSubmitState.SubmitData,
) {
    /**
     * Running the body inside with(scope) emits each element straight into the caller's Column, so
     * the heading, rows and divider stack vertically without a Column of their own.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) = with(scope) {
        BasicText(
            "Парковка",
            Modifier.topPadding(0),
            style = TextStyles.body,
        )

        // The Box draws the icon and the name at the same start edge, and the text's 25dp start
        // padding keeps it clear of the icon, so a wider icon needs that padding changed too.
        Box(
            Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            LabeledIcon(R.drawable.parking_icon)
            BasicText(
                parkingInfo.parking.parking,
                Modifier.padding(start = 25.dp),
                style = TextStyles.bodyEmphasis,
            )
        }

        // Thin separator line between the two sections
        Spacer(
            Modifier
                .padding(horizontal = 20.dp)
                .height(1.dp)
                .background(AppColors.divider, RectangleShape)
                .fillMaxWidth(1f)
        )

        Box(Modifier.innerPadding(10.dp)) {
            // A fixed 15dp height with FillHeight scales the icon by height and lets its width
            // follow the image's aspect ratio.
            LabeledIcon(
                R.drawable.ic_parking_card,
                Modifier.height(15.dp),
                contentScale = ContentScale.FillHeight,
            )
            // This Column uses the same 25dp start offset as the name above, so the period texts
            // line up with it.
            Column(Modifier.padding(start = 25.dp)) {
                BasicText(parkingInfo.parking.period, style = TextStyles.bodyEmphasis)
                BasicText(
                    parkingInfo.parking.periodTitle,
                    Modifier.padding(top = 5.dp),
                    style = TextStyles.bodyEmphasis.copy(fontWeight = FontWeight.Bold),
                )
            }
        }
    }
}
