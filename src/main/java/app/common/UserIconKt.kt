package app.common

import app.repository.CacheRepositoryImpl

/**
 * Получение иконки пользователя. Если не получилось или параметр null - возвращает null
 */
suspend fun loadUserIcon(icon: String?) =
	if (icon != null) {
		// Any exception from saveIcon yields null, the same as a null icon.
		try {
			CacheRepositoryImpl.getInstance().saveIcon(icon)
		} catch (exception: Exception) {
			null
		}
	} else null

/** [loadUserIcon] of this address (the colleague card's vCard continuations call it so). */
@JvmName("loadUserIconOf")
suspend fun String?.loadUserIcon() = loadUserIcon(this)
