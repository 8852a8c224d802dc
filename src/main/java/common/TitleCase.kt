package common

/** Each word of the text with a capital first letter and the rest in lower case ("ООО ромашка" gives "Ооо Ромашка"). */
fun String.toTitle(): String = split(" ").joinToString(" ") { word -> word.lowercase().replaceFirstChar { it.titlecase() } }
