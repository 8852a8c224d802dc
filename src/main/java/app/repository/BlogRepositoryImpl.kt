/*
 * Turns the shared API service's article endpoints into Blog objects: both fetch calls query the
 * lowercased blog topic and map each Article through the private toBlog conversion.
 */
package app.repository

import common.getApiService
import app.domain.Blog
import app.domain.BlogRepository
import app.domain.BlogSection
import app.model.Article
import app.model.buildPhoneLink

class BlogRepositoryImpl : BlogRepository {
    /**
     * The section goes to the API's section filter as its lowercased enum name, and each article
     * becomes a Blog.
     */
    override suspend fun fetchBonuses(offset: Int, limit: Int, type: BlogSection) =
        getApiService().getArticles(
            topic = "BLOG".lowercase(),
            limit = limit,
            offset = offset,
            section = type.name.lowercase()
        ).map { it.toBlog() }

    override suspend fun fetchBonusById(id: Long) =
        getApiService().getArticle(
            topic = "BLOG".lowercase(),
            id = id
        ).toBlog()

    /**
     * Missing images and brands become an empty string and an empty list, while a missing action
     * stays null; the text comes from buildPhoneLink on the article rather than from a raw field.
     */
    private fun Article.toBlog(): Blog {
        return Blog(id,
            title,
            text = buildPhoneLink(),
            image = images?.normal.orEmpty(),
            action = action?.run { Blog.Action(deepLink, title) },
            phone = phone,
            brands = brands.orEmpty()
        )
    }

    companion object {
        var instance: BlogRepositoryImpl? = null
    }
}
