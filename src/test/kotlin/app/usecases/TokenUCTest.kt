/*
 * Checks which token TokenUC hands out, depending on whether the session service finds a signed-in
 * user. A stub SessionService answers every user call with one chosen Result and always returns
 * the anonymous session. Each test therefore selects signed in or signed out through that single
 * Result. Every flow is read with first() inside runBlocking.
 */
package app.usecases

import android.app.Application
import app.model.AnonymousTokenModel
import app.model.AuthenticatedTokenModel
import app.model.DeviceInfo
import app.model.TokenValue
import app.remote.SessionService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import time.DateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenUCTest {
    private val anonymous = AnonymousTokenModel(TokenValue("anon", DateTime(0.0)))
    private val signedOut = IllegalStateException("no user")

    /**
     * getCurrentUser, login, registerDevice and refreshToken all return the same Result. Whichever
     * of them TokenUC calls, it sees the one user or failure the test chose; logout does nothing.
     */
    private fun sessions(user: Result<AuthenticatedTokenModel>) = object : SessionService {
        override suspend fun getCurrentUser() = user
        override suspend fun getSession() = Result.success(anonymous)
        override suspend fun login(userId: String, password: String) = user
        override suspend fun registerDevice(deviceId: DeviceInfo, platform: String) = user
        override suspend fun refreshToken(id: Long, email: String, token: String, platform: String): Any = user
        override fun logout() {}
    }

    @Test
    fun requestsUseTheSignedInUsersToken() = runBlocking {
        val user = AuthenticatedTokenModel(TokenValue("user", DateTime(0.0)), TokenValue("refresh", DateTime(0.0)), 7, "a@b.c")
        // assertSame requires the exact instance the service returned, not an equal copy.
        assertSame(user, TokenUC(sessions(Result.success(user))).observeSettings().first())
    }

    @Test
    fun publicRequestsUseTheAnonymousTokenWhileNobodyIsSignedIn() = runBlocking {
        val tokens = TokenUC(sessions(Result.failure(signedOut)))
        assertSame(anonymous, tokens.observeSettings().first())
        // getToken emits the token string, here "anon" from the anonymous model.
        assertEquals("anon", tokens.getToken().first())
    }

    @Test
    fun userRequestsFailWithTheLookupErrorWhileNobodyIsSignedIn() = runBlocking {
        // runCatching around first() captures what the flow throws. assertSame then requires the
        // service's own exception to arrive unwrapped.
        val error = runCatching { TokenUC(sessions(Result.failure(signedOut))).observeVehicles().first() }.exceptionOrNull()
        assertSame(signedOut, error)
    }
}
