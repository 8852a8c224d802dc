package app.common

/** parseColor in the call form PromotionItemViewModel uses: "#RRGGBB" (or "#AARRGGBB") to a colour. */
fun parseColor(color: String): androidx.compose.ui.graphics.Color = color.parseColor()
