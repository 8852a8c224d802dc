package formatting

import androidx.compose.ui.graphics.Color
import app.analytics.catalogColor
import app.common.FormatUtils

/** 1500000 as "1 500 000". */
fun formatNumber(value: Int?): String = "%,d".format(java.util.Locale.ROOT, value ?: 0).replace(",", " ")

/** A "#RRGGBB" colour; an unreadable one is grey. */
fun hexToColor(hex: String?): Color = hex.catalogColor()

fun pluralEnding(form1: String, num: Int, form2: String, form3: String) = FormatUtils.pluralize(form1, num, form2, form3)
