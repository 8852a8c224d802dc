package app.navigation

/** A route's placeholder for the argument of this name: "id" gives "{id}". */
fun String.toRouteArgument(): String = "{$this}"
