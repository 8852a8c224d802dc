package app.common

/** Byte counts as the settings screen shows them: whole megabytes (104857600 gives "100 МБ"). */
object SizeFormatter {
    fun formatSize(bytes: Long): String = "${bytes / (1024 * 1024)} МБ"
}
