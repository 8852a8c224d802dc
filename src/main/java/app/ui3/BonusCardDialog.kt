/*
 * Shows a dismissable dialog listing bonus card levels as a three-column table of level number,
 * cashback percent and payment sum, above an info line with a clickable link and a confirm card.
 * On entering composition it makes sure an analytics instance exists and logs one event. Tapping
 * the link logs a second event and then opens a web page. Tapping outside or the close control
 * calls onDismissRequest, and the confirm card calls onNextClick.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import ru.zennetix.base.Analytics
import ru.zennetix.base.Analytics.ArchiveEvent
import app.dialog.DismissableDialog
import app.common.IntentUtils
import app.style.AppColors
import app.style.TextStyles

/**
 * Column titles for the table header. Their positions decide alignment below: index 0 aligns to
 * the start, 1 to the center and any later index to the end, matching the three cells of each data
 * row.
 */
val headers = listOf("Уровень", "% кэшбэка", "Сумма оплат")

@Composable
fun BonusCardDialog(
  selectedIndex: Int,
  items: List<DialogLevelItem>,
  onDismissRequest: () -> Unit,
  onNextClick: () -> Unit,
) {
  val context = LocalContext.current
  // Keyed on Unit, so this runs once when the dialog enters composition, not on each
  // recomposition; the null check sets Analytics.instance before the event is tracked.
  LaunchedEffect(Unit) {
    if (Analytics.instance == null) Analytics.instance = Analytics()
    Analytics.track(ArchiveEvent.LOYALTY)
  }
  DismissableDialog(
    onDismissRequest = onDismissRequest,
    onClose = onDismissRequest,
    dismissOnClickOutside = true,
  ) {
    Column(Modifier.padding(20.dp)) {
      // Title
      BasicText(
        text = "Уровни бонусной карты",
        style = TextStyles.heading
      )

      // The link's action (the loyalty page) is cached per context, so recomposition does not rebuild it.
      val onLinkClick: () -> Unit = remember(context) { { Analytics.track(ArchiveEvent.LOYALTY_LINK_CLICK); IntentUtils.openUrl(context, "https://site.example/loyalty") } }

      // Info Text
      BasicText(
        text = buildAnnotatedString {
          append("Полная информация о бонусной программе «Дорожник» ")
          withStyle(
            SpanStyle(
              color = AppColors.accent,
            )
          ) {
            // The pushLink and pop pair wraps only the appended phrase, so only that phrase is
            // clickable, while the surrounding withStyle gives it the accent color; the leading
            // sentence stays plain.
            pushLink(LinkAnnotation.Clickable("link") { onLinkClick() })
            append("доступна по ссылке")
            pop()
          }
        },
        modifier = Modifier.padding(top = 10.dp),
        style = TextStyles.body
      )

      // Table Header
      Row(Modifier.padding(top = 20.dp)) {
        // With three headers, index 2 falls to the else branch and aligns to the end, so the sum
        // column sits flush right like the sum cells.
        headers.forEachIndexed { index, header ->
          BasicText(
            text = header,
            modifier = Modifier.weight(1f),
            style = TextStyles.heading.copy(
              textAlign = when (index) {
                0 -> TextAlign.Start
                1 -> TextAlign.Center
                else -> TextAlign.End
              }
            )
          )
        }
      }

      // Table Content
      items.forEachIndexed { index, item ->
        Row(
          (if (index == selectedIndex) Modifier.background(AppColors.highlight, ToggleShapes.selectedRowShape)
          else Modifier).padding(vertical = 10.dp)
        ) {
          // Each row wrapping these cells is highlighted only when its index equals selectedIndex,
          // so a value such as -1 highlights none. The level shown is position plus one, so
          // items[0] reads 1 whatever the item holds.
          BasicText(
            text = "${index + 1}",
            modifier = Modifier.weight(1f).padding(start = 25.dp),
            style = TextStyles.body.copy(textAlign = TextAlign.Start)
          )

          BasicText(
            text = item.percent,
            modifier = Modifier.weight(1f),
            style = TextStyles.body.copy(textAlign = TextAlign.Center)
          )

          BasicText(
            text = item.sum,
            modifier = Modifier.weight(1f).padding(end = 10.dp),
            style = TextStyles.body.copy(textAlign = TextAlign.End)
          )
        }
      }

      // Keyed on onNextClick, so the wrapper is rebuilt only when a new callback arrives, and
      // ClickableCard gets the same lambda across recompositions.
      val onClick: () -> Unit = remember(onNextClick) { { onNextClick() } }

      // Enabled is fixed to true. Tapping the card calls only onNextClick and does not call
      // onDismissRequest here.
      ClickableCard(
        modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
        content = {
          BasicText(
            text = "Хорошо",
            style = TextStyles.body
          )
        },
        enabled = true,
        onClick = onClick
      )
    }
  }
}
