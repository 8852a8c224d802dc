/*
 * Lays out a client's details and contact actions as one block of composables for a Column. The
 * class holds the client state and four click callbacks, and its ColumnScope invoke emits, top to
 * bottom, an icon-and-name row, a phone row, two full-width cards and a final row with two cards.
 * Each callback is wired to exactly one card: first to the call card, second to the bordered card
 * below it, third to the save-contact card, fourth to the tinted icon card. The constructor order
 * is not the screen order, since cardState sits between the second and third callbacks.
 */
package app.actions

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.zennetix.R
import app.colors.rememberAnimatedColor
import app.common.insetPadding as configureModifier
import app.common.insetPadding
import app.style.AppColors
import app.style.TextStyles
import app.ui3.AppShapes as CardShapes
import app.ui3.ClickableCard
import app.ui3.Corners
import app.ui3.LabeledIcon
import app.ui3.RemoteImage
import androidx.compose.material3.Text

// Content of the DefaultCard: header, phone row and the action buttons.
class DefaultCardContent(
    private val onFirstClick: () -> Unit,
    private val onSecondClick: () -> Unit,
    private val cardState: ParkingUiState.Data.Client,
    private val onThirdClick: () -> Unit,
    private val onFourthClick: () -> Unit,
) {
    /**
     * This is a member extension operator, so it can only be invoked where both this instance and
     * a ColumnScope are receivers. The order of the calls below is the vertical order on screen.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // configureModifier is only an import alias of insetPadding, the same function called by
        // its own name in the last row. Every use here passes 0 dp.
        Row(
            modifier = Modifier
                .configureModifier(0f.dp)
                .fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 38 dp default size plus the name's 10 dp start padding give the 48 dp start
            // offset used for the phone row's icon.
            RemoteImage(
                url = cardState.icon,
                defaultSize = 38f.dp,
            )
            Text(
                modifier = Modifier.padding(start = 10f.dp),
                text = cardState.name,
                style = TextStyles.heading
            )
        }
        Row(
            modifier = Modifier
                .configureModifier(0f.dp)
                .fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a 48 dp start padding, the phone icon begins where the name text begins (38 +
            // 10 = 48). The 10 dp end padding is the gap before the number.
            LabeledIcon(
                icon = R.drawable.mobil_icon,
                modifier = Modifier.padding(start = 48f.dp, end = 10f.dp)
            )
            Text(text = cardState.phone, style = TextStyles.caption)
        }
        val color = rememberAnimatedColor(
            targetValue = AppColors.accent
        )
        ClickableCard(
            modifier = Modifier
                .configureModifier(0f.dp)
                .fillMaxWidth(),
            enabled = true,
            onClick = onFirstClick,
            colors = color,
            content = EmployeeParkingButtons.callButton,
            contentPadding = PaddingValues(
                start = 20f.dp,
                top = 12f.dp,
                end = 20f.dp,
                bottom = 12f.dp
            ),
        )
        val color2 = rememberAnimatedColor(
            targetValue = AppColors.primary
        )
        // Unlike the other cards, this one sets its outer padding directly. Padding comes before
        // border here, so the accent border is drawn inside the 20/10 dp margins, not around them.
        ClickableCard(
            modifier = Modifier
                .padding(horizontal = 20f.dp, vertical = 10f.dp)
                .fillMaxWidth(1f)
                .border(1f.dp, AppColors.accent, CardShapes.rounded),
            enabled = true,
            onClick = onSecondClick,
            colors = color2,
            content = EmployeeParkingButtons.whatsAppButton,
            contentPadding = PaddingValues(
                start = 20f.dp,
                top = 12f.dp,
                end = 20f.dp,
                bottom = 12f.dp
            ),
        )
        // Minimum intrinsic height sizes the row to its tallest child, which lets fillMaxHeight on
        // the icon card match the save-contact card's height.
        Row(
            modifier = Modifier
                .insetPadding(0f.dp)
                .height(IntrinsicSize.Min)
        ) {
            val color3 = rememberAnimatedColor(
                targetValue = AppColors.primary
            )
            // weight(1f) gives this card all the row width left after the icon card and its 10 dp
            // gap.
            ClickableCard(
                modifier = Modifier
                    .border(1f.dp, AppColors.border, CardShapes.rounded)
                    .weight(1f),
                enabled = true,
                onClick = onThirdClick,
                colors = color3,
                content = EmployeeParkingButtons.saveContactButton,
                contentPadding = PaddingValues(
                    start = 20f.dp,
                    top = 12f.dp,
                    end = 20f.dp,
                    bottom = 12f.dp
                ),
            )
            val color4 = rememberAnimatedColor(
                targetValue = AppColors.primary
            )
            // The 10 dp start padding is the gap after the weighted card. The width floor keeps
            // the icon card from collapsing when the weighted card claims the remaining space.
            ClickableCard(
                modifier = Modifier
                    .padding(start = 10f.dp)
                    .widthIn(min = 10f.dp)
                    .fillMaxHeight(1f)
                    .border(1f.dp, AppColors.border, CardShapes.rounded),
                enabled = true,
                onClick = onFourthClick,
                colors = color4,
                content = EmployeeParkingButtons.tintedIcon,
                contentPadding = PaddingValues(horizontal = 14.5f.dp),
            )
        }
    }
}
