package ru.zennetix.base

/** The app's analytics under the name the catalog screens use. */
typealias AnalyticsTracker = Analytics
