/*
 * Holds the ready-to-show title, value text and value color for DealRow.
 */
package app.deal.row

import androidx.compose.ui.graphics.Color

data class DealCalculatorRowModel(
    val title: String,
    val value: String,
    val valueColor: Color,
)
