package app.session

import app.model.AuthenticatedUserModel
import app.model.UserPassModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Application-wide state of the authenticated user.
 */
object UserSession {

    val userState: MutableStateFlow<AuthenticatedUserModel?> = MutableStateFlow(null)

    /** The same state as [userState], under the names its callers use. */
    val user get() = userState
    val userLazy get() = userState
    val userStreamLazy get() = userState
    val userFlow get() = userState
    val current get() = userState

    val secondaryState: MutableStateFlow<Any?> = MutableStateFlow(null)

    /** The signed-in user's pass, with its balance. */
    val userPass: MutableStateFlow<UserPassModel?> = MutableStateFlow(null)
    val userPassState get() = userPass

    /** The access token of the signed-in user; null when signed out. */
    var versionTag: String? = null
    val accessToken get() = versionTag

    /**
     * Null until a user is stored in userState; callers must handle the signed-out case.
     */
    fun getUser(): AuthenticatedUserModel? = userState.value

    fun currentUser() = getUser()
    fun user() = getUser()
    fun current() = getUser()

    /**
     * Null when no user is loaded.
     */
    fun getUserId(): Long? = getUser()?.id

    @get:JvmName("userIdValue")
    val userId get() = getUserId()
    val userIdLong get() = getUserId()
}
