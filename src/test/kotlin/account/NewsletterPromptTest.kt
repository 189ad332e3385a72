package account

import app.route.RouteDialogListener
import app.session.UserSession
import app.session.signedInUser
import com.lorravo.core.presentation.dialogs.info.InfoDialog
import com.lorravo.feature.home.presentation.HomeActivity
import community.FakeServer
import community.idle
import community.open
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prompt.NewsletterDialog
import prompt.NewsletterRoute

/** The newsletter prompt: the home screen offers it to a signed-in user without the newsletter; "I'm interested" subscribes and thanks. */
@RunWith(RobolectricTestRunner::class)
class NewsletterPromptTest {
    private val server = FakeServer(mapOf("/v2/users/7.json" to "{}")).install()

    @Test
    fun acceptingThePromptSubscribes() {
        server.signIn(signedInUser(7, "Lyon"))
        val home = open(HomeActivity::class.java, null)  // not shown: its compose loop never idles
        val prompt = open(NewsletterDialog::class.java, generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == NewsletterDialog::class.java.name })
        (Navigator.listenerFor(NewsletterRoute.instance) as RouteDialogListener).onSecondaryAction(prompt)  // "I'm interested"
        idle()
        assertEquals("PUT /v2/users/7.json newsletter=true", server.calls.single { it.startsWith("PUT") })
        assertEquals(InfoDialog::class.java.name, shadowOf(prompt).nextStartedActivity.component?.className)  // the thanks
        UserSession.userLazy.value = null
    }
}
