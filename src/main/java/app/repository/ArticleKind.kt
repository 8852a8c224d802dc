package app.repository

/** The site API's article topics the repositories name (api/v1/articles/<name in lower case>). */
enum class ArticleKind { PROMOTIONS }
