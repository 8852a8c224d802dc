/*
 * These are the route patterns for the survey screens. Callers fill them with String.replace on
 * placeholders like "{id}", so the pattern text must match those searches.
 */
package app.survey

import app.navigation.toRouteArgument

object ScreenRoutes {
    val startRoute = "start/" + "id".toRouteArgument()

    val surveyRoute = "survey/" + "id".toRouteArgument() + "?total=" + "total".toRouteArgument()

    val endRoute = "end/" + "id".toRouteArgument()

    val surveyPageRoute = "survey-page/" + "id".toRouteArgument() + "?page=" + "page".toRouteArgument()
}
