/*
 * Holds a single shared ComposableLambda built from SubtitleContent, so every call site reuses the
 * same instance.
 */
package app.ui3

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object SubtitleComposables {
    val subtitleLambda: ComposableLambda = composableLambdaInstance(
        135001076,
        false,
        SubtitleContent
    )
}
