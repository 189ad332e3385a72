package app.session

import app.model.AuthenticatedUserModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Application-wide state of the authenticated user.
 */
val userState: MutableStateFlow<AuthenticatedUserModel?> = MutableStateFlow(null)

val secondaryState: MutableStateFlow<Any?> = MutableStateFlow(null)

var versionTag: String? = null

/**
 * Null until a user is stored in userState; callers must handle the signed-out case.
 */
fun getUser(): AuthenticatedUserModel? = userState.value

/**
 * Null both when no user is loaded and when the loaded user has a null userId.
 */
fun getUserId(): Long? = getUser()?.userId
