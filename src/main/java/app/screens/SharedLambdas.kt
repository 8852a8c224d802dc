package app.screens

import L0.b_2

// Composable lambdas shared as singletons
object SharedLambdas {

    @JvmField
    val dividerLambda = b_2(-262029817, false, DividerContent)

    @JvmField
    val closeButtonLambda = b_2(614711520, false, CloseButtonContent)
}
