package app.domain

/** The site API's blog (api/v1/articles/blog): a page of a section's articles, or one article. */
interface BlogRepository {
    suspend fun fetchBonuses(offset: Int, limit: Int, type: BlogSection): List<Blog>

    suspend fun fetchBonusById(id: Long): Blog
}

/** The blog's sections, in the order of its tabs. */
enum class BlogSection { ARTICLES, AVTO_BLOG, MOTO_BLOG }
