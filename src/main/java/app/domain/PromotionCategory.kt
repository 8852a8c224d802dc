package app.domain

/**
 * The home tab's promotion blocks (api/v1/articles/home-promotions?category=<name in lower case>): the purchase
 * promotions and the service promotions (MainSecondaryDataCoroutine names it ServiceKind).
 */
enum class PromotionCategory { SALE, SERVICE }
