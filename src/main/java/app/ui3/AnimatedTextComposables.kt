/*
 * Holds a single shared ComposableLambda built from AnimatedTextContent, so callers reuse one
 * instance.
 */
package app.ui3

import androidx.compose.runtime.internal.composableLambdaInstance

object AnimatedTextComposables {
    val contentLambda = composableLambdaInstance(
        -1707544756,
        false,
        AnimatedTextContent
    )
}
