package app.ui3

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ButtonLabelComposables {
    /**
     * Single shared lambda around ButtonLabelContent, created once when the object loads.
     */
    val buttonLabel: ComposableLambda = composableLambdaInstance(
        21937050,
        false,
        ButtonLabelContent
    )
}
