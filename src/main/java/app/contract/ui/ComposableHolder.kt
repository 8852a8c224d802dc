/*
 * Exposes the IconContent lambda through a single object property.
 */
package app.contract.ui

import androidx.compose.runtime.Composable

object ComposableHolder {
    val iconContent: @Composable (String) -> Unit = IconContent
}
