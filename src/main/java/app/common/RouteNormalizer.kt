package app.common

/**
 * Holds the pattern that isSameClass strips before comparing a class name with a navigation route:
 * a companion suffix and the route's arguments ("a.B$Companion" and "a.B?id=1" both give "a.B").
 */
internal object RouteNormalizer {
    val normalizer = Regex("\\\$Companion$|[/?].*$")
}
