package app.domain

/** The home tab's promotion blocks (api/v1/articles/home-promotions?category=<name in lower case>); no caller in the build names one yet. */
enum class PromotionCategory
