package app.common

import app.model.User

/**
 * Создание фио строкой, исключающее лишние пробелы между элементами
 *
 * @param name - имя, фамилия, отчество
 * @return корректным образом связанная строка ФИО
 */
fun buildCarTitle(name: User.Name): String =
		"${name.lastName} ${name.firstName} ${name.surName}".replace("\\s{2,}".toRegex(), " ").trim()

/** The same, called on the name. */
@JvmName("buildCarTitleOf")
fun User.Name.buildCarTitle(): String = buildCarTitle(this)
