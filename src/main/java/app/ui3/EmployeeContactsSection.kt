/*
 * Draws a chart of integer values filling a box, with a title over its top-left corner and a row
 * of subtitle and caption along the bottom. The values are converted to floats once per change of
 * values and passed to PointsChart. The Box paints its children in order, so the texts sit on top
 * of the chart.
 */
@file:JvmName("EmployeeContactsSection")
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.collections.StableList
import app.style.AppColors
import app.style.TextStyles
import app.units.pxToDp

@Composable
fun EmployeeContactsSection(
    title: String,
    subtitle: String,
    caption: String,
    modifier: Modifier,
    values: StableList<Int>,
    chartColor: Color = AppColors.chartLine,
    chartBrush: Brush = GradientBrushes.chartFill
) {

    // Remembered on values, so the float copy is rebuilt only when values changes.
    val points = remember(values) { StableList(values.map { it.toFloat() }) }

    Box(modifier) {
        PointsChart(points, chartColor, chartBrush, Modifier.fillMaxSize(), pxToDp(1), 0.3f)

        BasicText(
            title,
            Modifier.padding(10.dp),
            TextStyles.heading
        )

        // fillMaxWidth lets SpaceBetween push the caption to the right edge while the subtitle
        // stays at the left.
        Row(
            modifier = Modifier.padding(10.dp).fillMaxWidth(1f).align(Alignment.BottomStart),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            BasicText(subtitle, style = TextStyles.body)
            BasicText(
                caption,
                Modifier,
                TextStyles.body.copy(color = AppColors.secondaryText)
            )
        }
    }
}
