package app.data2

/** The check-in picked in the list of check-ins to evaluate, the event `FeedbackStarterListActivity` collects. */
typealias FeedbackEvent = models.CheckinSelectedModel
