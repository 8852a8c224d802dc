/*
 * Draws a rounded badge with an icon followed by a number shown to one decimal place. The value is
 * formatted first, then laid out in a row that centres the icon and text vertically.
 */
@file:JvmName("FloatValueTextKt")
package app.ui3

import java.util.Locale
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.zennetix.R
import app.style.AppColors
import app.style.TextStyles

@Composable
fun FloatValueText(modifier: Modifier, value: Float) {
    // The German locale uses a comma as the decimal separator, and the value is rounded to one
    // digit. For example, 4.56 becomes "4,6".
    val text = String.format(Locale.GERMANY, "%.1f", value)
    // A plain Int passed to RoundedCornerShape is a percentage, so 50 rounds the short sides fully
    // into a pill shape.
    val cornerRadius = 50
    Row(
        modifier = modifier
            .background(AppColors.badgeBackground, RoundedCornerShape(cornerRadius))
            .padding(10.dp, 6.dp),
        verticalAlignment = Alignment.Companion.CenterVertically
    ) {
        // The icon is decorative, so its null description keeps accessibility services from
        // announcing it.
        Image(
            painter = painterResource(R.drawable.icon_circle_plus),
            contentDescription = null
        )

        // The start padding puts a 5 dp gap between the icon and the number.
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 5.dp),
            style = TextStyles.badgeText
        )
    }
}
