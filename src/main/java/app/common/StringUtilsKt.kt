/*
 * Holds String extension helpers for display and parsing: mileage and phone formatting, price,
 * date and version parsing, email checks, colour parsing and image URLs built through
 * NetworkClients.backendUrl. The file-level JvmName and JvmMultifileClass put these functions into
 * one Java facade class that other files using the same name share.
 */
@file:JvmName("StringUtilsKt")
@file:JvmMultifileClass

package app.common

import androidx.compose.ui.text.TextRange
import java.util.Date

// Адреса, которые не считаются допустимыми
val blockedEmails : Set<String> = setOf(
	"net@mail.example",
	"cheks@shop.example"
)

infix fun Any.isSameClass(className: String) : Boolean = equalsNormalized(this::class.java.name, className)

/**
 * Every match of RouteNormalizer.normalizer is removed from both strings before they are compared.
 */
fun equalsNormalized(first: String, second: String): Boolean =
	RouteNormalizer.normalizer.replace(first, "") == RouteNormalizer.normalizer.replace(second, "")

/**
 * The first space-separated word, or the whole string when there is one word, is lowercased and
 * then capitalised, so "ABC Def" becomes "Abc".
 */
fun String.getCarLogoUrl(): String {
	val logoName = this
		.split(" ")
		.run { if (size > 1) get(0) else this@getCarLogoUrl }
		.lowercase()
		.replaceFirstChar { it.uppercase() }
	return app.navhost.NetworkClients.backendUrl("https://lktemp.shop.example/images_app/car_logo/${logoName}.png")
}

fun String.parseColor() : androidx.compose.ui.graphics.Color {
	return try {
		androidx.compose.ui.graphics.Color(android.graphics.Color.parseColor(this))
	} catch (exception: Exception) {
		androidx.compose.ui.graphics.Color.Black
	}
}

fun String.formatMileage(): String {
	val digits = filter { it.isDigit() }
	if (digits.isBlank()) {
		return "-"
	}
	val number = StringBuilder()
	// Walking the digits from the right, a no-break space goes before every third one, so "12345"
	// gives "12 345 км". trim drops the leading space that appears when the digit count is a
	// multiple of three.
	digits.reversed().forEachIndexed { idx, ch ->
		number.insert(0, ch)
		if (idx % 3 == 2) {
			number.insert(0, '\u00A0')
		}
	}
	return number.trim().toString() + "\u00A0км"
}

fun String.formatPhone(): String {
	// A space follows the characters at indexes 2, 5 and 7: "9001234567" gives "+7 900 123 45 67".
	return "+7 " + mapIndexed{ idx, ch -> ch.toString() + if (listOf(2, 5, 7).contains(idx)) " " else ""}.joinToString("")
}

fun String.parseDate() : Date {
	return defaultDateFormat.parse(this) ?: throw NullPointerException("Parsed date $this is null")
}

fun String.emptyAsNull(): String? = ifBlank { null }

fun String.digitsOnly(): String = filter(Char::isDigit)

fun String?.parsePrice() : Int {
	return this?.takeIf { it.isNotBlank() }?.run {
		// The result is in kopecks: "12.50" and "12,5" give 1250 and "12" gives 1200. Blank or null input
		// gives 0.
		if (contains("[.,]".toRegex())) {
			replace(',', '.').toBigDecimal().movePointRight(2).toInt()
		} else {
			toInt() * 100
		}
	} ?: 0
}

fun String.cursor() = length.run { TextRange(this, this) }

fun String.firstTwoWords(): String = trim().split(" ").take(2).joinToString(separator = " ")

fun String.isValidEmail(): Boolean {
	return this.isNotBlank() &&
			android.util.Patterns.EMAIL_ADDRESS.matcher(this).matches() &&
			!blockedEmails.contains(this)
}

/**
 * Each dot-separated part keeps only its digits, and an empty result counts as 0: "1.2b.x" gives
 * [1, 2, 0].
 */
fun String.parseVersion(): ArrayList<Int> {
	val versionArray = arrayListOf<Int>()
	val versionText = this
	val versionRegex = versionText.split(".")

	for(i in versionRegex) {
		var text = i.digitsOnly()
		if(text.isEmpty()) {
			text = "0"
		}
		val num = text.toInt()
		versionArray.add(num)
	}

	return versionArray
}

fun String.getModelImageUrl(brand: String): String {
	val carTrimmed = replace(" ", "-")
	return app.navhost.NetworkClients.backendUrl("https://shop.example/api/v1/getModelImage?brand=$brand&model=$carTrimmed")
}
