package app.navigation

/** The screens' slide transitions (app.common's NavTransitions) under the name the deal calculator's graph uses. */
object ScreenTransitions {
    val enterTransition = app.common.enterTransition
    val exitTransition = app.common.exitTransition
    val popEnterTransition = app.common.popEnterTransition
    val popExitTransition = app.common.popExitTransition
}
