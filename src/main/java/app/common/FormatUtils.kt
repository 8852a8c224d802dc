/*
 * Groups user-facing formatting helpers in a companion object: error text for exceptions, money
 * with space-separated thousands, Russian plural forms and two-digit padding. The instance method
 * loads inventory zones through the network settings.
 */
package app.common

import api.response.unwrapBody
import common.getNetworkSettings
import java.util.Locale

class FormatUtils {
	companion object {
		
		var instance: FormatUtils? = null
		
		fun isEqual(o1: Int, o2: Int) = o1 == o2
		
		/**
		 * A DisplayedException's own text comes first; otherwise the message is matched by
		 * substring, and a null message falls through to the generic text.
		 */
		fun errorMessage(exception: Throwable): String {
			return when {
				exception is DisplayedException -> exception.displayedMessage
				exception.message?.contains("No address associated with hostname") == true -> "Проверьте интернет соединение"
				exception.message?.contains("timeout") == true -> "Время запроса истекло"
				else -> "Что-то пошло не так. Повторите операцию."
			}
		}
		
		fun formatKopecks(price: Int) = "%,d".format(Locale.ROOT, price / 100).replace(",", " ")
		
		fun formatRubles(price: Int) = "%,d ₽".format(Locale.ROOT, price).replace(",", " ")

		/** A bonus amount, kept in kopecks as parsePrice gives it, in whole units: 150000 gives "1 500". */
		fun formatAmount(amount: Int) = formatKopecks(amount)
		
		/**
		 * Russian plural rule: 21 gives form1, 23 gives form2, and 11 to 14 and 25 give form3.
		 */
		fun pluralize(
			form1: String,
			num: Int,
			form2: String,
			form3: String
		): String {
			val n1 = num % 10
			val n2 = num % 100
			return when {
				n1 == 1 && n2 != 11 -> form1
				n1 in 2..4 && n2 !in 10..20 -> form2
				else -> form3
			}
		}

		fun twoDigits(i: Int) = "%02d".format(i)
	}
	
	
	/**
	 * Метод загрузки данных из сети
	 */
	suspend fun loadData() = getNetworkSettings().getInventoryZones().unwrapBody()
}
