package app.badge

/** A badge that links to a help page; [isBeta] marks the feature as a beta. */
data class BadgeModel(val url: String, val isBeta: Boolean)
