/*
 * Suspend contract that loads one News item by id, or a page of them.
 */
package app.domain

import app.model.News

interface RemoteSource {
    suspend fun fetchById(id: Long): News
    suspend fun fetchPage(page: Int, size: Int): List<News>
}
