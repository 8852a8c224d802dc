/*
 * Collects view, formatting, file, keyboard, network-access and image-loading helpers that callers
 * use on their own. The only shared state is two lazily built singletons, a Retrofit instance and
 * a date format, created on first access. Several helpers delegate. The image loaders build Coil
 * requests directly or through loadRoundedImage, loadCircleImage or loadImageWithError. API images
 * first wrap their id in an image URL carrying ApiRequests.token. formatPriceTruncated cuts the
 * output of formatRubPrice, and the network getters return fields of NetworkClients.instance. Some
 * parsing helpers catch failures and fall back to the input or null; others let them propagate.
 */
@file:JvmName("CommonUtilsKt")

package app.common

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.Patterns
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import app.navhost.NetworkClients
import retrofit2.Retrofit
import ru.zennetix.R
import retrofit2.converter.gson.GsonConverterFactory
import app.repository.ApiRequests
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import java.io.File
import java.io.IOException
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale

/**
 * Built once on first access. Because lazy's default mode is synchronized, concurrent first
 * readers still get one instance.
 */
val lazyCache by lazy { Retrofit.Builder().baseUrl("https://mobile-api.example/").addConverterFactory(GsonConverterFactory.create()).build() }

/**
 * getDateFormat returns this single instance to every caller. The Cyrillic letter is not an
 * A–Z/a–z pattern letter, so it prints literally between date and time.
 */
val lazyDateFormat by lazy { SimpleDateFormat("dd.MM.yyyy в HH:mm", Locale.ROOT) }

fun TextView.setTextColorById(@ColorRes color: Int) {
    setTextColor(ContextCompat.getColor(context, color))
}

fun Context.showToast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

fun TextView.applyStrikeThrough() {
    // ORs the underline flag into the current flags and leaves any flags already set in place.
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun String.appendRubleSymbol(): String =
    "$this ${Currency.getInstance("RUB").symbol}"

fun ImageView.setPlaceholderColor(placeholderColor: String) {
    // Fills a 90×90 bitmap entirely with one color. Color.parseColor throws
    // IllegalArgumentException for strings it cannot parse, such as an unknown color name.
    val bitmap = Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint().apply {
        color = Color.parseColor(placeholderColor)
        style = Paint.Style.FILL
    }
    canvas.drawPaint(paint)
    setImageBitmap(bitmap)
}

fun Context.createImageTempFile(): File? {
    val storageDir = filesDir
    return try {
        // createTempFile adds its own random part after the millisecond prefix, so two calls in
        // the same millisecond still get distinct files in internal storage.
        File.createTempFile(System.currentTimeMillis().toString(), ".jpeg", storageDir)
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

fun String.formatRelativeDate(): String {
    val datePattern = "d MMMM yyyy"
    val dateFormatWithoutYear = SimpleDateFormat("d MMMM", Locale.getDefault())
    val dateFormat = SimpleDateFormat(datePattern, Locale.getDefault())
    val date = DateFormats.getDateTimeFormat().parse(this)
    // A null parse result falls back to 0L, the epoch, for every check below.
    val startDate = date?.time ?: 0L
    val isTodayDate = DateUtils.isToday(startDate)
    // A moment from yesterday moves into today when one day is added: 10:00 yesterday plus 86 400
    // 000 ms is 10:00 today.
    val isYesterdayDate = DateUtils.isToday(startDate + 24 * 60 * 60 * 1000)
    val currentDate = DateFormats.getDateTimeFormat().format(Date().time)
    // The year is the text after the last "." of both strings (DateFormats' day format ends with it).
    val currentYear = currentDate.split(".").last()
    val oneYearAgo = split(".").last()
    // Branch order matters: the today and yesterday checks win over the year check.
    return when {
        isTodayDate -> "Сегодня"
        isYesterdayDate -> "Вчера"
        currentYear == oneYearAgo -> {
            // Same year as now: only the day number and month name, in the default locale.
            dateFormatWithoutYear.format(startDate)
        }
        else -> dateFormat.format(startDate)
    }
}

fun String.formatPriceTruncated(): String {
    return try {
        // Keeps everything before the first comma of the Russian-formatted price, dropping the
        // fraction. If formatRubPrice returns "1 234,50", the result is "1 234"; any exception
        // returns the input unchanged.
        val price = formatRubPrice()
        if (price.contains(",")) {
            price.substring(0, price.indexOf(","))
        } else price
    } catch (e: Exception) {
        this
    }
}

fun String.formatRubPrice(): String = try {
    val output =
        NumberFormat.getCurrencyInstance(Locale("ru", "Ru")) as DecimalFormat
    val symbols = output.decimalFormatSymbols.also {
        it.currencySymbol = ""
    }
    // getDecimalFormatSymbols returns a copy, so the blanked currency symbol only takes effect
    // once the copy is set back.
    output.decimalFormatSymbols = symbols
    // The comma becomes a dot first because toFloat accepts only the dot. Text that cannot be
    // parsed ends in the catch, which returns the input unchanged.
    output.format((if (contains(",")) replace(",", ".") else this).toFloat())
} catch (e: Exception) {
    this
}

fun String.formatPrice(): String {
    val formatter = DecimalFormat("#,###.##")
    formatter.isParseIntegerOnly = false
    // Dots become the locale's decimal separator so parse reads the fraction in any default
    // locale. In a US locale "1234.567" formats, rounded to two places, as "1,234.57". A
    // ParseException for text with no leading number is not caught.
    val nsFormattedPrice = formatter.format(formatter.parse(if (contains(".")) replace(".", formatter.decimalFormatSymbols.decimalSeparator.toString()) else this))
    // Appends the symbol of the default locale's currency, e.g. "1,234.57 $" in a US locale.
    return "$nsFormattedPrice ${NumberFormat.getCurrencyInstance().currency?.symbol}"
}

fun formatDate(date: Date): String {
    return DateFormats.getDateTimeFormat().format(date)
}

fun getDateFormat(): SimpleDateFormat = lazyDateFormat

/**
 * A property named networkSettings would compile its getter to getNetworkSettings and clash with
 * the function below, hence the JvmName. Each read calls that function anew.
 */
@get:JvmName("networkSettingsValue")
val networkSettings get() = getNetworkSettings()

/**
 * These three getters forward to the shared NetworkClients.instance: siteApi, authApi and mpApi
 * respectively.
 */
fun getApiService(): ru.zennetix.data.network.ArticlesApi {
    return NetworkClients.instance.siteApi
}

fun getNetworkApi(): ru.zennetix.data.network.ApiService {
    return NetworkClients.instance.authApi
}

fun getNetworkSettings(): ru.zennetix.data.network.ZennetixApi {
    return NetworkClients.instance.mpApi
}

fun Context.getFileUri(file: File): Uri? {
    return try {
        val packageName = applicationContext.packageName
        // The authority must equal the one declared for the app's FileProvider. For a file outside
        // its configured paths, getUriForFile throws IllegalArgumentException, which the catch
        // turns into null.
        FileProvider.getUriForFile(this, "$packageName.provider", file)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        null
    }
}

/** The same, with the field as an argument (app.ride.CarColorFragment). */
@JvmName("hideKeyboardFor")
fun hideKeyboard(view: EditText, activity: FragmentActivity) = view.hideKeyboard(activity)

/**
 * This extension compiles to the same static signature as the two-argument wrapper above, which is
 * why that wrapper carries its own JvmName. It hides the keyboard for the field's window, then
 * drops its focus; a NullPointerException is only logged.
 */
fun EditText.hideKeyboard(activity: FragmentActivity) {
    try {
        val inputMethodManager =
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
        clearFocus()
    } catch (e: NullPointerException) {
        e.printStackTrace()
    }
}

/** The same, on the search view itself (app.ride.VinSearchFragment). */
@JvmName("hideKeyboardOf")
fun SearchView.hideSearchKeyboard(activity: FragmentActivity) = hideSearchKeyboard(this, activity)

/**
 * The SearchView extension above forwards here with itself as view; both would compile to the same
 * static signature, hence that extension's JvmName.
 */
fun hideSearchKeyboard(view: SearchView, activity: FragmentActivity) {
    try {
        val inputMethodManager =
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    } catch (e: NullPointerException) {
        e.printStackTrace()
    }
}

fun ImageView.loadImageDefault(url: String) {
    // Circle-cropped, with default_brand shown when loading fails.
    this.loadCircleImage(url, R.drawable.default_brand)
}

fun ImageView.loadPlainApiImage(url: String) {
    // The given url goes into the query as is, next to ApiRequests.token. The whole address then
    // passes through NetworkClients.backendUrl, and Coil loads it with no transformation or error
    // drawable.
    val recourceUrl = NetworkClients.backendUrl("https://images.example/app_ios/api/image.php?val=$url&id=${ApiRequests.token}")
    val imageLoader = Coil.imageLoader(context)
    val request: ImageRequest = ImageRequest.Builder(context)
        .data(recourceUrl)
        .target(this)
        .build()
    // enqueue loads in the background and sets the image on this view when it finishes.
    imageLoader.enqueue(request)
}

fun ImageView.loadApiImage(url: String) {
    val recourceUrl = NetworkClients.backendUrl("https://images.example/app_ios/api/image.php?val=$url&id=${ApiRequests.token}")
    // Same address as loadPlainApiImage, drawn with a 64-pixel radius on every corner.
    this.loadRoundedImage(recourceUrl, 64)
}

/**
 * A null url starts no request, so the view keeps whatever it showed.
 */
fun ImageView.loadRoundedApiImage(url: String?) { if (url != null) loadApiImage(url) }

fun ImageView.loadImageWithError(url: String, @DrawableRes placeholder: Int) {
    val imageLoader = Coil.imageLoader(context)
    val request: ImageRequest = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .error(placeholder)
        .build()
    imageLoader.enqueue(request)
}

fun ImageView.loadImageWithPlaceholder(url: String) {
    // person_avatar_default appears if the load fails.
    this.loadImageWithError(url, R.drawable.person_avatar_default)
}

fun ImageView.loadRoundedImage(url: String, cornerRadius: Int) {
    val imageLoader = Coil.imageLoader(context)
    val request: ImageRequest = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .error(R.color.placeholder_color)
        .transformations(
            RoundedCornersTransformation(
                cornerRadius.toFloat(),
                cornerRadius.toFloat(),
                cornerRadius.toFloat(),
                cornerRadius.toFloat()
            )
        )
        .build()
    imageLoader.enqueue(request)
}

fun ImageView.loadCircleImage(url: String, @DrawableRes placeholder: Int) {
    val imageLoader = Coil.imageLoader(context)
    val request: ImageRequest = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .error(placeholder)
        .transformations(listOf(CircleCropTransformation()))
        .build()
    imageLoader.enqueue(request)
}

/**
 * Scales by densityDpi / 160 of the system display: 16 dp at 480 dpi gives 16 × 3 = 48 px. A null
 * dp throws NullPointerException at the !!.
 */
fun dpToPx(dp: Int?): Float = dp!! * (Resources.getSystem().displayMetrics.densityDpi / 160f)

// Splits a plate number into its spaced leading part and the trailing region code (3 digits, else 2 characters).
fun String.splitPlateNumber(): Pair<String, String> {
    // Input shorter than three characters without its spaces (empty too) is returned whole, with no
    // region code, before any fixed-length slicing below.
    if (replace(" ", "").length < 3) return Pair(this, "")
    val normalizedNumberPlate = replace(" ", "")
    // Tries a three-character region code first and falls back to two when those three are not all
    // digits. "A123BC77" gives "C77", which is not all digits, so the code becomes "77".
    var plateEnding = normalizedNumberPlate.subSequence(
        normalizedNumberPlate.length - 3,
        normalizedNumberPlate.length
    ).toString()
    if (!TextUtils.isDigitsOnly(plateEnding)) {
        plateEnding = normalizedNumberPlate.subSequence(normalizedNumberPlate.length - 2, normalizedNumberPlate.length).toString()
    }

    // Everything before the region code, as a list of characters so spaces can be inserted by
    // index.
    val plateLetters = normalizedNumberPlate.subSequence(0, normalizedNumberPlate.length - plateEnding.length).toMutableList()

    plateLetters.apply {
        // A space after the first character.
        add(1, ' ')
    }
    plateLetters.apply {
        // The size is taken after the first insertion, so this space lands before the last two
        // characters: A,1,2,3,B,C becomes "A 123 BC".
        add(plateLetters.size - 2, ' ')
    }
    val plateStartsBuilder: StringBuilder = StringBuilder("")
    for (letter: Char in plateLetters) {
        plateStartsBuilder.append(letter)
    }

    return Pair(plateStartsBuilder.toString(), plateEnding)
}

fun String.formatIntegerGrouped(): String {
    val normalizedValue = if (contains(",")) replace(",", ".") else this

    // Pattern "###" has no fraction digits, so the value is rounded half-even to an integer and
    // grouped by threes with the default locale's separator. "1234,6" becomes 1234.6 and then
    // "1,235" in a US locale; non-numeric text throws NumberFormatException from toFloat.
    val formatter = DecimalFormat("###")
    formatter.isDecimalSeparatorAlwaysShown = false
    formatter.groupingSize = 3
    formatter.isGroupingUsed = true
    return formatter.format(normalizedValue.toFloat())
}
