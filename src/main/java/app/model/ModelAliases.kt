package app.model

/** The old API's notification and car models, under the names its Retrofit service uses. */
typealias NotificationCount = NotificationCountModel
typealias NotificationDeep = NotificationDeepModel
typealias OtherCar = OtherCarModel
