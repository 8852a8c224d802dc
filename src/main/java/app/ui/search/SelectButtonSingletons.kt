/*
 * Holds one shared composable lambda instance that wraps the select button content.
 */
package app.ui.search

import androidx.compose.runtime.internal.composableLambdaInstance

internal object SelectButtonSingletons {
    val lambda1 = composableLambdaInstance(-113568208, false, SelectButtonContent)
}
