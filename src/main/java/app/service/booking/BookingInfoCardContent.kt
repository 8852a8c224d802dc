/*
 * Lays out the column content of the booking information card from top to bottom: a header with a
 * caption and a fixed badge, date and time rows, a thin divider, and a row with the service name
 * and its price. Every value comes from ServiceInfo except the fixed header texts. The receiver is
 * a ColumnScope, so the order of calls in the lambda is the vertical order on screen.
 */
package app.service.booking

import app.service.booking.UpcomingCarServiceUIState as UpcomingCarServiceUiState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.defaultPadding
import app.style.AppColors
import app.style.TextStyles

/**
 * Takes the data as a parameter and returns a lambda, so the card can pass this content as its own
 * column body.
 */
internal fun bookingInfoCardContent(
    info: UpcomingCarServiceUiState.ServiceInfo
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.defaultPadding(0),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the caption all the width left over, which pushes the badge to the end
        // of the row.
        BasicText(
            text = "Запись на сервис",
            modifier = Modifier.weight(1f),
            style = TextStyles.caption
        )
        // Padding before background sets the gap outside the badge, and padding after it sets the
        // inner spacing around the text, with one extra dp at the bottom; RoundedCornerShape(5)
        // rounds the corners by 5 percent of the badge size.
        Text(
            text = "предварительная",
            modifier = Modifier
                .padding(start = 10.dp)
                .background(AppColors.badgeBackground, RoundedCornerShape(5))
                .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 9.dp),
            color = Color.White,
            style = TextStyles.labelStyle
        )
    }
    InfoRow(
        modifier = Modifier.padding(start = 20.dp, top = 15.dp, end = 20.dp),
        title = "Дата",
        value = info.date
    )
    InfoRow(
        modifier = Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 20.dp),
        title = "Время",
        value = info.time
    )
    // Horizontal divider
    Spacer(
        Modifier
            .padding(horizontal = 20.dp)
            .height(1.dp)
            .fillMaxWidth()
            .background(AppColors.divider, RectangleShape)
    )
    Row(modifier = Modifier.padding(20.dp)) {
        // The weighted name is measured after the price, so a long name wraps rather than pushing
        // the price off the row; the end padding keeps the two apart.
        Text(
            text = info.serviceName,
            modifier = Modifier.weight(1f).padding(end = 10.dp),
            style = TextStyles.caption
        )
        // The explicit fontSize of 18 sp overrides the size that comes from labelStyle.
        Text(
            text = info.servicePrice,
            fontSize = 18.sp,
            style = TextStyles.labelStyle
        )
    }
}
