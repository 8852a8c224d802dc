/*
 * Fetches news articles from the API service under the lowercase category and converts each
 * Article into News. Single-item and paged fetches share the same mapping.
 */
package app.repository

import common.getApiService
import app.domain.RemoteSource
import app.model.Article
import app.model.News
import app.model.buildPhoneLink
import java.util.Locale

class NewsRepositoryImpl : RemoteSource {
    override suspend fun fetchById(id: Long): News {
        val api = getApiService()
        return mapNews(api.getArticle("NEWS".lowercase(Locale.ROOT), id))
    }

    override suspend fun fetchPage(page: Int, size: Int): List<News> {
        val api = getApiService()
        // The API takes size before page, the reverse of this method's parameter order.
        return api.getArticles("NEWS".lowercase(Locale.ROOT), size, page)
            .map(::mapNews)
    }

    companion object {
        var instance: NewsRepositoryImpl? = null

        /**
         * Java callers see this method as requireInstance.
         */
        @JvmName("requireInstance")
        fun getInstance(): NewsRepositoryImpl {
            if (instance == null) instance = NewsRepositoryImpl()
            return instance!!
        }

        /**
         * A missing image becomes an empty string, a null action gives a null deeplink, and text
         * comes from buildPhoneLink.
         */
        private fun mapNews(item: Article): News {
            return News(
                id = item.id,
                title = item.title,
                text = item.buildPhoneLink(),
                image = item.images?.normal ?: "",
                phone = item.phone,
                deeplink = item.action?.let { News.DeepLink(it.deepLink, it.title) },
                date = item.date,
                brands = item.brands,
            )
        }
    }
}
