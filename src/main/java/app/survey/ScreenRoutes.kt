package app.survey

import app.routing.RouteArguments

/**
 * id is a path segment; total and page are passed as query parameters.
 */
object ScreenRoutes {
    val startRoute = "start/" + RouteArguments.placeholder("id")

    val surveyRoute = "survey/" + RouteArguments.placeholder("id") + "?total=" + RouteArguments.placeholder("total")

    val endRoute = "end/" + RouteArguments.placeholder("id")

    val surveyPageRoute = "survey-page/" + RouteArguments.placeholder("id") + "?page=" + RouteArguments.placeholder("page")
}
