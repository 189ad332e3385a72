package app.community

/** The author of a community entry. */
typealias UserModel = CommunityUserModel
