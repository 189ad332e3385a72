package analytics

/** Sent when the car app opens. */
typealias AutoEvent = app.analytics.events.CarOpenAppEvent
