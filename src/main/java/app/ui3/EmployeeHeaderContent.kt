/*
 * Lays out an employee header as a row with a cropped photo beside a column of name, status dot
 * with optional label, and optional job title. The class holds its context, model, clickability
 * flag and click callback, and draws through an invoke operator on ColumnScope, so a caller runs
 * it from inside a Column. The photo loads through Coil and reacts to taps only when clickable is
 * true and the model has an image.
 */
package app.ui3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import ru.zennetix.R
import app.common.clickableWithAlpha
import app.style.TextStyles

class EmployeeHeaderContent(
  val context: Context,
  val data: EmployeeHeaderModel,
  val clickable: Boolean,
  val onClick: () -> Unit,
) {
  @Composable
  operator fun ColumnScope.invoke() {
    // The IntrinsicSize.Min height lets the photo's fillMaxHeight match the text column's height,
    // so the photo stretches with the text instead of setting the row height itself.
    Row(Modifier.height(IntrinsicSize.Min), horizontalArrangement = Arrangement.End) {
      // The card_background drawable is set as both placeholder and error image, so it shows while
      // loading and when loading fails.
      AsyncImage(
        model = ImageRequest.Builder(context)
          .data(data.image?.value)
          .memoryCacheKey(null as String?)
          .placeholder(R.drawable.card_background)
          .error(R.drawable.card_background)
          .build(),
        contentDescription = null,
        modifier = Modifier
          .clickableWithAlpha(clickable && data.image != null, onClick)
          .width(130.dp)
          .fillMaxHeight(),
        contentScale = ContentScale.Crop,
      )
      Column(Modifier.padding(20.dp)) {
        Text(
          text = data.name,
          style = TextStyles.heading,
        )
        // Status dot with optional label
        Row(
          Modifier.padding(top = 5.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          val status = data.status
          // An 8dp box with a 4dp corner radius draws a circle filled with the status color; the
          // end padding leaves a gap before the label.
          Box(
            Modifier
              .padding(end = 5.dp)
              .size(8.dp)
              .background(status.color, RoundedCornerShape(4.dp))
          )
          // The label is drawn only when status.text is non-null, while the dot is always drawn.
          status.text?.let {
            Text(
              text = it,
              fontSize = 14.sp,
              style = TextStyles.body
            )
          }
        }
        // When job is null the whole line is skipped, so its 10dp top padding leaves no empty gap.
        data.job?.let {
          Text(
            text = it,
            modifier = Modifier.padding(top = 10.dp),
            style = TextStyles.body
          )
        }
      }
    }
  }
}
