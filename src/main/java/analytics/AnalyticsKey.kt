package analytics

/** The catalog's analytics keys, imported under this package too. */
typealias AnalyticsKey = app.analytics.AnalyticsKey
