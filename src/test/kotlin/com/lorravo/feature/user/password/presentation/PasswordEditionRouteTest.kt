/*
 * Drives the password-edition sheet through three submissions and checks the fake server's
 * recorded requests after each one. Before navigating, it stores an authenticated token and a
 * signed-in user in shared session state. It then follows the intent that the navigator starts
 * from a bare host activity to build the sheet. An all-empty Send must show the required and
 * length errors, and mismatched new passwords must show the mismatch error and send nothing.
 * Matching entries must send exactly one request carrying the old and new passwords, and the sheet
 * must then finish.
 */
package com.lorravo.feature.user.password.presentation

import android.os.Looper
import androidx.activity.ComponentActivity
import app.session.UserSession
import app.session.signedInUser
import app.storage.Storage
import app.storage.setAuthenticatedToken
import app.user.routes.PasswordRoute
import com.lorravo.multiplatform.storage.entities.AuthenticatedTokenStoredEntity
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ComposeNodes
import testing.FakeServer

/** The password sheet that the route App registers opens: its fields' rules, then the change sent to the server. */
@RunWith(RobolectricTestRunner::class)
class PasswordEditionRouteTest {
    @Test
    fun emptyOrDifferentEntriesShowTheirErrorsAndMatchingOnesReachTheServer() {
        // The list is captured before any navigation, so the final size check counts every request
        // the sheet makes.
        val requests = FakeServer(emptyMap()).requests
        GlobalContext.get().get<Storage>().setAuthenticatedToken(AuthenticatedTokenStoredEntity("token", "refresh", "2099-01-01 00:00:00.000", "2099-01-01 00:00:00.000", 42, "driver@example.org"))
        UserSession.userLazy.value = signedInUser(42, "Lyon")

        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Navigator.from(host).navigate(PasswordRoute, null, false)
        val sheet = Robolectric.buildActivity(UserPasswordEditionActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        ComposeNodes.click(sheet, "Send")
        assertTrue(ComposeNodes.texts(sheet).toString(), "This field is required" in ComposeNodes.texts(sheet))
        assertTrue("At least 8 characters" in ComposeNodes.texts(sheet))

        ComposeNodes.type(sheet, "Current password", "old-secret")
        ComposeNodes.type(sheet, "accP-passwordP-newPassword1", "new-secret-1")
        ComposeNodes.type(sheet, "accP-passwordP-newPassword2", "new-secret-2")
        ComposeNodes.click(sheet, "Send")
        assertTrue(ComposeNodes.texts(sheet).toString(), "The new passwords are different" in ComposeNodes.texts(sheet))
        assertEquals(emptyList<String>(), requests)

        ComposeNodes.type(sheet, "accP-passwordP-newPassword2", "new-secret-1")
        ComposeNodes.click(sheet, "Send")
        // Waits at most 100 rounds, each a settle plus a 20 ms sleep, and skips the work once the
        // sheet is finishing; if it never finishes, the asserts below fail.
        repeat(100) { if (!sheet.isFinishing) { ComposeNodes.settle(50); Thread.sleep(20) } }
        assertEquals(1, requests.size)
        assertTrue(requests[0], "old-secret" in requests[0] && "new-secret-1" in requests[0])
        assertTrue(sheet.isFinishing)
    }
}
