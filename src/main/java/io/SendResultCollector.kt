/*
 * On success, marks the session user as having a password; a null user stays null.
 */
package io

import kotlinx.coroutines.flow.update
import app.session.UserSession
import result.successMaybe

fun PasswordEditionViewModel.SendResultCollector(value: Unit) {
    UserSession.userLazy.update { it?.copy(hasPassword = true) }
    errorMessage.value = value.successMaybe()
}
