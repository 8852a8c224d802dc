package app.common

/** The screens' slide transitions (NavTransitions.kt) under the names the promotions graph uses. */
object NavTransitions {
    val enter = enterTransition
    val exit = exitTransition
    val popEnter = popEnterTransition
    val popExit = popExitTransition
}
