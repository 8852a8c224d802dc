package app.common

/** The percent signs of a bonus level's cashback ("5%"), which the home tab strips before adding its own. */
val percentRegex = Regex("%")

/** An amount in kopecks as whole roubles with spaces between thousands (150000 gives "1 500"). */
fun Int.formatKopecks(): String = FormatUtils.formatKopecks(this)
