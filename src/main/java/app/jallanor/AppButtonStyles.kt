package app.jallanor

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds one shared lambda instance so buttons reuse it across recompositions.
 */
object AppButtonStyles {

  // Content of the "Выбрать" button, shared as a single composable lambda instance.
  val buttonStyle: ComposableLambda = composableLambdaInstance(1583450761, false, AppButtonContent)
}
