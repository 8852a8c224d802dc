package app.catalog.list

/**
 * Lambdas are built once here and shared, not recreated on every composition.
 */
internal object CatalogComposableSingletons {
    val buttonLambda: L0.b_2 = L0.b_2(-325093213, false, AppButtonLambda)
    val itemLambda: L0.b_2 = L0.b_2(154850686, false, ItemPaddingLambda)
}
