package app.contribution2

/** The save use case, under the name the edit screen and its module give it. */
typealias ContributionStateHolder = SaveContributionUC
