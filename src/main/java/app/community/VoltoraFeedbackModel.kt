package app.community

/** The app team's reply to a community entry. */
typealias VoltoraFeedbackModel = ChargemapFeedbackModel
