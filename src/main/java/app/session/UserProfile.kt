package app.session

/** The user's display settings. */
typealias UserProfile = ConfigHolder
