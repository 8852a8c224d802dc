/*
 * Declares an empty composable lambda that emits nothing when invoked.
 */
package app.ui3

import androidx.compose.runtime.Composable

val defaultLocal: @Composable () -> Unit = {}
