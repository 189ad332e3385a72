package app.session

/** The signed-in user's session, held by [UserSession]. */
typealias SessionManager = UserSession
