package app.model

/** The promotion as PromotionItemViewModel reads it: the repository's mapped Promotion. */
typealias PromotionDto = Promotion
