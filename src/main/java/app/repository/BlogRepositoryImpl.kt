package app.repository

import app.common.getApiService
import app.domain.Blog
import app.domain.BlogAction
import app.domain.BonusSource
import app.domain.BonusType
import app.model.Article
import app.model.buildPhoneLink

class BlogRepositoryImpl : BonusSource {
    /**
     * The bonus type goes to the API's active filter as its lowercased enum name, and each article
     * becomes a Blog.
     */
    override suspend fun fetchBonuses(offset: Int, count: Int, type: BonusType) =
        getApiService().getArticles(
            types = "BLOG".lowercase(),
            count = count,
            offset = offset,
            active = type.name.lowercase()
        ).map { it.toBlog() }

    override suspend fun fetchBonusById(id: Long) =
        getApiService().getArticle(
            type = "BLOG".lowercase(),
            id = id
        ).toBlog()

    /**
     * The description is built with buildPhoneLink rather than copied. A missing image becomes an
     * empty string, and missing brands become an empty list.
     */
    private fun Article.toBlog(): Blog {
        return Blog(id,
            title,
            description = buildPhoneLink(),
            image = images?.normal.orEmpty(),
            action = action?.run { BlogAction(deepLink, title) },
            phone = phone,
            brands = brands.orEmpty()
        )
    }

    companion object {
        var instance: BlogRepositoryImpl? = null
    }
}
