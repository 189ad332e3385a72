package app.session

import app.model.AuthenticatedUserModel

/** Runs [withUserHandler] with the signed-in user, or [noUserHandler] when nobody is signed in. */
fun requireUser(noUserHandler: () -> Unit, withUserHandler: (AuthenticatedUserModel) -> Unit) {
    UserSession.getUser()?.let(withUserHandler) ?: noUserHandler()
}
