/*
 * Renders a registration number as a bordered, plate-like badge. plateParts splits the number into
 * runs of digits and runs of other non-space characters. The first three runs go into one
 * annotated text, with the second run enlarged between the raised first and third. The last run is
 * then shown after a thin divider at body size.
 */
package app.client

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.AppColors
import app.style.TextStyles
import app.ui3.Corners.cornerSmall as CornerBorder
import androidx.compose.foundation.border

@Composable
fun VehicleNumberBadge(
    number: String, modifier: Modifier
) {
    // For "А123ВС777" this is [А, 123, ВС, 777]. An empty or all-whitespace number gives an empty
    // list, so the text is empty and no divider or suffix appears.
    val highlighted = plateParts(number)
    val borderWidth = 1.dp
    val borderColor = AppColors.outline
    // IntrinsicSize.Min gives the Row a definite height from its children, which lets the
    // fillMaxHeight divider below span the badge exactly.
    val badge = modifier.height(IntrinsicSize.Min).border(borderWidth, borderColor, CornerBorder)
    Row(modifier = badge) {
        val text = buildAnnotatedString {
            // getOrNull lets numbers with fewer runs simply skip a span rather than throw.
            highlighted.getOrNull(0)?.let { leading ->
                withStyle(SpanStyle(baselineShift = BaselineShift(0.1f))) {
                    append(leading)
                }
            }
            // The surrounding spaces share the 16sp span, so the gaps scale with the enlarged
            // middle run.
            highlighted.getOrNull(1)?.let { middle ->
                withStyle(SpanStyle(fontSize = 16.sp)) {
                    append(" ")
                    append(middle)
                    append(" ")
                }
            }
            highlighted.getOrNull(2)?.let { trailing ->
                withStyle(SpanStyle(baselineShift = BaselineShift(0.1f))) {
                    append(trailing)
                }
            }
        }
        BasicText(
            text = text,
            modifier = Modifier.padding(start = 5.dp, top = 5.dp, end = 5.dp, bottom = 5.dp),
            style = TextStyles.body.copy(fontSize = 12.sp),
        )
        // In the example the last run, 777, gets its own cell at the larger body size.
        highlighted.lastOrNull()?.let { suffix ->
            // Vertical divider between the number and its last part
            Spacer(Modifier.background(borderColor).width(borderWidth).fillMaxHeight())
            BasicText(
                text = suffix,
                modifier = Modifier.padding(start = 5.dp, top = 5.dp, end = 5.dp, bottom = 5.dp),
                style = TextStyles.body,
            )
        }
    }
}

/** A registration plate's runs of letters and digits: "А123ВС777" gives А, 123, ВС, 777. */
internal fun plateParts(number: String): List<String> =
    Regex("\\d+|[^\\d\\s]+").findAll(number).map { it.value }.toList()
