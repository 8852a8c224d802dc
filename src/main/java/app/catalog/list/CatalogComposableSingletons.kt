/*
 * Holds two composable lambda instances built once with the object, one wrapping AppButtonContent
 * and one wrapping ItemPaddingLambda, each under a fixed integer key.
 */
package app.catalog.list

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.jallanor.AppButtonContent

internal object CatalogComposableSingletons {
    val buttonLambda: ComposableLambda = composableLambdaInstance(-325093213, false, AppButtonContent)
    val itemLambda: ComposableLambda = composableLambdaInstance(154850686, false, ItemPaddingLambda)
}
