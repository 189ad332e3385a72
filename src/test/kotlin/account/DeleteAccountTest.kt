package account

import androidx.activity.ComponentActivity
import app.dialogs2.InfoRoute
import app.session.UserSession
import app.session.signedInUser
import app.user.routes.AccountEditRoute
import com.lorravo.core.presentation.dialogs.info.InfoDialog
import com.lorravo.feature.login.activity.presentation.LoginActivity
import com.lorravo.feature.user.account.presentation.UserAccountActivity
import community.FakeServer
import community.idle
import community.open
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Delete the account: the confirmed deletion calls the server, clears the session and shows the sign-in screen. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
    private val server = FakeServer(mapOf("/users/7" to "{}")).install()

    @Test
    fun aConfirmedDeletionSignsTheUserOut() {
        server.signIn(signedInUser(7, "Lyon"))
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Navigator.from(host).navigate(AccountEditRoute.route)
        val form = open(UserAccountActivity::class.java, shadowOf(host).nextStartedActivity)
        form.onDeleteAccountClick()
        val dialog = open(InfoDialog::class.java, shadowOf(form).nextStartedActivity)
        (Navigator.listenerFor(InfoRoute.route) as InfoRoute.InfoListener).onPrimaryClick(dialog)  // "delete"
        idle()
        assertEquals("POST /users/7/delete.json", server.calls.first())
        assertNull(UserSession.getUser())
        assertEquals(LoginActivity::class.java.name, shadowOf(dialog).nextStartedActivity.component?.className)
    }
}
