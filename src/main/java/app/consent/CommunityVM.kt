package app.consent

/** The name the consent view model's Koin definition gives the conditions it is built with. */
typealias CommunityVM = app.legal.ConsentCondition
