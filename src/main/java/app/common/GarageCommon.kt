package app.common

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.AppColors

/** Helpers only the garage's screens name. */

/** The cursor after the last character of the text. */
fun String.lengthAsLong(): TextRange = TextRange(length)

fun textUnitOf(value: Int): TextUnit = value.sp

/** A card's background that fades from white at the top to the screen's background. */
fun Modifier.verticalGradientBackground(): Modifier =
    background(Brush.verticalGradient(listOf(Color.White, AppColors.background)), RoundedCornerShape(10.dp))

/** A bottom panel's shadow over the content above it. */
fun Modifier.panelDecoration(): Modifier = shadow(8.dp)

/** The bottom bar's shadow, as the bottom panels draw it. */
fun Modifier.bottomBarDecoration(): Modifier = panelDecoration()

/** An old-API body read as [type]; null when the body is empty. */
fun <T> okhttp3.ResponseBody.fromJsonBody(type: java.lang.reflect.Type): T? =
    use { com.google.gson.Gson().fromJson<T>(it.charStream(), type) }

/** The server's date and time ("25.03.2024 14:30:00") of [text]. */
fun parseDate(text: String): java.util.Date = text.parseDate()

/** The day's format, as the upcoming test drive names it. */
val dateTimeFormat: java.text.SimpleDateFormat get() = DateFormats.dateTimeFormat

/** The model's picture, as the upcoming test drive names it. */
fun getModelImageUrl(model: String, brand: String): String = model.getModelImageUrl(brand)
