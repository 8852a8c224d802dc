package app.common

/** Ten digits as a phone number, the way the send-bonus contact list calls it: "9001234567" gives "+7 900 123 45 67". */
fun formatPhone(digits: String): String = digits.formatPhone()
