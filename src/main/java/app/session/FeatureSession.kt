package app.session

/** The remote feature switches. */
typealias FeatureSession = RemoteConfig
