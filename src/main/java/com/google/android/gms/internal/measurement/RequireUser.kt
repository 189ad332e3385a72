package com.google.android.gms.internal.measurement

import app.model.AuthenticatedUserModel
import app.session.UserSession

/** Runs [withUserHandler] with the signed-in user, or [noUserHandler] when nobody is signed in. */
fun requireUser(noUserHandler: () -> Unit, withUserHandler: (AuthenticatedUserModel) -> Unit) {
    UserSession.getUser()?.let(withUserHandler) ?: noUserHandler()
}

fun withAuthenticatedUser(onNA: () -> Unit, onA: (AuthenticatedUserModel) -> Unit) = requireUser(onNA, onA)
